package bmi;

/**
 * The Basic Model Interface (BMI) variable interface.
 * 
 * <p>
 * This interface contains the functionality that a BMI should implement for
 * model variables -- data types, sizes, etc.
 * 
 */
public interface BmiVars {
	
	/**
	 * Data-types, stored as a string giving the Java primitive data
	 * type.
	 * 
	 * @param varName
	 * @return what kind of int, or whatever the type is.    
	 */
	public String getVarType(String varName);
	
	
	/**
	 * The unit of the values of a variable.
	 * 
	 * @param varName
	 */
	public String getVarUnits(String varName);
	
	
	/**
	 * Total number of bytes used by a single array element
	 *  
	 * @param varName
	 * @return the item size in bytes
	 */
	public int getVarItemsize(String varName);
	
	
	/**
	 * Total number of bytes required to store the array.
	 * @param varName
	 * @return the total size in bytes
	 */
	public int getVarNbytes(String varName);
	
	
	/**
	 * Get the id of the computational grid on which the given variable is defined.
	 * Used for distinguishing computational grids in multi-grid systems, or
	 * models that use multiple grids - for example, multiple meshes in a finite element
	 * model.
	 * 
	 * @param varName
	 * @return the grid id
	 */
	public int getVarGrid(String varName);
}
