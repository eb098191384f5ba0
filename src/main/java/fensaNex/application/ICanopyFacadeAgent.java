/*
 * Contract for a facade over the canopy statistics of the whole stand and of three species slots,
 * spec1 to spec3. updateCanopies takes the plant list, and the getters then report the results.
 * Each slot repeats the stand measures plus dead counts and volumes, intra and inter-species
 * competition averages, and raw and normalized competition by each slot on it. getTotal and
 * getModelParameters give text summaries, and reset takes no argument.
 */
package fensaNex.application;

import java.util.ArrayList;

public interface ICanopyFacadeAgent {
	/**
	 * Unlike the single-species contract, no model settings are passed here.
	 */
	void updateCanopies(ArrayList<PairKeyPlantAgent> plantList);
	
	double getDbh100_m();
	double getH100_m();
	double getDq_m();
	double getSba_m2();
	double getV_m3();
	double getDensity_per_ha();
	
	int getCountDead();
	void setCountDead(int countDead);
	double getDeadV_m3();
	void setDeadV_m3(double deadV_m3);
	

	/**
	 * The getters from here to the next blank line are the spec1 slot; the spec2 and spec3 blocks
	 * mirror it.
	 */
	double getDbh100_spec1_m();
	double getH100_spec1_m();
	double getDq_spec1_m();
	double getSba_spec1_m2();
	double getV_spec1_m3();
	double getDensity_spec1_per_ha();
	
	int getCountDead_spec1();
	void setCountDead_spec1(int countDead);
	double getDeadV_spec1_m3();
	void setDeadV_spec1_m3(double deadV);
	
	double getAvgIntraSpeciesCompetition_spec1();
	double getAvgInterSpeciesCompetition_spec1();
	/**
	 * Read "specX_on_spec1" as competition from slot X acting on slot 1, making a three by three
	 * table across the three blocks.
	 */
	double getAvgCompetition_spec1_on_spec1();
	double getAvgCompetition_spec2_on_spec1();
	double getAvgCompetition_spec3_on_spec1();
	double getAvgNormCompetition_spec1_on_spec1();
	double getAvgNormCompetition_spec2_on_spec1();
	double getAvgNormCompetition_spec3_on_spec1();
	

	double getDbh100_spec2_m();
	double getH100_spec2_m();
	double getDq_spec2_m();
	double getSba_spec2_m2();
	double getV_spec2_m3();
	double getDensity_spec2_per_ha();
	
	int getCountDead_spec2();
	void setCountDead_spec2(int countDead);
	double getDeadV_spec2_m3();
	void setDeadV_spec2_m3(double deadV);
	
	double getAvgIntraSpeciesCompetition_spec2();
	double getAvgInterSpeciesCompetition_spec2();
	double getAvgCompetition_spec1_on_spec2();
	double getAvgCompetition_spec2_on_spec2();
	double getAvgCompetition_spec3_on_spec2();
	double getAvgNormCompetition_spec1_on_spec2();
	double getAvgNormCompetition_spec2_on_spec2();
	double getAvgNormCompetition_spec3_on_spec2();
	

	double getDbh100_spec3_m();
	double getH100_spec3_m();
	double getDq_spec3_m();
	double getSba_spec3_m2();
	double getV_spec3_m3();
	double getDensity_spec3_per_ha();
	
	int getCountDead_spec3();
	void setCountDead_spec3(int countDead);
	double getDeadV_spec3_m3();
	void setDeadV_spec3_m3(double deadV);
	
	double getAvgIntraSpeciesCompetition_spec3();
	double getAvgInterSpeciesCompetition_spec3();
	double getAvgCompetition_spec1_on_spec3();
	double getAvgCompetition_spec2_on_spec3();
	double getAvgCompetition_spec3_on_spec3();
	double getAvgNormCompetition_spec1_on_spec3();
	double getAvgNormCompetition_spec2_on_spec3();
	double getAvgNormCompetition_spec3_on_spec3();
	
	public String getTotal();
	
	public void reset();
	
	double getH_m();
	
	double getH_spec1_m();
	double getH_spec2_m();
	double getH_spec3_m();
	
	public String getModelParameters();
	
	/**
	 * The first adder feeds the whole-stand list and the others the per-slot lists, each read back
	 * by the matching getter.
	 */
	void addDistancesTrunkCrownCenters_m(double distance);
	void addDistancesTrunkCrownCenters_spec1_m(double distance);
	void addDistancesTrunkCrownCenters_spec2_m(double distance);
	void addDistancesTrunkCrownCenters_spec3_m(double distance);
	public ArrayList<Double> getDistancesTrunkCrownCenters_m();
	public ArrayList<Double> getDistancesTrunkCrownCenters_spec1_m();
	public ArrayList<Double> getDistancesTrunkCrownCenters_spec2_m();
	public ArrayList<Double> getDistancesTrunkCrownCenters_spec3_m();
}
