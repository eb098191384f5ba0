// Stand-in for Repast Simphony (not the real library): an edge between two agents of a network.
package repast.simphony.space.graph;

public class RepastEdge<T> {

	private final T source;
	private final T target;
	private final boolean directed;

	public RepastEdge(T source, T target, boolean directed) {
		this.source = source;
		this.target = target;
		this.directed = directed;
	}

	public T getSource() {
		return source;
	}

	public T getTarget() {
		return target;
	}

	public boolean isDirected() {
		return directed;
	}
}
