/*
 * In a Managed run without initial plants, places two large trees 0.5 m apart plus eight small
 * distant ones, takes one schedule step, and checks that the smaller tree of the close pair is
 * felled while the larger stands.
 */
package fensaNex.application;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ForesterTest {

	@Test
	public void aManagedRunFellsATreeStandingTooCloseToADominantOne() throws Exception {
		ModelRun run = ModelRun.forwardWithoutPlot("Rhizophora_apiculata 0 Avicennia_germinans 0 Laguncularia_racemosa 0");
		run.params.setValue("version", "Managed");
		Environment env = run.start();
		IPlantAgentFactory factory = env.getPlantAgentFactory();
		factory.locatePlantAgentFromFile("Rhizophora_apiculata", 5.0, 5.0, 5.0, 5.0, 0.1, 0.0, 0.0, env);
		factory.locatePlantAgentFromFile("Rhizophora_apiculata", 5.5, 5.0, 5.5, 5.0, 0.09, 0.0, 0.0, env);
		// Eight small trees far from the two: one dominant tree among the ten
		for (double x = 0.5; x < 8.0; x++) {
			// x takes 0.5, 1.5 up to 7.5: eight trees of rbh 0.02 m along y 1, far from the pair
			// of rbh 0.1 and 0.09 m.
			factory.locatePlantAgentFromFile("Rhizophora_apiculata", x, 1.0, x, 1.0, 0.02, 0.0, 0.0, env);
		}
		run.runner.step();
		assertFalse(run.plantAt(5.0, 5.0).getMyPlant().isDead());
		assertTrue(run.plantAt(5.5, 5.0).getMyPlant().isDead());
	}
}
