/*
 * Every 250 ticks this re-draws the pair spacing (0.5 to 25) and a whole-number tick offset (0 to
 * 30). On the tick whose remainder modulo 250 equals that offset, for example tick 260 with offset
 * 10, it places two plants at y = 100 and x = 45 + distance and 145 + distance. The fields are
 * static, so all instances share them.
 */
package fensaNex.application;

import repast.simphony.engine.environment.RunEnvironment;
import repast.simphony.random.RandomHelper;

/**
 * Creates pairs of plants of spec1 and spec2 with a random offset in space
 * and time.
 */

public class TreePairReproducer implements IReproducer {
	
	private static double offset = 10;
	private static String spec1 = "Rhizophora_apiculata";
	private static String spec2 = "Rhizophora_apiculata";
	private static double distance = 5;

	@Override
	public void reproducePlants(Environment env) {
		
		RunEnvironment runEnv = RunEnvironment.getInstance();
		double simTime = runEnv.getCurrentSchedule().getTickCount();
		
		if( simTime % 250 == 0) {
			distance = RandomHelper.nextDoubleFromTo(0.5, 25);
			offset = RandomHelper.nextIntFromTo(0, 30);
		}
		
		if (simTime % 250 == offset) {
			env.getPlantAgentFactory().locatePlantAgent(spec1, 45+distance, 100, env);
			env.getPlantAgentFactory().locatePlantAgent(spec2, 145+distance, 100, env);
		}
		
	}

}
