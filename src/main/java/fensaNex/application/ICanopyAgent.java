/*
 * Contract for the canopy statistics of one species. updateCanopy takes the sorted plant list and
 * the model settings. Getters then give stand measures: top-height and top-diameter values,
 * quadratic mean diameter, a Gini index of diameters, basal area, volume and density. There are
 * also dead counts and volumes, competition averages and trunk to crown-center distances. reset
 * takes a species number.
 */
package fensaNex.application;

import java.util.ArrayList;

import fensaNex.infrastructure.I_M_F;

public interface ICanopyAgent {
	public void updateCanopy(ArrayList<PairKeyPlantAgent> plantList, I_M_F mf);

	public int getCountDead();

	public void setCountDead(int countDead);

	public double getDeadV_m3();

	public void setDeadV_m3(double deadV_m3);

	public double getDbh100_m();

	public double getDq_m();

	public double getGiniDBH();

	public double getH100_m();
	
	public double getH_m();

	public double getSba_m2();

	public double getV_m3();

	public double getDensity_per_ha();

	public String getSpecName();

	public void reset(int specNumber);

	public double getAvgIntraSpeciesCompetition();

	public void setAvgIntraSpeciesCompetition(double avgIntraSpeciesCompetition);

	public double getAvgInterSpeciesCompetition();

	public void setAvgInterSpeciesCompetition(double avgInterSpeciesCompetition);

	public ArrayList<Double> getAvgCompetitionBySpecies();

	public void setAvgCompetitionBySpecies(ArrayList<Double> avgCompetitionBySpecies);

	public ArrayList<Double> getAvgNormCompetitionBySpecies();

	public void setAvgNormCompetitionBySpecies(ArrayList<Double> avgNormCompetitionBySpecies);
	
	/**
	 * Distances are added one at a time and read back together as a list.
	 */
	public void addDistancesTrunksCrownCenters_m(double distance);
	
	public ArrayList<Double> getDistancesTrunksCrownCenters_m();
}
