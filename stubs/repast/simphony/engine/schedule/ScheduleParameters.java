// Stand-in for Repast Simphony (not the real library): when and how often a scheduled action runs.
package repast.simphony.engine.schedule;

public class ScheduleParameters {

	private final double start;
	private final double interval;
	private final double priority;

	private ScheduleParameters(double start, double interval, double priority) {
		this.start = start;
		this.interval = interval;
		this.priority = priority;
	}

	/** An action first due at start, then every interval (> 0); higher priority runs first. */
	public static ScheduleParameters createRepeating(double start, double interval, double priority) {
		return new ScheduleParameters(start, interval, priority);
	}

	public double getStart() {
		return start;
	}

	public double getInterval() {
		return interval;
	}

	public double getPriority() {
		return priority;
	}
}
