// Stand-in for Repast Simphony (not the real library): a point of a continuous space.
package repast.simphony.space.continuous;

public class NdPoint {

	private final double[] coords;

	public NdPoint(double... coords) {
		this.coords = coords.clone();
	}

	public double getX() {
		return coords[0];
	}

	public double getY() {
		return coords.length > 1 ? coords[1] : 0;
	}

	/** 0 for a 2D point. */
	public double getZ() {
		return coords.length > 2 ? coords[2] : 0;
	}

	public double getCoord(int i) {
		return coords[i];
	}

	public int dimensionCount() {
		return coords.length;
	}
}
