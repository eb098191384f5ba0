/*
 * Checks how the growth and height functions of one species respond to the above- and belowground
 * corrections, using the shipped parameters installed in @Before and a fixed first argument of
 * 10.0, so that only the corrections vary. The second test zeroes the reduction slopes in the
 * species parameter maps in place and expects the functions to read them at each call.
 */
package fensaNex.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;

import fensaNex.infrastructure.I_M_FFactory;
import fensaNex.infrastructure.SpeciesParameters;
import repast.simphony.engine.environment.RunEnvironment;
import repast.simphony.engine.schedule.Schedule;
import repast.simphony.parameter.Parameters;
import repast.simphony.parameter.xml.ParameterSweepParser;

public class FunctionServiceTest {

	private static final String SPECIES = "Rhizophora_apiculata";
	private FunctionService functions;

	@Before
	public void shippedParameters() throws Exception {
		Parameters params = new ParameterSweepParser(new File("batch/batch_params.xml").toURI().toURL()).parse().getFirst();
		RunEnvironment.init(new Schedule(), params, false);
		new I_M_FFactory().replaceI_M_F(params);
		functions = FunctionService.getInstanceFor(SPECIES);
	}

	private double growth(double corrAbove, double corrBelow) {
		return functions.invokeGrowthFunction(SPECIES, 10.0, corrAbove, corrBelow);
	}

	private double height(double corrAbove, double corrBelow) {
		return functions.invokeHeightFunction(SPECIES, 10.0, corrAbove, corrBelow);
	}

	@Test
	public void aPoorerBelowgroundLowersGrowthAndHeight() {
		// Lowering the belowground correction from 1 to 0.5 to 0 must strictly lower both results
		// at each step, with the aboveground correction held at 1.
		assertTrue(growth(1, 0.5) < growth(1, 1) && growth(1, 0) < growth(1, 0.5));
		assertTrue(height(1, 0.5) < height(1, 1) && height(1, 0) < height(1, 0.5));
	}

	@Test
	public void withoutReductionSlopesTheCorrectionsMakeNoDifference() {
		// The maps are changed after FunctionService was fetched in @Before; all four slope names
		// are put in both maps, whether or not a map held them before.
		for (HashMap<String, Double> map : new HashMap[] {SpeciesParameters.getInstanceFor(SPECIES).getGrowthParameters(),
				SpeciesParameters.getInstanceFor(SPECIES).getHeightParameters()}) {
			for (String slope : new String[] {"redDmaxByAboveCorr", "redDmaxByBelowCorr", "redHmaxByAboveCorr", "redHmaxByBelowCorr"}) {
				map.put(slope, 0.0);
			}
		}
		for (double[] c : new double[][] {{1, 0}, {0, 1}, {0.3, 0.6}}) {
			assertEquals(growth(1, 1), growth(c[0], c[1]), 1e-12);
			// Height is compared with a looser tolerance, 1e-9, than growth.
			assertEquals(height(1, 1), height(c[0], c[1]), 1e-9);
		}
	}
}
