// Stand-in for Repast Simphony (not the real library): a 2D grid with wrap-around borders, several objects per cell.
package repast.simphony.space.grid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import repast.simphony.projection.Projection;
import repast.simphony.space.Dimensions;

public class Grid<T> implements Projection<T> {

	private final String name;
	private final int width;
	private final int height;
	private final Map<Object, GridPoint> locations = new HashMap<Object, GridPoint>();
	private final Map<Integer, List<T>> cells = new HashMap<Integer, List<T>>();

	public Grid(String name, int width, int height) {
		this.name = name;
		this.width = width;
		this.height = height;
	}

	@Override
	public String getName() {
		return name;
	}

	/** Places the object in the cell at the location wrapped into the grid. */
	public boolean moveTo(T obj, int... loc) {
		remove(obj);
		// Always wraps and allows many objects per cell here, whereas Repast grids take their
		// borders and occupancy when built.
		int x = Math.floorMod(loc[0], width);
		int y = Math.floorMod(loc[1], height);
		locations.put(obj, new GridPoint(x, y));
		cells.computeIfAbsent(y * width + x, k -> new ArrayList<T>()).add(obj);
		return true;
	}

	/** The object's cell, or null if it is not in this grid. */
	public GridPoint getLocation(Object obj) {
		return locations.get(obj);
	}

	/** A snapshot of the objects in the cell at the location wrapped into the grid. */
	public Iterable<T> getObjectsAt(int... loc) {
		int x = Math.floorMod(loc[0], width);
		int y = Math.floorMod(loc[1], height);
		List<T> objects = cells.get(y * width + x);
		return objects == null ? new ArrayList<T>() : new ArrayList<T>(objects);
	}

	public Dimensions getDimensions() {
		return new Dimensions(width, height);
	}

	@Override
	public void remove(Object o) {
		GridPoint point = locations.remove(o);
		if (point != null)
			cells.get(point.getY() * width + point.getX()).remove(o);
	}
}
