// Stand-in for Repast Simphony (not the real library): the objects of one class found in one grid cell.
package repast.simphony.query.space.grid;

import java.util.List;

import repast.simphony.space.grid.GridPoint;

public class GridCell<T> {

	private final GridPoint point;
	private final List<T> items;

	GridCell(GridPoint point, List<T> items) {
		this.point = point;
		this.items = items;
	}

	public Iterable<T> items() {
		return items;
	}

	/** The cell's (wrapped) point. */
	public GridPoint getPoint() {
		return point;
	}

	public int size() {
		return items.size();
	}
}
