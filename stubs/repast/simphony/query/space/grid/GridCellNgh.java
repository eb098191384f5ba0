// Stand-in for Repast Simphony (not the real library): the Moore neighbourhood of a grid cell, wrapped round the grid.
package repast.simphony.query.space.grid;

import java.util.ArrayList;
import java.util.List;

import repast.simphony.space.Dimensions;
import repast.simphony.space.grid.Grid;
import repast.simphony.space.grid.GridPoint;

public class GridCellNgh<T> {

	private final Grid<?> grid;
	private final GridPoint point;
	private final Class<T> clazz;
	private final int[] extent;

	/** extent: how many cells in x and y on each side of the point. */
	public GridCellNgh(Grid<?> grid, GridPoint point, Class<T> clazz, int... extent) {
		this.grid = grid;
		this.point = point;
		this.clazz = clazz;
		this.extent = extent.clone();
	}

	/** The (2*extent+1)^2 cells around the point, each with the grid's objects there that are instances of the class. */
	public List<GridCell<T>> getNeighborhood(boolean includeCenter) {
		Dimensions dims = grid.getDimensions();
		int width = (int) dims.getWidth();
		int height = (int) dims.getHeight();
		int extentX = extent[0];
		int extentY = extent.length > 1 ? extent[1] : extent[0];
		List<GridCell<T>> cells = new ArrayList<GridCell<T>>();
		for (int dx = -extentX; dx <= extentX; dx++) {
			for (int dy = -extentY; dy <= extentY; dy++) {
				if (dx == 0 && dy == 0 && !includeCenter)
					continue;
				// Always wraps round the grid here, whereas Repast's neighbourhood query follows
				// the grid's own borders.
				int x = Math.floorMod(point.getX() + dx, width);
				int y = Math.floorMod(point.getY() + dy, height);
				List<T> items = new ArrayList<T>();
				for (Object o : grid.getObjectsAt(x, y)) {
					if (clazz.isInstance(o))
						items.add(clazz.cast(o));
				}
				cells.add(new GridCell<T>(new GridPoint(x, y), items));
			}
		}
		return cells;
	}
}
