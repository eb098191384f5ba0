package bmi;

/**
 * The Basic Model Interface (BMI) basic interface.
 * <p/>
 * This interface contains the base of functionality that a BMI should implement.
 * 
 */
public interface BmiBase {
	
	/**
	 * Perform startup tasks for the model.
	 * <p />
     *<strong>This method must be called before performing the first
     * model update, before the first call to updateUntil() or
     * updateFrac().</strong> <em>This method may be called more than
     * once with new configuration files, but no guarantee is made
     * that data will persist across any re-initialization - this is
     * model dependent.</em>
	 * 
	 * @param configFile name of the configuration file to read
	 *  (if only a single required config file then just give name).
	 */
	public void initialize(String configFile);   
	
	/**
	 * Perform startup tasks for the model.
	 * <p />
     *<strong>This method must be called before performing the first
     * model update, before the first call to updateUntil() or
     * updateFrac().</strong> <em>This method may be called more than
     * once with new configuration files, but no guarantee is made
     * that data will persist across any re-initialization - this is
     * model dependent.</em>
	 */
	public void initialize();
	
	/**
	 *  Advance model by one unit of TIME in model-specified UNITS.
	 * <p />
	 * <em>This method should rarely be called by users.</em>
	 */
	public void update(); 	
	
	/**
	 * Update model to specified time (value should be model time).
     * 
	 * @param time      time to advance to.
	 */	
	public void updateUntil(double time);
	
	/**
     * Advance the model by a fraction of a time step.
     *
     * @param timeFraction fraction of a time step to advance by
     */
    public void updateFrac(double timeFraction);
    

    /**
     * Perform teardown tasks for the model.
     * <p />
     * Perform all tasks that take place after exiting the main
     * model loop. This typically includes deallocating memory,
     * closing files and printing reports.
     */
    public void finalize();
}
