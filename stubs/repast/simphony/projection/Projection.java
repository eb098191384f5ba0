// Stand-in for Repast Simphony (not the real library): a named view (space, grid, network) on a context's members.
package repast.simphony.projection;

public interface Projection<T> {

	String getName();

	/** Takes the object out of this projection. */
	void remove(Object o);
}
