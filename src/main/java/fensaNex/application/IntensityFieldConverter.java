package fensaNex.application;

import org.khelekore.prtree.MBRConverter;

/**
 * Converter class providing method to associate agents in context with
 * min-max-boundary rectangles
 * 
 */
public class IntensityFieldConverter implements MBRConverter<IntensityFieldAgent> {

	@Override
	public double getMaxX(IntensityFieldAgent pAgent) {
		return pAgent.getMaxX();
	}

	@Override
	public double getMaxY(IntensityFieldAgent pAgent) {
		return pAgent.getMaxY();
	}

	@Override
	public double getMinX(IntensityFieldAgent pAgent) {
		return pAgent.getMinX();
	}

	@Override
	public double getMinY(IntensityFieldAgent pAgent) {
		return pAgent.getMinY();
	}
}
