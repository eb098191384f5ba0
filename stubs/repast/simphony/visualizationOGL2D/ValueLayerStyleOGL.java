// Stand-in for Repast Simphony (not the real library): how a 2D display colours the cells of a value layer.
package repast.simphony.visualizationOGL2D;

import java.awt.Color;

import repast.simphony.valueLayer.ValueLayer;

public interface ValueLayerStyleOGL {

	void init(ValueLayer layer);

	float getCellSize();

	Color getColor(double... coordinates);
}
