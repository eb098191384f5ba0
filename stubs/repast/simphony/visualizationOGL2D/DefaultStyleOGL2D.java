// Stand-in for Repast Simphony (not the real library): the default 2D agent style (a plain blue mark) the project's styles extend.
package repast.simphony.visualizationOGL2D;

import java.awt.Color;

public class DefaultStyleOGL2D {

	public Color getColor(Object object) {
		return Color.BLUE;
	}

	public float getScale(Object object) {
		return 1f;
	}

	public int getBorderSize(Object object) {
		return 0;
	}
}
