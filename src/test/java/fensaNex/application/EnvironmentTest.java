/*
 * Exercises the environment through ModelRun: placement from the plot file or from initial
 * numbers, every scheduled method across versions and dispersal modes, competition between close
 * plants, crown and root shifting, and removal of a dead plant's agents from both the context and
 * the schedule.
 */
package fensaNex.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import fensaNex.domain.IField;
import fensaNex.domain.IPlant;
import fensaNex.infrastructure.DispersalModes;

import repast.simphony.engine.environment.RunEnvironment;
import repast.simphony.space.grid.Grid;
import repast.simphony.util.ContextUtils;

public class EnvironmentTest {

	private static final String NO_INITIAL_PLANTS = "Rhizophora_apiculata 0 Avicennia_germinans 0 Laguncularia_racemosa 0";
	/**
	 * Seven plants in all, 4 + 2 + 1, which is what the random placement check expects.
	 */
	private static final String FEW_INITIAL_PLANTS = "Rhizophora_apiculata 4 Avicennia_germinans 2 Laguncularia_racemosa 1";

	@Test
	public void placesThePlantsOfThePlotFileOrTheInitialNumbersAtRandom() throws Exception {
		ModelRun fromFile = new ModelRun();
		fromFile.start();
		assertEquals(6, fromFile.plants().size());
		PlantAgent tree = fromFile.plantAt(3.0, 6.5);
		assertNotNull(tree);
		assertEquals(0.03, tree.getRbh_m(), 1e-12);
		assertEquals("Rhizophora_apiculata", tree.getSpecies());

		ModelRun atRandom = ModelRun.forwardWithoutPlot(FEW_INITIAL_PLANTS);
		atRandom.start();
		assertEquals(7, atRandom.plants().size());
	}

	@Test
	public void everyScheduledMethodRunsInEachVersionAndDispersalMode() throws Exception {
		// Each version gets its own run with the few initial plants and runs until 3; a version
		// whose processes fail or leave no plant fails with its name as message.
		for (String version : new String[] { "Shrub_Tree", "Managed", "Above_Below_Shift", "Coppicing", "Plain" }) {
			ModelRun run = ModelRun.forwardWithoutPlot(FEW_INITIAL_PLANTS);
			run.params.setValue("version", version);
			run.start();
			run.runUntil(3);
			assertFalse(version, run.plants().isEmpty());
		}
		for (DispersalModes mode : DispersalModes.values()) {
			ModelRun run = new ModelRun();
			run.params.setValue("runForward", true);
			run.params.setValue("dispersalMode", mode.name());
			if (mode == DispersalModes.Tree_Pairs) {
				// TreePairReproducer places its pairs at x 45 to 170 and y 100
				run.params.setValue("worldWidth", 200);
				run.params.setValue("worldLength", 200);
			}
			run.start();
			run.runUntil(3);
			assertFalse(mode.name(), run.plants().isEmpty());
		}
	}

	@Test
	public void neighbouringPlantsCompeteALonePlantDoesNot() throws Exception {
		ModelRun run = ModelRun.forwardWithoutPlot(NO_INITIAL_PLANTS);
		run.start();
		PlantAgent crowded = run.plant(2.0, 2.0);
		// Only 0.05 m from the first plant, so the two compete, while the plant at (7, 7) lies far
		// from both.
		run.plant(2.05, 2.0);
		PlantAgent lone = run.plant(7.0, 7.0);
		run.runUntil(1);
		assertTrue(crowded.getMyPlant().getAbovegroundField().getM_lastI() > 0);
		assertTrue(crowded.getMyPlant().getBelowgroundField().getM_lastI() > 0);
		// A lone plant's intensity must be exactly 0, hence the zero tolerance.
		assertEquals(0.0, lone.getMyPlant().getM_lastI(), 0.0);

		// half a plot 4 m wide apart, the plant at the border competes as much as the other
		ModelRun pair = ModelRun.forwardWithoutPlot(NO_INITIAL_PLANTS);
		pair.params.setValue("worldWidth", 4);
		Environment env = pair.start();
		for (double x : new double[] { 0.5, 2.5 }) {
			env.getPlantAgentFactory().locatePlantAgentFromFile("Rhizophora_apiculata", x, 5.0, x, 5.0, 0.05, 0.0, 0.0, env);
		}
		// Called directly, without a scheduled step, so the intensities come from the radii the
		// factory gave the two plants.
		env.letIntensityFieldsInteract();
		IField atBorder = pair.plantAt(0.5, 5.0).getMyPlant().getBelowgroundField();
		IField other = pair.plantAt(2.5, 5.0).getMyPlant().getBelowgroundField();
		assertTrue(other.getM_lastI() > 0);
		// Equal values show the interaction wraps around the plot edge: each plant sees the other
		// 2 m away on both sides.
		assertEquals(other.getM_lastI(), atBorder.getM_lastI(), 1e-12);
		assertEquals(other.getIntraSpeciesCompetition(), atBorder.getIntraSpeciesCompetition(), 1e-12);
	}

