package fensaNex.application;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import repast.simphony.engine.environment.RunEnvironment;

public class Delft3dWrapperTest {

	@Test
	public void mainRunsThePlotForItsSimulationTime() {
		Delft3dWrapper.main(new String[0]);
		// simTime 5: six steps, each plant agent's removal ticks (10e-9 after each year) in between
		assertEquals(2.0 + 10e-9, RunEnvironment.getInstance().getCurrentSchedule().getTickCount(), 1e-12);
	}
}
