// Stand-in for Repast Simphony (not the real library): an immutable pair of two values.
package repast.simphony.util.collections;

public class Pair<A, B> {

	private final A first;
	private final B second;

	public Pair(A first, B second) {
		this.first = first;
		this.second = second;
	}

	public A getFirst() {
		return first;
	}

	public B getSecond() {
		return second;
	}
}
