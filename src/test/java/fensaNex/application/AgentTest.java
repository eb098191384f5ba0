/*
 * Checks that a species parameter changed on the running model's parameters after the context is
 * built keeps its value when a new plant agent is placed.
 */
package fensaNex.application;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import fensaNex.infrastructure.ISpeciesParameters;

public class AgentTest {

	@Test
	public void aSpeciesParameterSetAfterBuildSurvivesTheMakingOfNewAgents() throws Exception {
		ModelRun run = new ModelRun();
		Environment env = run.start();
		ISpeciesParameters sParams = env.getMf().getSpeciesParametersFor("Rhizophora_apiculata");
		sParams.setA(12.5);
		run.plant(5.0, 5.0);
		assertEquals(12.5, env.getMf().getSpeciesParametersFor("Rhizophora_apiculata").getA(), 0.0);
	}
}
