// Stand-in for Repast Simphony (not the real library): a cell of a grid.
package repast.simphony.space.grid;

public class GridPoint {

	private final int[] coords;

	public GridPoint(int... coords) {
		this.coords = coords.clone();
	}

	public int getX() {
		return coords[0];
	}

	public int getY() {
		return coords[1];
	}
}
