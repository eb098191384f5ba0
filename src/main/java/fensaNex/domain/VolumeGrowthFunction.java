package fensaNex.domain;

import org.apache.commons.math3.analysis.UnivariateFunction;

/**
 * Creates the function based on a certain volume that needs to be solved for a
 * diameter.
 * 
 */
public class VolumeGrowthFunction implements UnivariateFunction {
	/**
	 * formFactor, aboveCorr and belowCorr stay 0 until set. With a form factor of 0, value returns
	 * vFinal_m3 for every diameter.
	 */
	private String species;
	private double vFinal_m3;
	private double formFactor;
	private double aboveCorr;
	private double belowCorr;

	/**
	 * Initializes a new volume Function with the form factor being 0. Needs to be
	 * calibrated before value function is being used.
	 * 
	 * @param species   - the species of the plant
	 * @param vFinal_m3 - the target volume in m3
	 */
	public VolumeGrowthFunction(String species, double vFinal_m3) {
		this.species = species;
		this.vFinal_m3 = vFinal_m3;
	}

	/**
	 * A root of this function is a diameter in m whose form-factor-scaled cylinder volume equals
	 * vFinal_m3. The diameter is passed to the height function in cm, and the result is divided by
	 * 100, so that result is taken as cm.
	 */
	@Override
	public double value(double d_m) {
		// target volume minus the cylinder volume scaled by the form factor
		FunctionService functionService = FunctionService.getInstanceFor(this.species);
		return this.vFinal_m3 - this.formFactor * Math.PI / 4.0 * Math.pow(d_m, 2)
				* functionService.invokeHeightFunction(this.species, d_m * 100, aboveCorr, belowCorr) / 100.0;
	}

	public void setSpecies(String species) {
		this.species = species;
	}

	public void setvFinal_m3(double vFinal_m3) {
		this.vFinal_m3 = vFinal_m3;
	}

	public void setAboveCorr(double aboveCorr) {
		this.aboveCorr = aboveCorr;
	}

	public void setBelowCorr(double belowCorr) {
		this.belowCorr = belowCorr;
	}

	public void setFormFactor(double formFactor) {
		this.formFactor = formFactor;
	}
}
