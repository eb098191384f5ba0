package bmi;

/**
 * The Basic Model Interface (BMI) grid interface for RECTILINEAR grids.
 * <p/>
 * This interface contains the functionality that a BMI should implement for
 * model grids -- to describe the spatial discretization of the model
 * domain.
 * 
 */
public interface BmiGridRectilinear extends BmiGrid {
	
	/**
	 * Get dimensions of the computational grid.
	 *
	 * @param gridId  the grid identifier (int)
     * @return the shape
	 */
	public int[] getGridShape(final int gridId);  //uncertain. returning int[].., or taking a param that is?
	
	
	/**
	 * Get the distance between nodes of the computational grid.
	 *
	 * @param gridId  the grid identifier (int)
     * @return the spacing
	 */
	public double[] getGridX(final int gridId);
	
	
	/**
	 * Get the distance between nodes of the computational grid.
	 *
	 * @param gridId  the grid identifier (int)
     * @return the spacing
	 */
	public double[] getGridY(final int gridId);
	
	
	/**
	 * Get the distance between nodes of the computational grid.
	 *
	 * @param gridId  the grid identifier (int)
     * @return the spacing
	 */
	public double[] getGridZ(final int gridId);
	
	
	
}
