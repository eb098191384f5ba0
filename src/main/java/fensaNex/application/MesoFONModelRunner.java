package fensaNex.application;

import java.io.File;
import java.io.FileNotFoundException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

import repast.simphony.context.Context;
import repast.simphony.context.DefaultContext;
import repast.simphony.dataLoader.ContextBuilder;
import repast.simphony.engine.environment.RunEnvironment;
import repast.simphony.engine.schedule.ISchedule;
import repast.simphony.engine.schedule.Schedule;
import repast.simphony.parameter.Parameters;

/**
 * Runs the model in batch, without Repast's GUI: loads the scenario's context builder,
 * then builds and steps one run after the other.
 */
public class MesoFONModelRunner {

	private ContextBuilder<Object> builder;
	private ISchedule schedule;
	Context<Object> context;

	/**
	 * Loads the context builder that the scenario folder's scenario.xml names.
	 * 
	 * @param scenarioDir the scenario folder, e.g. fensaNex.rs
	 * @param params      the model parameters
	 */
	@SuppressWarnings("unchecked")
	public void load(File scenarioDir, Parameters params) throws Exception {
		if (!scenarioDir.isDirectory()) {
			throw new FileNotFoundException("Scenario folder not found: " + scenarioDir.getAbsolutePath());
		}
		File scenarioFile = new File(scenarioDir, "scenario.xml");
		if (!scenarioFile.isFile()) {
			throw new FileNotFoundException("Scenario file not found: " + scenarioFile.getAbsolutePath());
		}
		// Only the first contextBuilder element is read; with none, the element is null and the
		// next line throws.
		Element builderElement = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(scenarioFile).getElementsByTagName("contextBuilder").item(0);
		String className = builderElement.getAttribute("class");
		// The class must be on the classpath and have a no-argument constructor.
		builder = (ContextBuilder<Object>) Class.forName(className).getDeclaredConstructor().newInstance();
	}

	/** Starts a new run: a fresh schedule, these parameters and a root context built by the builder. */
	public void runInitialize(Parameters params) {
		// Each run gets a fresh schedule. RunEnvironment is set up before build, so a builder that
		// reaches RunEnvironment finds this run's schedule and parameters.
		schedule = new Schedule();
		RunEnvironment.init(schedule, params, false);
		context = builder.build(new DefaultContext<Object>());
	}

	public void step() {
		// Executes the actions of the next tick.
		schedule.execute();
	}

	public void stop() {
		RunEnvironment.getInstance().endRun();
	}

	public int getActionCount() {
		return schedule.getActionCount();
	}

	public int getModelActionCount() {
		return schedule.getModelActionCount();
	}

	public void setFinishing(boolean finishing) {
		schedule.setFinishing(finishing);
	}

	public void cleanUpRun() {
		// The end actions run while the context still exists; only afterwards is it dropped.
		schedule.executeEndActions();
		context = null;
	}

	public void cleanUpBatch() {
		builder = null;
	}
}
