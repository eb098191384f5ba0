package bmi;

/**
 * The Basic Model Interface (BMI) getter interface.
 * <p/>
 * This interface contains the functionality that a BMI should implement for
 * getting values of model variables -- both model input and model outputs.
 * 
 */

public interface BmiGetter {
	
	/**
	 * Get a copy of values of the given variable.
	 * This is a getter for the multi-dimensional case.
	 * 
	 * @param varName
	 * @return The requested values.
	 */
	public <T> T getValue(String varName);
	  
	  
	/**
	 * Get a reference to values of the given variable.
	 * This is a getter for the multi-dimensional case.
	 * 
	 * @param varName
	 * @return A reference to the values.
	 */
	
	public <T> T getValueRef(String varName);
		
	/**
	 * Get values of the given variable at the specified indices.
	 * This is a getter for the multi-dimensional case.
	 * 
	 * @param varName
	 * @param indices
	 * @return The values at the specified indices.
	 */
	public <T> T getValueAtIndices(String varName, int[] indices);

	
}
