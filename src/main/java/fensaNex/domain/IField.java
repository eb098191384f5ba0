/*
 * Contract for a plant's field of neighbours, combining component, 2D position, 3D movement and
 * bounding-rectangle roles with influence radius, intensity constants, competition tallies and an
 * intersection map. FON reads the radius and constants of two fields to integrate how much of a
 * neighbour's field covers another.
 */
package fensaNex.domain;

import java.util.ArrayList;
import java.util.Map;

import fensaNex.infrastructure.I_M_F;

public interface IField extends IPlantComponent,
								ILocatedIn2D,
								IMovedIn3D,
								IMBR  {
	
	public FON_Type getType(); 
	public Plant_Type getPlantType();
	
	public void computeR(I_M_F mf);
	public void computeR(double localEnv, I_M_F mf); 
	public double localI(double r);
	/**
	 * FON treats two fields as not overlapping when their centres lie farther apart than the sum
	 * of both values.
	 */
	public double getM_R(); // maximum influence range
	
	public double getM_lastI();
	public void setM_lastI(double lastI);
	
	public double distXY(double x, double y);
	public double sqr_distXY(double x, double y);
	public double r();
	/**
	 * FON subtracts the squared centre distance from this value when computing each ring's angle.
	 */
	public double rr();
	
	public double area();
	
	/**
	 * Within this radius FON uses a flat intensity of getImax() minus getImax_adder(); beyond it,
	 * exponential terms built from getM_c, getM_CTKR and getM_K.
	 */
	public double getM_rbh();  
	public double getM_c(); 
	
	public double getM_C();
	public double getM_CTKR();
	public double getM_K(); 
	public double getM_MFNI(); 
	
	public boolean isAtBorder(); // shows if plant is close enough to the plot border to cut-off unused space around the field
	public void 	setAtBorder (boolean atBorder);

	public double getImax();
	public double getImax_adder();
	public double getImin();	
	
	// region affected by field
	public Map<IntensityField, Double> getIntersectingFields();
	public void setIntersectingFields(Map<IntensityField, Double> intersectingFields);
	
	public double[] getXLimits();
	public double[] getYLimits();	
	
	public void     normalize(); // normalizes according to an appropriate equation

	public double getIntraSpeciesCompetition();
	public void setIntraSpeciesCompetition(double intraSpeciesCompetition);

	public double getInterSpeciesCompetition();
	public void setInterSpeciesCompetition(double interSpeciesCompetition);
	
	public ArrayList<Double> getCompetitionBySpecies();
	public void setCompetitionBySpecies(ArrayList<Double> compBySpecies);
	
	public double getIntegralOfIntensity();
	public void updateIntegralOfIntensity();

	public void setM_rbh(double rbh);

	public boolean isLocked();
	public void setLocked(boolean locked);
 
	public double getM_h_cm();
	public void setM_h_cm(double h_cm);
	
}
