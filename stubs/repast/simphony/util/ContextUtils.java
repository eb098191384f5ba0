// Stand-in for Repast Simphony (not the real library): finds the context an agent was added to.
package repast.simphony.util;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import repast.simphony.context.Context;

public class ContextUtils {

	/** Weak both ways, so that a finished run's context and its agents can be collected. */
	private static final Map<Object, WeakReference<Context<?>>> contexts = new WeakHashMap<Object, WeakReference<Context<?>>>();

	/** The context the agent was last added to, or null once it was removed from it. */
	public static Context<?> getContext(Object agent) {
		WeakReference<Context<?>> context = contexts.get(agent);
		return context == null ? null : context.get();
	}

	/** Called by DefaultContext.add. */
	public static void register(Object agent, Context<?> context) {
		contexts.put(agent, new WeakReference<Context<?>>(context));
	}

	/** Called by DefaultContext.remove: forgets the agent if it is recorded for this context. */
	public static void unregister(Object agent, Context<?> context) {
		if (getContext(agent) == context) {
			contexts.remove(agent);
		}
	}
}
