/*
 * Expresses one backward growth step as a commons-math UnivariateFunction whose root is the
 * earlier diameter that grows to dFinal in a single increment; value() gets that increment from
 * FunctionService using the stored species and correction factors.
 */
package fensaNex.domain;

import org.apache.commons.math3.analysis.UnivariateFunction;

public class BackwardGrowthFunction implements UnivariateFunction {

	private String species;
	private double dFinal;
	private double aboveCorr;
	private double belowCorr;

    public BackwardGrowthFunction(String species, double dFinal) {
		this.species = species;
		this.dFinal = dFinal;
	}
    
    @Override
    public double value(double d) { 
    	FunctionService growthFunctionService = FunctionService.getInstanceFor(species);
		double deltaDBH = growthFunctionService.invokeGrowthFunction(species, d, aboveCorr, belowCorr);
    	// Zero at the sought diameter, e.g. dFinal 10, d 9.6, increment 0.4.
    	return dFinal - d - deltaDBH; 
    }

	public void setSpecies(String species) {
		this.species = species;
	}

	public void setdFinal(double dFinal) {
		this.dFinal = dFinal;
	}

	public void setAboveCorr(double aboveCorr) {
		this.aboveCorr = aboveCorr;
	}

	public void setBelowCorr(double belowCorr) {
		this.belowCorr = belowCorr;
	}
    
    
}
