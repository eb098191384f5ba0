/*
 * Checks that natural random dispersal adds plants to the plot's six trees within two steps, and
 * that an optimizer run places no plants at start, leaving placement to a later createPlantAgents
 * call that adds each of the six trees once.
 */
package fensaNex.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FensaNexTest {

	@Test
	public void aNatRandDispRunDispersesSeedsNaturally() throws Exception {
		ModelRun run = new ModelRun();
		run.params.setValue("runForward", true);
		run.params.setValue("dispersalMode", "Nat_Rand_Disp");
		run.params.setValue("numberDispergules", "0 0 0");
		run.start();
		run.runUntil(2);
		// More than the six plot trees means new plants have been established.
		assertTrue(run.plants().size() > 6);
	}

	@Test
	public void anOptimizerRunPlacesEachTreeOfThePlotOnce() throws Exception {
		ModelRun run = new ModelRun();
		FensaNex.optimized = true; // as MesoFONModelOptimizer.main sets it
		try {
			run.start();
		} finally {
			FensaNex.optimized = false;
		}
		assertEquals(0, run.plants().size());
		run.env.createPlantAgents(); // as evaluateSingleChromosome places them
		assertEquals(6, run.plants().size());
	}
}
