// Stand-in for Repast Simphony (not the real library): holds the current run's schedule and parameters.
package repast.simphony.engine.environment;

import repast.simphony.engine.schedule.ISchedule;
import repast.simphony.parameter.Parameters;

public class RunEnvironment {

	private static final RunEnvironment instance = new RunEnvironment();

	private ISchedule schedule;
	private Parameters parameters;
	private boolean batch;

	private RunEnvironment() {
	}

	public static RunEnvironment getInstance() {
		return instance;
	}

	/** Installs the schedule, parameters and batch flag of a run, replacing any earlier ones. */
	public static void init(ISchedule schedule, Parameters params, boolean isBatch) {
		instance.schedule = schedule;
		instance.parameters = params;
		instance.batch = isBatch;
	}

	public Parameters getParameters() {
		return parameters;
	}

	public void setParameters(Parameters p) {
		parameters = p;
	}

	public ISchedule getCurrentSchedule() {
		return schedule;
	}

	public boolean isBatch() {
		return batch;
	}

	/** Ends the run once the next scheduled time lies beyond this tick. */
	public void endAt(double tick) {
		schedule.setEndTick(tick);
	}

	public void endRun() {
		schedule.endRun();
	}
}
