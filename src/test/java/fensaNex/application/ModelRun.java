package fensaNex.application;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import repast.simphony.engine.environment.RunEnvironment;
import repast.simphony.parameter.Parameters;
import repast.simphony.parameter.xml.ParameterSweepParser;

/** Test helper: a run of the shipped scenario and parameters, as the batch programs start it. */
class ModelRun {

	final Parameters params;
	final MesoFONModelRunner runner = new MesoFONModelRunner();
	Environment env;

	ModelRun() throws Exception {
		// The sweep parser's result pairs the parameters with a sweeper; only the parameters are
		// kept.
		params = new ParameterSweepParser(new File("batch/batch_params.xml").toURI().toURL()).parse().getFirst();
	}

	/** A forward run of the initial numbers of each species, placed at random. */
	static ModelRun forwardWithoutPlot(String speciesNamesInitialNumbers) throws Exception {
		ModelRun run = new ModelRun();
		run.params.setValue("runForward", true);
		// Without the plot file the model places the named initial numbers instead.
		run.params.setValue("excelUse", false);
		run.params.setValue("speciesNamesInitialNumbers", speciesNamesInitialNumbers);
		return run;
	}

	Environment start() throws Exception {
		runner.load(new File("fensaNex.rs"), params);
		runner.runInitialize(params);
		env = (Environment) runner.context.getSubContext("M_F");
		return env;
	}

	/** Steps until the tick of the given year has been run. */
	void runUntil(double year) {
		// On return the tick is at least the given year.
		while (tick() < year) {
			runner.step();
		}
	}

	double tick() {
		return RunEnvironment.getInstance().getCurrentSchedule().getTickCount();
	}

	List<PlantAgent> plants() {
		List<PlantAgent> plants = new ArrayList<PlantAgent>();
		for (Agent agent : env.getAnyAgentsAsList(PlantAgent.class)) {
			plants.add((PlantAgent) agent);
		}
		return plants;
	}

	PlantAgent plantAt(double x, double y) {
		for (PlantAgent plant : plants()) {
			// Positions are compared exactly, so give them as they were placed.
			if (plant.getPosX() == x && plant.getPosY() == y) {
				return plant;
			}
		}
		// Null when no plant stands there; with several, the first listed is returned.
		return null;
	}

	/** Places a sapling of the first species with the model's own factory. */
	PlantAgent plant(double x, double y) {
		env.getPlantAgentFactory().locatePlantAgent("Rhizophora_apiculata", x, y, env);
		return plantAt(x, y);
	}
}
