/*
 * Each plant agent places as many new agents of its species as its plant's seed production, each
 * at a uniform random point.
 */
package fensaNex.application;

import java.util.List;

import fensaNex.infrastructure.I_M_F;

import repast.simphony.random.RandomHelper;

/**
 * Recruits seeds naturally from each plant agent and disperses them randomly over the whole space.
 */
public class NatRecruitRandDispReproducer extends AbstractReproducer implements IReproducer {

	@Override
	public void reproducePlants(Environment env) {
		I_M_F mf = env.getMf();
		List<Agent> agents = env.getAnyAgentsAsList(PlantAgent.class);
		for (Agent agent : agents) {
			PlantAgent pAgent = (PlantAgent) agent;
			int countSeeds = pAgent.getMyPlant().getSeedProduction();
			for (int j = 0; j < countSeeds; j++) {
				// Positions are drawn between 0 and the space dimensions, independent of the
				// parent's location; zero seed production adds nothing.
				double x = RandomHelper.nextDoubleFromTo(0, mf.getXdim());
				double y = RandomHelper.nextDoubleFromTo(0, mf.getYdim());
				env.getPlantAgentFactory().locatePlantAgent(pAgent.getSpecies(), x, y, env);
				
			}
		}
		
	}

}
