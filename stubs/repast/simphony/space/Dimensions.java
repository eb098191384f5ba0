// Stand-in for Repast Simphony (not the real library): the extent of a space.
package repast.simphony.space;

public class Dimensions {

	private final double[] dims;

	public Dimensions(double... dims) {
		this.dims = dims.clone();
	}

	public double getWidth() {
		return dims[0];
	}

	public double getHeight() {
		return dims.length > 1 ? dims[1] : 0;
	}

	public double getDepth() {
		return dims.length > 2 ? dims[2] : 0;
	}
}
