package bmi;

/**
 * The Basic Model Interface (BMI) model information interface.
 * <p/>
 * This interface contains the functionality that a BMI should implement for
 * model information.
 * 
 */
public interface BmiInfo {
	
	/**
	 * The name of the component.
	 * 
	 * @return the component name
	 */
	public String getComponentName();

	
	/**
	 * List of input variable names for the model (this is the list of
	 * possible names that <strong>can</strong> be provided to the model by
	 * another model or a controlling framework).
	 * 
	 * @return the input variable names
	 */
	public String[] getInputVarNames();
	
	
	/**
	 * Length of the list getInputVarNames()
	 * 
	 * Don't forget to manually specify here how long the list of 
	 * input variables is! It will need to update this if ever 
	 * you add a new one.
	 * 
	 * @return the number of input variables
	 */
	public int getInputVarNameCount();

	
	/**
	 * List of output variable names for the model (this is the list of
	 * possible names that <strong>can</strong> be obtained by another model
	 * or a controlling framework).
	 * 
	 * @return the output variable names
	 */
	public String[] getOutputVarNames();		
	
	
	/**
	 * Length of the list getOutputVarNames()
	 * 
	 * Don't forget to manually specify here how long the list of 
	 * output variables is! It will need to update this if ever 
	 * you add a new one.
	 * 
	 * @return the number of output variables
	 */
	public int getOutputVarNameCount();	
	
	
}
