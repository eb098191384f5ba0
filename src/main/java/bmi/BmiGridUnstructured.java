package bmi;

/**
 * The Basic Model Interface (BMI) grid interface for UNSTRUCTURED grids.
 * <p/>
 * This interface contains the functionality that a BMI should implement for
 * model grids -- to describe the spatial discretization of the model
 * domain.
 *
 */
public interface BmiGridUnstructured extends BmiGrid{
		
	
	/**
	 * Get the distance between nodes of the computational grid to the origin.
	 * 
	 * @param gridId the grid identifier
	 * @return the x-coord of each grid node (x')
	 */
	public double[] getGridX(final int gridId);
	
	/**
	 * Get the distance between nodes of the computational grid to the origin.
	 * 
	 * @param gridId the grid identifier
	 * @return the y-coord of each grid node (y')
	 */
	public double[] getGridY(final int gridId);
	
	/**
	 * Get the distance between nodes of the computational grid to the origin.
	 * 
	 * @param gridId the grid identifier
	 * @return the z-coord of each grid node (z')
	 */
	public double[] getGridZ(final int gridId);
	
	
	/**
	 * Get a list of the nodes connected by the edges.
	 * 
	 * <p>
     * Edges are at their simplest an undirected list of integers, pairs 
     * describing the edges, collected into a 2-dim list or
     * collapsed into a 1-dim list.
     * 
	 * @param gridId the grid identifier
	 * @return the int 2-element pairs of node connections (2 x n)
	 */
	public int[] getGridConnectivity(final int gridId);
	
	
	/**
	 * Get an array of offsets for the length of each face within the grid.
	 * 
	 * @param gridId the grid identifier
	 * @return the length of each facet (offsets)
	 */
	public int[] getGridOffset(final int gridId);	
	
	
}
