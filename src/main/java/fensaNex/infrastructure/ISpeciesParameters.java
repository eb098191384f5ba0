/*
 * Declares one species' parameter record. It has read accessors for growth, height, crown, seed
 * and dispersal values, and setters for the aboveground and belowground growth pairs and a few
 * thresholds, so callers can change a species' values while a run is going on.
 */
package fensaNex.infrastructure;

import java.util.HashMap;

public interface ISpeciesParameters {

	/**
	 * getName and getSpecName are declared separately, and the interface does not say whether they
	 * return the same text.
	 */
	String getName();

	public double getImax();


	public double getImin();


	public double getA();


	public double getB();


	/**
	 * Each _below accessor mirrors the unsuffixed accessor with the same letter, giving a second
	 * value set next to the first.
	 */
	public double getImax_below();


	public double getImin_below();


	public double getA_below();


	public double getB_below();


	public double getvThreshold_m3();


	public void setvThreshold_m3(double vThreshold_m3);


	public double getSustainability_yrs();


	public void setSustainability_yrs(double sustainability_yrs);


	public double getDominantFraction();


	public void setDominantFraction(double dominantFraction);


	public double getHeightDiffForCutting_cm();


	public void setHeightDiffForCutting_cm(double heightDiffForCutting_cm);


	/**
	 * Seed mass and seed density have no setters here, so through this interface they can only be
	 * read.
	 */
	public double getkSeedMass_g();


	public double getSeedDensity_per_m2();


	/**
	 * @return the myID
	 */
	public int getMyID();


	/**
	 * @return the growthParameters_per_type
	 */
	public HashMap<String, Double> getGrowthParameters();


	/**
	 * @return the heightParameters_per_type
	 */
	public HashMap<String, Double> getHeightParameters();


	/**
	 * @return the m_specName
	 */
	public String getSpecName();


	/**
	 * @return the m_numberDispergulesPerFlower
	 */
	public double getNumberDispergules();


	/**
	 * @return the m_formFactor
	 */
	public double getFormFactor();


	/**
	 * @return the m_terminalVelocity_m_per_s
	 */
	public double getTerminalVelocity_m_per_s();


	public double getSeedWidth_mm();


	/**
	 * @return the m_dragCoefficient
	 */
	public double getDragCoefficient();


	void setImax(double value);


	void setImax_below(double value);


	void setImin(double value);


	void setImin_below(double value);


	void setA(double value);


	void setA_below(double value);


	void setB(double value);


	void setB_below(double value);


	double getHmaxUnderComp();


	void setHmaxUnderComp(double value);


	double getCrownPlasticity();

	double getRevCrownPlasticity();


	void setCrownPlasticity(double plasticity);

	void setRevCrownPlasticity(double reversePlasticity);


}
