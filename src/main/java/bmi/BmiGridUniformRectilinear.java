package bmi;

/**
 * The Basic Model Interface (BMI) grid interface.
 * <p/>
 * This interface contains the functionality that a BMI should implement for
 * model grids -- to describe the spatial discretization of the model
 * domain.
 * 
 * 
 */
public interface BmiGridUniformRectilinear extends BmiGrid {
	
	/** 
	 * Get dimensions of the computational grid.
	 *
	 * @param gridId  the grid identifier (int)
     * @return the shape
	 */
	public int[] getGridShape (final int gridId);  //uncertain. returning int[].., or taking a param that is?
	
	
	/** 
	 * Get the distance between nodes of the computational grid
	 * (grid spacing).
	 *
	 * @param gridId  the grid identifier (int)
     * @return the grid spacing
	 */
	public double[] getGridSpacing(final int gridId);
	
	
	/** 
	 * Get the origin of the computational grid.
	 *
	 * @param gridId  the grid identifier (int)
     * @return the grid origin
	 */
	public double[] getGridOrigin(final int gridId);
	
}
