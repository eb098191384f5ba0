// Stand-in for Repast Simphony (not the real library): a value per unit cell, coordinates wrapped into the layer.
package repast.simphony.valueLayer;

import java.util.Arrays;

public class ContinuousValueLayer implements ValueLayer {

	private final String name;
	private final int[] dims;
	private final double[] values;

	public ContinuousValueLayer(String name, double defaultValue, int... dims) {
		this.name = name;
		this.dims = dims.clone();
		int size = 1;
		for (int d : dims)
			size *= d;
		values = new double[size];
		Arrays.fill(values, defaultValue);
	}

	@Override
	public String getName() {
		return name;
	}

	/** The value of the unit cell holding the (wrapped) coordinates; the default if never set. */
	@Override
	public double get(double... coords) {
		return values[index(coords)];
	}

	public void set(double value, double... coords) {
		values[index(coords)] = value;
	}

	private int index(double[] coords) {
		int index = 0;
		for (int i = dims.length - 1; i >= 0; i--) {
			double r = coords[i] % dims[i];
			if (r < 0)
				r += dims[i];
			int cell = Math.min((int) Math.floor(r), dims[i] - 1);
			index = index * dims[i] + cell;
		}
		return index;
	}
}
