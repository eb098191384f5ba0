package bmi;

/**
 * Interface for structured quadrilateral grids. Its shape and coordinate getters have the same
 * signatures as the rectilinear ones, so in BMI one method implements all of them.
 */
public interface BmiGridStructuredQuad extends BmiGrid{
	
	/**
	 * Get dimensions of the computational grid.
	 * 
	 * @param gridId
	 * @return the grid dimensions
	 */
	public int[] getGridShape(final int gridId);
	

	
	/**
	 * Get the distance between nodes of the computational grid.
	 * 
	 * @param gridId the grid identifier
	 * @return the grid spacing
	 */
	public double[] getGridX(final int gridId);
	
	
	/**
	 * Get the distance between nodes of the computational grid.
	 * 
	 * @param gridId the grid identifier
	 * @return the grid spacing
	 */
	public double[] getGridY(final int gridId);
	
	
	/**
	 * Get the distance between nodes of the computational grid.
	 * 
	 * @param gridId the grid identifier
	 * @return the grid spacing
	 */
	public double[] getGridZ(final int gridId);
}
