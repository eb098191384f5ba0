// Stand-in for Repast Simphony (not the real library): a 2D or 3D continuous space with torus (wrap-around) borders.
package repast.simphony.space.continuous;

import java.util.HashMap;
import java.util.Map;

import repast.simphony.projection.Projection;
import repast.simphony.space.Dimensions;

public class ContinuousSpace<T> implements Projection<T> {

	private final String name;
	private final double[] dims;
	private final Map<Object, NdPoint> locations = new HashMap<Object, NdPoint>();
	private final PointTranslator translator = (from, result, displacement) -> {
		for (int i = 0; i < result.length; i++)
			result[i] = wrap(from.getCoord(i) + displacement[i], i);
	};

	public ContinuousSpace(String name, double... dims) {
		this.name = name;
		this.dims = dims.clone();
	}

	@Override
	public String getName() {
		return name;
	}

	/** Places the object at the location wrapped into [0, dim) in every dimension. */
	public boolean moveTo(T obj, double... loc) {
		// Always wraps here, whereas a Repast space follows the borders it was built with.
		double[] wrapped = new double[loc.length];
		for (int i = 0; i < loc.length; i++)
			wrapped[i] = wrap(loc[i], i);
		locations.put(obj, new NdPoint(wrapped));
		return true;
	}

	/** The object's location, or null if it is not in this space. */
	public NdPoint getLocation(Object obj) {
		return locations.get(obj);
	}

	@Override
	public void remove(Object o) {
		locations.remove(o);
	}

	/** The shortest displacement from one point to another, the way round the torus. */
	public double[] getDisplacement(NdPoint from, NdPoint to) {
		int n = Math.min(from.dimensionCount(), to.dimensionCount());
		double[] displacement = new double[n];
		for (int i = 0; i < n; i++) {
			double d = to.getCoord(i) - from.getCoord(i);
			displacement[i] = d - dims[i] * Math.floor(d / dims[i] + 0.5);
		}
		return displacement;
	}

	public double getDistanceSq(NdPoint a, NdPoint b) {
		double sum = 0;
		for (double d : getDisplacement(a, b))
			sum += d * d;
		return sum;
	}

	public double getDistance(NdPoint a, NdPoint b) {
		return Math.sqrt(getDistanceSq(a, b));
	}

	public Dimensions getDimensions() {
		return new Dimensions(dims);
	}

	public PointTranslator getPointTranslator() {
		return translator;
	}

	private double wrap(double value, int i) {
		double r = value % dims[i];
		if (r < 0)
			r += dims[i];
		return r < dims[i] ? r : 0;
	}
}
