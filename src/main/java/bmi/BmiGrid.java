package bmi;

/**
 * The Basic Model Interface (BMI) grid interface.
 * <p/>
 * This interface contains the functionality that a BMI should implement for
 * model grids -- to describe the spatial discretization of the model
 * domain.
 * 
 */
public interface BmiGrid {

	
	/**
	 * Get the dimension of the computational grid.
	 *
	 * @param gridId  the grid identifier (int)
     * @return the rank
	 */
	public int getGridRank(final int gridId);

	
	/**
	 * Get the total number of elements in the computational grid.
	 *
	 * @param gridId  the grid identifier (int)
     * @return the size
	 */
	public int getGridSize(final int gridId);

	
	/**
	 * Get the grid type as a string.
	 *
	 * @param gridId  the grid identifier (int)
     * @return the string value of grid type
	 */
	public String getGridType(final int gridId);

}
