/*
 * Tests how the shipped batch parameters become species and run settings through
 * ParameterConverter, SpeciesParameters and I_M_FFactory. JUnit builds a new instance for each
 * test method, so each test reads its own Parameters and its setValue changes stay within it.
 * install() must follow those changes, since it initialises RunEnvironment with the Parameters and
 * replaces the model facade built from them.
 */
package fensaNex.infrastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

import repast.simphony.engine.environment.RunEnvironment;
import repast.simphony.engine.schedule.Schedule;
import repast.simphony.parameter.Parameters;
import repast.simphony.parameter.xml.ParameterSweepParser;

public class ParameterParsingTest {

	private final Parameters params;

	public ParameterParsingTest() throws Exception {
		params = new ParameterSweepParser(new File("batch/batch_params.xml").toURI().toURL()).parse().getFirst();
	}

	private I_M_F install() {
		RunEnvironment.init(new Schedule(), params, false);
		return new I_M_FFactory().replaceI_M_F(params);
	}

	@Test
	public void theConverterMapsEachNameToTheValueAfterIt() {
		HashMap<String, Double> expected = new HashMap<String, Double>();
		expected.put("a", 1.0);
		expected.put("b", 2.5);
		expected.put("c", -3.0);
		// Names and values alternate, separated by spaces; an integer text such as -3 becomes
		// -3.0.
		assertEquals(expected, ParameterConverter.convert("a 1.0 b 2.5 c -3"));
	}

	@Test
	public void aSeedParameterIsTheValueAtTheSpeciesPosition() {
		install();
		SpeciesParameters species = (SpeciesParameters) SpeciesParameters.getInstanceFor("Rhizophora_apiculata");
		// The position counts from 1: position 1 gives the first value of the space-separated
		// list.
		assertEquals(0.1, species.getSeedParam(1, "0.1 0.2 0.3"), 0);
		assertEquals(0.2, species.getSeedParam(2, "0.1 0.2 0.3"), 0);
		assertEquals(0.3, species.getSeedParam(3, "0.1 0.2 0.3"), 0);
	}

	@Test
	public void onlyAMissingBelowgroundEntryFallsBackToDefaults() {
		Object belowground = params.getValue("fonSpecies1belowground");
		// With only the belowground entry removed, installing still succeeds; the species then has
		// an Imax_below of 1.0 while hmax keeps 4997.3819.
		params.setValue("fonSpecies1belowground", null);
		install();
		ISpeciesParameters species = SpeciesParameters.getInstanceFor("Rhizophora_apiculata");
		assertEquals(1.0, species.getImax_below(), 0);
		assertEquals(4997.3819, species.getGrowthParameters().get("hmax"), 0);

		// With the belowground entry restored and the height entry removed, installing must throw
		// a NullPointerException.
		params.setValue("fonSpecies1belowground", belowground);
		params.setValue("heightSpecies1", null);
		try {
			install();
			fail("read without its height parameters");
		} catch (NullPointerException e) {
			// the missing entry is not hidden behind the belowground defaults
		}
	}

	@Test
	public void speciesNamesAndInitialNumbersAreReadInOrder() {
		// The name list keeps the given order, and each count is the number after its name.
		params.setValue("speciesNamesInitialNumbers", "Rhizophora_apiculata 6 Avicennia_germinans 12 Laguncularia_racemosa 30");
		I_M_F mf = install();
		assertEquals(Arrays.asList("Rhizophora_apiculata", "Avicennia_germinans", "Laguncularia_racemosa"), mf.getSpeciesNames());
		HashMap<String, Integer> expected = new HashMap<String, Integer>();
		expected.put("Rhizophora_apiculata", 6);
		expected.put("Avicennia_germinans", 12);
		expected.put("Laguncularia_racemosa", 30);
		assertEquals(expected, mf.getSpeciesInitialNumbers());
	}

	@Test
	public void thePerRunListsFollowTheRun() {
		// Each of these lists holds one value per run and setRun picks the index from 0; the
		// salinity and GIS lists are given three entries as well, matching the three runs.
		params.setValue("excelPath", "a.xls b.xls c.xls");
		params.setValue("simTimes", "5 7 9");
		params.setValue("nutrientMax", "1.5 2.5 3.5");
		params.setValue("salinityMax", "30.0 30.0 30.0");
		params.setValue("gisSalinityPath", "none none none");
		params.setValue("gisSurvivalPath", "none none none");
		I_M_F mf = install();
		String[] excelPaths = { "a.xls", "b.xls", "c.xls" };
		int[] simTimes = { 5, 7, 9 };
		double[] nutrientMax = { 1.5, 2.5, 3.5 };
		for (int run = 0; run < 3; run++) {
			mf.setRun(run);
			assertEquals(excelPaths[run], mf.getExcelPath());
			assertEquals(simTimes[run], mf.getSimTime());
			assertEquals(nutrientMax[run], mf.getNutrientMax(), 0);
		}
	}
}
