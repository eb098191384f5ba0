package bmi;

/**
 * The Basic Model Interface (BMI) setter interface.
 * <p/>
 * This interface contains the functionality that a BMI should implement for
 * setting values of model variables -- model input only
 * 
 */

public interface BmiSetter {
	
	/**
	 * Set float-type JAVA.double values.
	 * @param varName
	 * @param src
	 */
	public void setValue(String varName, double[] src);
	
	/**
	 * Set int-type values.
	 * @param varName
	 * @param src
	 */
	public void setValue(String varName, int[] src);

  
	/**
	 * Set string-type values.
	 * @param varName
	 * @param src
	 */
	public void setValue(String varName, String[] src);
	
	
	/**
	 * Set copies of values of the given variable.
	 * This is a setter for the multi-dimensional case.
	 *   
	 * @param name
	 * @param inds
	 * @param src
	 */
	public void setValueAtIndices(String name, int[] inds, double[] src);
	
	  
	/**
	 * Set copies of values of the given variable.
	 * This is a setter for the multi-dimensional case.
	 *   
	 * @param name
	 * @param inds
	 * @param src
	 */
	public void setValueAtIndices(String name, int[] inds, int[] src);
	

	/**
	 * Set string values of the given variable at the specified indices.
	 * 
	 * @param name
	 * @param inds
	 * @param src
	 */

  public void setValueAtIndices(String name, int[] inds, String[] src);
	
}
