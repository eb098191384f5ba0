// Stand-in for Repast Simphony (not the real library): a named layer of values over a space.
package repast.simphony.valueLayer;

public interface ValueLayer {

	String getName();

	double get(double... coords);
}
