/*
 * Runs the model headless twice from the scenario directory and the batch parameter file, stepping
 * each run to tick 10 and cleaning it up before the next.
 */
package fensaNex.application;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import repast.simphony.engine.environment.RunEnvironment;
import repast.simphony.parameter.ParameterTreeSweeper;
import repast.simphony.parameter.Parameters;
import repast.simphony.parameter.xml.ParameterSweepParser;
import repast.simphony.util.collections.Pair;

public class MesoFONModelTestMain {
	private static String MESOFON_SCENARIO_DIR = "fensaNex.rs";
	private static String MODEL_PARAMS = "batch/batch_params.xml";

	public static void main(String[] args) throws MalformedURLException {
		File scenarioFile = new File(MESOFON_SCENARIO_DIR);
		File paramsFile = new File(MODEL_PARAMS);
		Pair<Parameters, ParameterTreeSweeper> out = null;
		try {
			URL paramsURL = paramsFile.toURI().toURL();
			ParameterSweepParser parser = new ParameterSweepParser(paramsURL);
			// Any parse failure ends the program with IllegalStateException, so out is non-null
			// below.
			out = parser.parse();
		} catch (MalformedURLException e1) {
			throw new IllegalStateException("The parameter file could not be read", e1);
		} catch (ParserConfigurationException | SAXException | IOException e) {
			throw new IllegalStateException("The parameter file could not be read", e);
		}
		// Only the parameter set is used; the sweeper half of the pair is ignored.
		Parameters params = out.getFirst();
		MesoFONModelRunner runner = new MesoFONModelRunner();
		try {
			runner.load(scenarioFile, params);
		} catch (Exception e) {
			throw new IllegalStateException("The scenario could not be loaded", e);
		}
		double endTime = 10;
		for (int i = 0; i < 2; i++){
			// Each pass reinitializes the same loaded scenario with the same parameters, then sets
			// the end tick.
			runner.runInitialize(params);
			RunEnvironment.getInstance().endAt(endTime);
			// Steps until the schedule has no actions left; once only non-model actions remain,
			// the runner is marked finishing.
			while (runner.getActionCount() > 0) {
				if (runner.getModelActionCount() == 0) {
					runner.setFinishing(true);
				}
				runner.step();
			}
			runner.stop();
			runner.cleanUpRun();
		}
		runner.cleanUpBatch();
	}
	
}
