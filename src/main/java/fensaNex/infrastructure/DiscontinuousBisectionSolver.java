package fensaNex.infrastructure;

import org.apache.commons.math3.analysis.UnivariateFunction;

/**
 * Bisection on the sign of a step function (e.g. -1, 0, 1): finds a point where the
 * function is 0 without needing a continuous function.
 */
public class DiscontinuousBisectionSolver {

	/**
	 * @param maxEval the most evaluations of the function
	 * @param f       the step function
	 * @param min     lower end of the interval
	 * @param max     upper end of the interval
	 * @return a point where f is 0, or the last point tried once maxEval evaluations are made
	 */
	public double solve(int maxEval, UnivariateFunction f, double min, double max) {
		// The result only approaches a zero if the sign at max is opposite to the sign at min;
		// this is not checked.
		double signAtMin = Math.signum(f.value(min));
		if (signAtMin == 0.0) {
			return min;
		}
		double mid = min;
		// Counting starts at 1 because f(min) was already evaluated. A maxEval of 1 or less
		// returns min.
		for (int eval = 1; eval < maxEval; eval++) {
			mid = 0.5 * (min + max);
			double sign = Math.signum(f.value(mid));
			if (sign == 0.0) {
				return mid;
			}
			// The half whose ends still differ in sign is kept.
			if (sign == signAtMin) {
				min = mid;
			} else {
				max = mid;
			}
		}
		return mid;
	}
}
