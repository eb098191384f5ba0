// Stand-in for Repast Simphony (not the real library): a container of agents with subcontexts, projections and value layers.
package repast.simphony.context;

import repast.simphony.projection.Projection;
import repast.simphony.valueLayer.ValueLayer;

public interface Context<T> {

	void setId(Object id);

	Object getId();

	boolean add(T o);

	boolean remove(Object o);

	void addSubContext(Context<? extends T> c);

	/** The direct subcontext with this id, or null. */
	Context<? extends T> getSubContext(Object id);

	Projection<?> getProjection(String name);

	ValueLayer getValueLayer(String name);

	void addProjection(Projection<?> p);

	void addValueLayer(ValueLayer l);

	/** A snapshot of the members that are instances of clazz, in insertion order. */
	Iterable<T> getObjects(Class<?> clazz);

	int size();
}
