// Stand-in for Repast Simphony (not the real library): a network projection holding edges between agents.
package repast.simphony.space.graph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import repast.simphony.projection.Projection;

public class Network<T> implements Projection<T> {

	private final String name;
	private final boolean directed;
	private final Set<RepastEdge<T>> edges = new LinkedHashSet<RepastEdge<T>>();
	/**
	 * An object is a node here only while an edge touches it, unlike Repast Simphony, whose
	 * network holds every member of its context as a node.
	 */
	private final Map<Object, Set<RepastEdge<T>>> edgesByNode = new HashMap<Object, Set<RepastEdge<T>>>();

	public Network(String name, boolean directed) {
		this.name = name;
		this.directed = directed;
	}

	@Override
	public String getName() {
		return name;
	}

	public boolean isDirected() {
		return directed;
	}

	public RepastEdge<T> addEdge(RepastEdge<T> edge) {
		if (edges.add(edge)) {
			edgesByNode.computeIfAbsent(edge.getSource(), k -> new LinkedHashSet<RepastEdge<T>>()).add(edge);
			edgesByNode.computeIfAbsent(edge.getTarget(), k -> new LinkedHashSet<RepastEdge<T>>()).add(edge);
		}
		return edge;
	}

	public void removeEdge(RepastEdge<T> edge) {
		if (!edges.remove(edge))
			return;
		forget(edge.getSource(), edge);
		forget(edge.getTarget(), edge);
	}

	private void forget(Object node, RepastEdge<T> edge) {
		Set<RepastEdge<T>> nodeEdges = edgesByNode.get(node);
		if (nodeEdges != null) {
			nodeEdges.remove(edge);
			if (nodeEdges.isEmpty())
				edgesByNode.remove(node);
		}
	}

	/** A snapshot of the edges, in the order they were added. */
	public Iterable<RepastEdge<T>> getEdges() {
		return new ArrayList<RepastEdge<T>>(edges);
	}

	public int numEdges() {
		return edges.size();
	}

	/** Drops every edge that touches the object. */
	@Override
	public void remove(Object o) {
		Set<RepastEdge<T>> nodeEdges = edgesByNode.get(o);
		if (nodeEdges != null) {
			for (RepastEdge<T> edge : new ArrayList<RepastEdge<T>>(nodeEdges))
				removeEdge(edge);
		}
	}
}
