/*
 * Starts the shipped scenario, checks that six plants were placed, sets the run to end at tick 3,
 * and steps until the schedule holds no actions.
 */
package fensaNex.application;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import repast.simphony.engine.environment.RunEnvironment;

public class MesoFONModelRunnerTest {

	@Test
	public void aRunOfTheShippedScenarioBuildsTheModelAndStepsToItsEndTick() throws Exception {
		ModelRun run = new ModelRun();
		run.start();
		assertEquals(6, run.plants().size());
		RunEnvironment.getInstance().endAt(3);
		while (run.runner.getActionCount() > 0) {
			run.runner.step();
		}
		assertEquals(3.0, run.tick(), 0.0);
	}
}
