/*
 * Keeps a running mean of seed counts over ticks and disperses that average randomly.
 */
package fensaNex.application;

import repast.simphony.engine.environment.RunEnvironment;

public class LongAvgRecruitReproducer extends AbstractReproducer implements IReproducer {

	@Override
	public void reproducePlants(Environment env) {
		int currentNoSeeds = getCurrentNoSeeds(env);
		RunEnvironment runEnv = RunEnvironment.getInstance();
		double simTime = runEnv.getCurrentSchedule().getTickCount();
		if (currentNoSeeds  != 0){
			// Tick 3, average 4, 7 seeds: (2*4+7)/3 = 5; ticks with no seeds leave it unchanged.
			avgNoSeeds = ((simTime -1) * avgNoSeeds + currentNoSeeds) / simTime;
			disperseAvgSeedsRandomly(env);
		}
	}


}
