/*
 * Gives the spatial tree a two-dimensional bounding box for each intensity field agent from the
 * agent's own x and y limits.
 */
package fensaNex.application;

import org.khelekore.prtree.MBRConverter;

/**
 * Converter class providing method to associate agents in context with
 * min-max-boundary rectangles
 * 
 */
public class IntensityFieldConverter implements MBRConverter<IntensityFieldAgent> {

	@Override
	public int getDimensions() {
		return 2;
	}

	@Override
	public double getMin(int axis, IntensityFieldAgent pAgent) {
		// Axis 0 is x; any other axis value is treated as y.
		return axis == 0 ? getMinX(pAgent) : getMinY(pAgent);
	}

	@Override
	public double getMax(int axis, IntensityFieldAgent pAgent) {
		return axis == 0 ? getMaxX(pAgent) : getMaxY(pAgent);
	}

	public double getMaxX(IntensityFieldAgent pAgent) {
		return pAgent.getMaxX();
	}

	public double getMaxY(IntensityFieldAgent pAgent) {
		return pAgent.getMaxY();
	}

	public double getMinX(IntensityFieldAgent pAgent) {
		return pAgent.getMinX();
	}

	public double getMinY(IntensityFieldAgent pAgent) {
		return pAgent.getMinY();
	}
}
