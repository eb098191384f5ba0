// Stand-in for Repast Simphony (not the real library): a plain Context keeping its members in insertion order.
package repast.simphony.context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import repast.simphony.projection.Projection;
import repast.simphony.util.ContextUtils;
import repast.simphony.valueLayer.ValueLayer;

public class DefaultContext<T> implements Context<T> {

	private Object id;
	private final Set<T> members = new LinkedHashSet<T>();
	private final List<Context<? extends T>> subContexts = new ArrayList<Context<? extends T>>();
	private final Map<String, Projection<?>> projections = new LinkedHashMap<String, Projection<?>>();
	private final Map<String, ValueLayer> valueLayers = new LinkedHashMap<String, ValueLayer>();

	public DefaultContext() {
	}

	public DefaultContext(Object id) {
		this.id = id;
	}

	@Override
	public void setId(Object id) {
		this.id = id;
	}

	@Override
	public Object getId() {
		return id;
	}

	/**
	 * Adding only stores and registers the member; no projection is told of it, unlike Repast,
	 * where a context's projections hear of each new member and a space places it.
	 */
	@Override
	public boolean add(T o) {
		if (!members.add(o))
			return false;
		ContextUtils.register(o, this);
		return true;
	}

	/** Removes the member and takes it out of every projection of this context. */
	@Override
	public boolean remove(Object o) {
		boolean removed = members.remove(o);
		if (removed)
			ContextUtils.unregister(o, this);
		for (Projection<?> projection : projections.values())
			projection.remove(o);
		return removed;
	}

	@Override
	public void addSubContext(Context<? extends T> c) {
		subContexts.add(c);
	}

	@Override
	public Context<? extends T> getSubContext(Object id) {
		for (Context<? extends T> c : subContexts) {
			if (Objects.equals(c.getId(), id))
				return c;
		}
		return null;
	}

	@Override
	public Projection<?> getProjection(String name) {
		return projections.get(name);
	}

	@Override
	public ValueLayer getValueLayer(String name) {
		return valueLayers.get(name);
	}

	@Override
	public void addProjection(Projection<?> p) {
		projections.put(p.getName(), p);
	}

	@Override
	public void addValueLayer(ValueLayer l) {
		valueLayers.put(l.getName(), l);
	}

	@Override
	public Iterable<T> getObjects(Class<?> clazz) {
		List<T> result = new ArrayList<T>();
		for (T o : members) {
			if (clazz.isInstance(o))
				result.add(o);
		}
		return result;
	}

	@Override
	public int size() {
		return members.size();
	}
}
