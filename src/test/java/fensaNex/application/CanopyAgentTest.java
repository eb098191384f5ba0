/*
 * Feeds the plot's six trees, given heights of 200 cm per cm of dbh and put in reverse sorted
 * order, to a canopy agent and checks density, dominant dbh and height, and basal area against
 * hand-computed values.
 */
package fensaNex.application;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

public class CanopyAgentTest {

	@Test
	public void standValuesOfTheShippedPlotComeFromAllTreesAndItsDominantOnes() throws Exception {
		ModelRun run = new ModelRun();
		run.params.setValue("runForward", true);
		Environment env = run.start();
		// dbh (cm) of the plot's trees: 4, 5, 3, 6, 3.6, 4.4; a height of 2 m per cm of dbh
		ArrayList<PairKeyPlantAgent> stand = new ArrayList<PairKeyPlantAgent>();
		for (PlantAgent pAgent : run.plants()) {
			pAgent.getMyPlant().setHeight_cm(200 * pAgent.dbh_cm());
			stand.add(new PairKeyPlantAgent(pAgent.dbh_cm(), pAgent));
		}
		Collections.sort(stand);
		Collections.reverse(stand);
		CanopyAgent canopy = (CanopyAgent) CanopyAgent.getInstanceFor("TestStand", 100);
		canopy.updateCanopy(stand, env.getMf());
		// Six trees give 600 per ha, which matches the 0.01 ha that the basal area check divides
		// by.
		assertEquals(600, canopy.getDensity_per_ha(), 1e-9);
		// dominant: ceil(20 % of 6) = 2 trees, dbh 6 and 5 cm, heights 12 and 10 m
		assertEquals(Math.sqrt((0.06 * 0.06 + 0.05 * 0.05) / 2), canopy.getDbh100_m(), 1e-12);
		// Mean of the two dominant heights, (12 + 10) / 2.
		assertEquals(11.0, canopy.getH100_m(), 1e-9);
		double sumDbhSq_m2 = 0.04 * 0.04 + 0.05 * 0.05 + 0.03 * 0.03 + 0.06 * 0.06 + 0.036 * 0.036 + 0.044 * 0.044;
		assertEquals(Math.PI / 4 * sumDbhSq_m2 / 0.01, canopy.getSba_m2(), 1e-9);
	}
}
