package fensaNex.application;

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
		assertTrue(run.plants().size() > 6);
	}
}