	@Test
	public void crownsShiftAwayFromNeighboursAndRootsTowardsTheBestCell() throws Exception {
		ModelRun run = ModelRun.forwardWithoutPlot(NO_INITIAL_PLANTS);
		run.params.setValue("version", "Above_Below_Shift");
		Environment env = run.start();
		PlantAgent left = run.plant(2.0, 2.0);
		run.plant(2.1, 2.0);
		env.getPlantAgentFactory().locatePlantAgentFromFile("Rhizophora_apiculata", 6.4, 7.0, 6.4, 7.0, 0.05, 0.0,
				0.0, env);
		IPlant rooted = run.plantAt(6.4, 7.0).getMyPlant();
		// a crown between two equal neighbours at equal distances is pushed to neither side
		for (double x : new double[] { 4.75, 5.0, 5.25 }) {
			env.getPlantAgentFactory().locatePlantAgentFromFile("Rhizophora_apiculata", x, 5.0, x, 5.0, 0.05, 0.0, 0.0, env);
		}
		IPlant between = run.plantAt(5.0, 5.0).getMyPlant();
		Grid<Object> grid = (Grid<Object>) env.getProjection("gridEnv");
		((SimpleAgent) grid.getObjectsAt(7, 7).iterator().next()).setVal(2.0);
		run.runUntil(2);
		assertTrue(left.getMyPlant().getShiftedPosX() < 2.0);
		assertEquals(2.0, left.getMyPlant().getCrown().getPosY(), 1e-9);
		assertEquals(5.0, between.getShiftedPosX(), 1e-4);
		assertTrue(rooted.getShiftedBelowPosX() > 6.4);
		// The belowground field agent must sit exactly at the shifted root position.
		assertEquals(rooted.getShiftedBelowPosX(), rooted.getBelowgroundField().getPosX(), 0.0);

		// the roots shift by a third of their radius towards the best cell, here across the plot border
		env.getPlantAgentFactory().locatePlantAgentFromFile("Rhizophora_apiculata", 9.4, 3.0, 9.4, 3.0, 0.05, 0.0,
				0.0, env);
		IPlant atBorder = run.plantAt(9.4, 3.0).getMyPlant();
		((SimpleAgent) grid.getObjectsAt(0, 3).iterator().next()).setVal(2.0);
		env.shiftRoots();
		assertEquals(9.4 + atBorder.getBelowgroundField().getM_R() / 3.0, atBorder.getShiftedBelowPosX(), 1e-9);
	}

	@Test
	public void theAgentsOfADeadPlantLeaveTheContext() throws Exception {
		ModelRun run = ModelRun.forwardWithoutPlot(NO_INITIAL_PLANTS);
		Environment env = run.start();
		PlantAgent doomed = run.plant(3.0, 3.0);
		run.plant(7.0, 7.0);
		run.runUntil(1);
		// Counts taken before the death, to compare after the next removal.
		int agents = env.getAnyAgentsAsList(Agent.class).size();
		int actions = RunEnvironment.getInstance().getCurrentSchedule().getActionCount();
		doomed.die();
		// Right after die the plant is already missing from list 2, which filters on the dead
		// flag, although its agents are still in the context.
		assertEquals(1, ((List) env.getAgentsAsLists(true).get(2)).size());
		run.runUntil(2);
		assertNull(ContextUtils.getContext(doomed));
		// The plant leaves with five agents and five scheduled actions, matching the plant, crown,
		// trunk and two fields that die marks dead.
		assertEquals(agents - 5, env.getAnyAgentsAsList(Agent.class).size());
		assertEquals(actions - 5, RunEnvironment.getInstance().getCurrentSchedule().getActionCount());
		assertEquals(1, run.plants().size());
	}
}
