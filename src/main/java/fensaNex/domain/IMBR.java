package fensaNex.domain;

/**
 * Interface class. <b>Minimum Bounding Rectangle</b> is the only one geometrical
 * shape defined so far.
 * 
 */
public interface IMBR {

	/**
	 * Axis-aligned rectangle: x spans getMinX to getMaxX, y spans getMinY to getMaxY.
	 */
	double getMaxX();

	double getMaxY();

	double getMinX();

	double getMinY();
}
