/*
 * getColor reads the layer stored by init, so init must run first. The divisor for each cell is
 * chosen by the layer's name. The three maxima are static, so each setter changes the shading for
 * every instance of this style at once.
 */
package fensaNex.visualization;

import java.awt.Color;

import repast.simphony.valueLayer.ValueLayer;
import repast.simphony.visualizationOGL2D.ValueLayerStyleOGL;

/**
 * Renders a ValueLayer as a shaded square, the higher the value the more
 * yellow the square. The maximum values used for shading can be adjusted.
 */
public class SurfaceStyle2D implements ValueLayerStyleOGL {

	/**
	 * Set only by init. getColor dereferences it without checking for null.
	 */
	protected ValueLayer layer;
	private static double maxVal = 1.0;
	private static double maxValBelow = 1.0;
	private static double maxSalinity = 60.0;

	@Override
	public void init(ValueLayer layer) {
		this.layer = layer;
	}

	@Override
	public float getCellSize() {
		return 15f;
	}

	@Override
	public Color getColor(double... coordinates) {
		double environment = layer.get(coordinates);

		// The blue channel is 1 - value/max, so 0 is white and max is yellow. For example,
		// salinity 30 with max 60 gives blue 0.5. Values must stay between 0 and the max, because
		// Color rejects components outside 0 to 1 with IllegalArgumentException.
		if (layer.getName().equals("abovegroundEnv")) return new Color(1f, 1f, (float)(1 - environment / maxVal));
		else if (layer.getName().equals("belowgroundEnv")) return new Color(1f, 1f,(float)(1 - environment / maxValBelow));
		else if (layer.getName().equals("salinityEnv")) return new Color(1f, 1f, (float)(1 - environment / maxSalinity));

		else return Color.white;

	}

	/**
	 * The new maximum is used by getColor calls from then on, for every instance.
	 */
	public static void setMaxVal(double newVal) {
		SurfaceStyle2D.maxVal = newVal;
	}
	
	public static void setMaxValBelow(double newVal) {
		SurfaceStyle2D.maxValBelow = newVal;
	}
	
	public static void setMaxSalinity(double salinityMax) {
		SurfaceStyle2D.maxSalinity = salinityMax;
	}
}
