package bmi;

/**
 * The Basic Model Interface (BMI) timing interface.
 * <p/>
 * This interface contains the functionality that a BMI should implement for
 * model timing.
 * 
 * <p>
 * Every model has a single "model time" in some model-selected unit.
 * 
 * 
 */
public interface BmiTime {

	/**
	 * Start time of the model.
	 *
	 * @return the start time
	 */
	public double getStartTime();
	
	
	/**
	 * Current time of the model.
	 *
	 * @return the current time
	 */
	public double getCurrentTime();
	
	
	/**
	 * End time of the model.
	 * 
	 * @return the end time
	 */
	public double getEndTime();
	
	
	/**
	 * Time step of the model.
	 * 
	 * @return the time step
	 */
	public double getTimeStep();
	
	
	/**
	 * Units of the model time.
	 * 
	 * @return the time units
	 */
	public String getTimeUnits();
	
	
}
