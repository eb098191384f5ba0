// Stand-in for Repast Simphony (not the real library): runs repeating actions by reflection in time and priority order.
package repast.simphony.engine.schedule;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

public class Schedule implements ISchedule {

	private final PriorityQueue<Action> queue = new PriorityQueue<Action>(
			Comparator.comparingDouble((Action a) -> a.nextTime).thenComparingLong(a -> a.order));
	private double tick = -1;
	private double endTick = Double.POSITIVE_INFINITY;
	private boolean ended;
	private long scheduledCount;
	private int activeCount;

	public Schedule() {
	}

	@Override
	public ISchedulableAction schedule(ScheduleParameters params, Object target, String methodName, Object... args) {
		Object[] arguments = args == null ? new Object[0] : args;
		Method method = findMethod(target, methodName, arguments.length);
		Action action = new Action(params, target, method, arguments, scheduledCount++);
		// the first time start + k * interval strictly ahead of the current tick
		long k = 0;
		if (params.getStart() <= tick) {
			k = (long) Math.floor((tick - params.getStart()) / params.getInterval());
			while (params.getStart() + k * params.getInterval() <= tick)
				k++;
		}
		action.setRepetition(k);
		queue.add(action);
		activeCount++;
		return action;
	}

	private static Method findMethod(Object target, String methodName, int argCount) {
		for (Method m : target.getClass().getMethods()) {
			if (m.getName().equals(methodName) && m.getParameterCount() == argCount) {
				m.setAccessible(true);
				return m;
			}
		}
		throw new IllegalArgumentException("No public method " + methodName + " with " + argCount
				+ " arguments in " + target.getClass().getName());
	}

	@Override
	public void execute() {
		checkEnd();
		if (ended || queue.isEmpty())
			return;
		double time = queue.peek().nextTime;
		double tolerance = tolerance(time);
		List<Action> due = new ArrayList<Action>();
		while (!queue.isEmpty() && queue.peek().nextTime <= time + tolerance)
			due.add(queue.poll());
		// Same-priority actions due together run here in the order they were scheduled, unlike
		// Repast Simphony, which runs such ties in random order.
		due.sort(Comparator.comparingDouble((Action a) -> -a.priority).thenComparingLong(a -> a.order));
		tick = time;
		for (Action action : due) {
			if (action.removed)
				continue;
			action.run();
			if (!action.removed) {
				action.setRepetition(action.repetition + 1);
				queue.add(action);
			}
		}
		checkEnd();
	}

	/** Times computed as start + k * interval differ by a few ulps at most. */
	private static double tolerance(double time) {
		return Math.max(1e-12, 8 * Math.ulp(time));
	}

	private void checkEnd() {
		if (!ended && !queue.isEmpty() && queue.peek().nextTime > endTick + tolerance(endTick))
			ended = true;
	}

	@Override
	public double getTickCount() {
		return tick;
	}

	@Override
	public boolean removeAction(ISchedulableAction action) {
		if (!(action instanceof Action))
			return false;
		Action a = (Action) action;
		if (a.owner != this || a.removed)
			return false;
		a.removed = true;
		queue.remove(a);
		activeCount--;
		return true;
	}

	@Override
	public int getActionCount() {
		checkEnd();
		return ended ? 0 : activeCount;
	}

	@Override
	public int getModelActionCount() {
		return getActionCount();
	}

	/** Repast then runs the end actions; this stand-in has none, so nothing changes. */
	@Override
	public void setFinishing(boolean finishing) {
	}

	/** There are no end actions in this stand-in: marks the run as ended. */
	@Override
	public void executeEndActions() {
		ended = true;
	}

	@Override
	public void setEndTick(double tick) {
		endTick = tick;
	}

	@Override
	public void endRun() {
		ended = true;
	}

	private class Action implements ISchedulableAction {
		final Schedule owner = Schedule.this;
		final double start;
		final double interval;
		final double priority;
		final Object target;
		final Method method;
		final Object[] args;
		final long order;
		long repetition;
		double nextTime;
		boolean removed;

		Action(ScheduleParameters params, Object target, Method method, Object[] args, long order) {
			this.start = params.getStart();
			this.interval = params.getInterval();
			this.priority = params.getPriority();
			this.target = target;
			this.method = method;
			this.args = args;
			this.order = order;
		}

		void setRepetition(long k) {
			repetition = k;
			nextTime = start + k * interval;
		}

		void run() {
			try {
				method.invoke(target, args);
			} catch (InvocationTargetException e) {
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException)
					throw (RuntimeException) cause;
				if (cause instanceof Error)
					throw (Error) cause;
				throw new RuntimeException(cause);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
