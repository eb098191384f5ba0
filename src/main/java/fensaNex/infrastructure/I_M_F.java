/*
 * Declares the model-wide settings a run reads: grid sizes, environment, nutrient and salinity
 * types and maxima, dispersal and disturbance settings, species lists, Excel and GIS input paths,
 * and the time step. It adds setters for the few values that may change during a run.
 * II_M_FFactory returns instances of this type built from Repast Parameters.
 */
package fensaNex.infrastructure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import repast.simphony.parameter.Parameters;

public interface I_M_F {

	/**
	 * getParameters returns a String, not the Repast Parameters object that setParameters takes.
	 */
	public String getParameters();

	public double getGroundLevel();

	/**
	 * X and Y have setters but Z does not, so through this interface only the horizontal extent
	 * can be changed.
	 */
	public int getXdim();

	public void setXdim(int xdim);

	public int getYdim();

	public void setYdim(int ydim);

	public int getZdim();

	public String getVersion();

	public boolean isCrownShift();

	public double getEnvironmentalThresholdTree();

	public double getFacilitation();

	public double getPhysiologicalPlasticity();

	public double getPhysiologicalPlasticityThreshold();

	public String getInterSpeciesPlasticityOnly();

	public String getDispersalMode();

	public double getShapeFactor();

	public double getScaleFactor();

	/**
	 * Species names come as a list and initial counts as a map keyed by name, while
	 * getSpeciesNamesInitialNumbers returns a single String instead.
	 */
	public ArrayList<String> getSpeciesNames();

	public HashMap<String, Integer> getSpeciesInitialNumbers();

	public String getEnvType();

	public String getBelowgroundEnvType();

	public double getEnvironmentMax();

	public double getEnvironmentMaxBelow();

	public double getDisturbanceFrequency_per_yr();

	public double getDisturbanceIntensity();

	public String getExcelPath();

	public String getGisSalinityPath();

	public String getGisSurvivalPath();

	public boolean isGisUse();

	public boolean isExcelUse();

	public String getSpeciesNamesInitialNumbers();

	public ISpeciesParameters getSpeciesParametersFor(String name);

	/**
	 * These two flags have matching setters; what sets or clears them during a run is left to
	 * implementations.
	 */
	public boolean isUpdateParameters();

	public boolean isUpdateEnvironment();

	public void setUpdateParameters(boolean updateParameters);

	public void setUpdateEnvironment(boolean updateEnvironment);

	public void setParameters(Parameters parameters);

	public double getCoppiceHeight_m();

	public double getMinCoppiceRadius_m();

	public double getMaxCoppiceRadius_m();

	public double getBelowgroundReserveFraction();

	public double getSurvivingMeristems_per_m();

	public String getNutrientFunction();

	public String getSalinityFunction();

	public double getWoodDensity_t_per_m3();

	public String getNutrientType();

	public String getSalinityType();

	public double getNutrientMax();

	public double getSalinityMax();

	public void setFacilitation(double facilitation);

	public double getRbhMin_m();

	public void setRbhMin_m(double rbhMin_m);

	public double getWeibullScale();

	public void setWeibullScale(double weibullScale);

	public double getWeibullShape();

	public void setWeibullShape(double weibullShape);

	public int getRun();

	public void setRun(int run);

	public int getSimTime();

	public List<String> getListOfExcelFiles();

	public List<Double> getListOfPhosphorusLevels();

	public boolean isRunForward();

	public void setRunForward(boolean runForward);

	public double getdT_yrs();

	public boolean getScheduledMethodStartIntervalEdit();

}
