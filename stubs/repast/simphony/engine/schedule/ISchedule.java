// Stand-in for Repast Simphony (not the real library): a discrete-event schedule of repeating actions.
package repast.simphony.engine.schedule;

public interface ISchedule {

	/** Schedules the target's public method of that name (matched by name and argument count). */
	ISchedulableAction schedule(ScheduleParameters params, Object target, String methodName, Object... args);

	/** Advances to the next scheduled time and runs every action due then, higher priority first. */
	void execute();

	/** -1 before the first execute, afterwards the time of the last executed step. */
	double getTickCount();

	boolean removeAction(ISchedulableAction action);

	/** The number of actions left; 0 once the run has ended. */
	int getActionCount();

	int getModelActionCount();

	void setFinishing(boolean finishing);

	void executeEndActions();

	/** The run ends once the next scheduled time lies beyond this tick. */
	void setEndTick(double tick);

	/** Ends the run: no action is left afterwards. */
	void endRun();
}
