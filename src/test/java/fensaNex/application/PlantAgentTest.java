/*
 * Runs the shipped scenario through ModelRun and checks plant behaviour over whole ticks: growth
 * in a forward run, crowding, death by a low volume increment, seed dispersal, and the shrinking
 * of plot trees in a backward run. The shipped parameters give a backward run, so the forward
 * tests set runForward. Each test builds a fresh run, sets its parameters before start(), and
 * finds plants again by their position.
 */
package fensaNex.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlantAgentTest {

	@Test
	public void inAForwardRunTreesGrowInDiameterHeightAndCrown() throws Exception {
		ModelRun run = new ModelRun();
		run.params.setValue("runForward", true);
		run.start();
		PlantAgent tree = run.plantAt(2.5, 2.5);
		run.runUntil(1);
		// The baseline is read after tick 1 and compared after tick 2, so each size must strictly
		// increase over one forward tick.
		double dbh_cm = tree.dbh_cm();
		double height_cm = tree.getHeight_cm();
		double crownRadius_m = tree.getMyPlant().getCrown().getRadius_m();
		run.runUntil(2);
		assertTrue(tree.dbh_cm() > dbh_cm);
		assertTrue(tree.getHeight_cm() > height_cm);
		assertTrue(tree.getMyPlant().getCrown().getRadius_m() > crownRadius_m);
	}

	@Test
	public void aTreeAmongCloseNeighboursGrowsLessThanATreeAlone() throws Exception {
		ModelRun run = ModelRun.forwardWithoutPlot("Rhizophora_apiculata 0 Avicennia_germinans 0 Laguncularia_racemosa 0");
		run.start();
		// The lone sapling at (7, 7) is far from the group, while (2, 2) has neighbours 5 cm away
		// on all four sides, close enough for their fields to overlap.
		PlantAgent lone = run.plant(7.0, 7.0);
		PlantAgent crowded = run.plant(2.0, 2.0);
		run.plant(2.05, 2.0);
		run.plant(1.95, 2.0);
		run.plant(2.0, 2.05);
		run.plant(2.0, 1.95);
		run.runUntil(3);
		assertTrue(crowded.dbh_cm() < lone.dbh_cm());
	}

	@Test
	public void aTreeWhoseVolumeIncrementStaysBelowItsThresholdDiesAndIsCounted() throws Exception {
		ModelRun run = new ModelRun();
		run.params.setValue("runForward", true);
		// With these mortality values the test expects all six plot trees to be gone by tick 3,
		// each counted as dead by the canopy facade with a positive dead volume.
		run.params.setValue("mortalitySpecies1", "1.0 2 0.1 500.0");
		Environment env = run.start();
		run.runUntil(3);
		ICanopyFacadeAgent canopy = CanopyFacadeAgent.getInstance(env.getMf());
		assertEquals(6, canopy.getCountDead());
		assertTrue(canopy.getDeadV_m3() > 0);
		assertTrue(run.plants().isEmpty());
	}

	@Test
	public void theNaturalDispersalModesFindSeedsToDisperse() throws Exception {
		for (String mode : new String[] { "Nat_Recruit_Nat_Disp", "Nat_Recruit_Rand_Disp" }) {
			ModelRun run = new ModelRun();
			run.params.setValue("runForward", true);
			run.params.setValue("dispersalMode", mode);
			run.start();
			run.runUntil(2);
			// More plants than the six of the plot at tick 2 shows that seeds were found and
			// dispersed; the mode name is the failure message.
			assertTrue(mode, run.plants().size() > 6);
		}
	}

	@Test
	public void inABackwardRunThePlotsTreesShrinkAndLeaveUncounted() throws Exception {
		ModelRun run = new ModelRun();
		Environment env = run.start();
		PlantAgent tree = run.plantAt(3.0, 6.5);
		run.runUntil(1);
		// The plot lists this tree with an rbh of 0.03 m, so after one backward tick it must be
		// smaller.
		assertTrue(tree.getRbh_m() < 0.03);
		run.runUntil(12);
		assertTrue(run.plants().isEmpty());
		// Trees that shrink away leave the run without adding to the dead count.
		assertEquals(0, CanopyFacadeAgent.getInstance(env.getMf()).getCountDead());
	}
}
