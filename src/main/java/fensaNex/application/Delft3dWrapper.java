/*
 * Loads a Repast Simphony scenario and its batch parameters from the working directory, then runs
 * the model headless from start to end. The constructor resolves both paths, parses the parameter
 * XML and stores the result in static fields. main builds an instance only for that side effect,
 * so construction must come before load. It then initializes the run, steps the runner once per
 * tick of the simulation time plus one, and tears the run and batch down.
 */
package fensaNex.application;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import repast.simphony.parameter.ParameterTreeSweeper;
import repast.simphony.parameter.Parameters;
import repast.simphony.parameter.xml.ParameterSweepParser;
import repast.simphony.util.collections.Pair;

/** Wraps Environment into RepastRunner. */
public class Delft3dWrapper {
	private String scenarioDir = "fensaNex.rs";
	private String paramsDir = "batch_params.xml";
	private String mesofonDir = System.getProperty("user.dir");
	private static File scenarioFile;
	private static Parameters params;
	private static MesoFONModelRunner runner;

	public Delft3dWrapper() {
		Pair<Parameters, ParameterTreeSweeper> out = null;
		// Paths hang off user.dir, giving <user.dir>/fensaNex.rs and
		// <user.dir>/batch/batch_params.xml.
		scenarioDir = this.mesofonDir + System.getProperty("file.separator") + scenarioDir;
		paramsDir = this.mesofonDir + System.getProperty("file.separator") +
				"batch" + System.getProperty("file.separator") + paramsDir;
		try {
			scenarioFile = new File(scenarioDir);
			File paramsFile = new File(paramsDir);
			URL paramsURL = paramsFile.toURI().toURL();
			ParameterSweepParser parser = new ParameterSweepParser(paramsURL);
			out = parser.parse();
		} catch (ParserConfigurationException | SAXException | IOException e) {
			throw new IllegalStateException("The parameter file could not be read", e);
		}
		// Any parse failure has already been rethrown, so out is set here; only the Parameters
		// half is kept and the sweeper is dropped.
		params = out.getFirst();
	}
	
	public static void main(String[] args){
		new Delft3dWrapper();
		runner = new MesoFONModelRunner();
		try {
			runner.load(scenarioFile, params);
		} catch (Exception e) {
			throw new IllegalStateException("The scenario could not be loaded", e);
		}
		runner.runInitialize(params);
		Environment env = getEnvironment();
		int noTicks = env.getMf().getSimTime();
		// The bound is inclusive, so a simulation time of 10 gives 11 steps.
		for(int i = 0; i <= noTicks; i++){
			runner.step();
		}
		// Teardown runs in this order: stop the schedule, clean up the run, then clean up the
		// batch.
		runner.stop();
		runner.cleanUpRun();
		runner.cleanUpBatch();
	}

	private static Environment getEnvironment() {
		// The cast holds only if the subcontext registered as "M_F" is an Environment.
		return (Environment) runner.context.getSubContext("M_F");
	}

	
}
