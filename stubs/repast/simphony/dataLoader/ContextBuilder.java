// Stand-in for Repast Simphony (not the real library): builds (fills) a model's root context.
package repast.simphony.dataLoader;

import repast.simphony.context.Context;

public interface ContextBuilder<T> {

	Context<T> build(Context<T> context);
}
