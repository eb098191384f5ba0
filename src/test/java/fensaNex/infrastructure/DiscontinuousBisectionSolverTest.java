/*
 * Checks the bisection solver on a step function that jumps from −1 to +1: with an interval of
 * zeros it returns a point inside it, and with none it spends exactly maxEval evaluations and ends
 * near the jump.
 */
package fensaNex.infrastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.apache.commons.math3.analysis.UnivariateFunction;
import org.junit.Test;

public class DiscontinuousBisectionSolverTest {

	private int evaluations;

	/** -1 below zeroFrom, 0 on [zeroFrom, zeroTo), +1 above; counts its evaluations. */
	private UnivariateFunction step(double zeroFrom, double zeroTo) {
		return x -> {
			evaluations++;
			return x < zeroFrom ? -1 : x < zeroTo ? 0 : 1;
		};
	}

	@Test
	public void returnsAPointWhereTheStepFunctionIsZero() {
		double x = new DiscontinuousBisectionSolver().solve(100, step(3.0, 3.5), 0.0, 10.0);
		assertTrue(x >= 3.0 && x < 3.5);
	}

	@Test
	public void withoutAZeroItStopsAfterMaxEvalEvaluationsNearTheStep() {
		double x = new DiscontinuousBisectionSolver().solve(20, step(3.0, 3.0), 0.0, 10.0);
		assertEquals(20, evaluations);
		// The tolerance is the width of [0, 10] halved 18 times, about 3.8e-5, two fewer halvings
		// than the 20 evaluations.
		assertEquals(3.0, x, 10.0 / (1 << 18));
	}
}
