/*
 * Keeps one stand summary per species name and recomputes it from a list of trees sorted by
 * descending diameter. The summary holds density, dominant-tree diameter and height, quadratic
 * mean diameter, mean height, basal area and volume per hectare, a Gini coefficient of diameters,
 * and per-tree competition means weighted by each field's intensity integral. Instances live in a
 * static registry keyed by species name. The plot area is static, so all species share the area
 * last set by a new instance or by setArea_ha. Dead-tree counts, dead volume and trunk-to-crown
 * distances are only filled in from outside.
 */
package fensaNex.application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import fensaNex.domain.IField;
import fensaNex.domain.IPlant;
import fensaNex.infrastructure.I_M_F;

public class CanopyAgent implements ICanopyAgent {
	
	private double dbh100_m;
	private double h100_m;
	private double h_m;
	private double dq_m;
	private double sba_m2;
	private double v_m3;//live trees only
	private double density_per_ha;
	private int countDead;
	private double deadV_m3;
	private double giniDBH;
	private double avgIntraSpeciesCompetition;
	private double avgInterSpeciesCompetition;
	private ArrayList<Double> avgCompetitionBySpecies;
	private ArrayList<Double> avgNormCompetitionBySpecies;
	private ArrayList<Double> distancesTrunksCrownCenters;
	
	/**
	 * Static, so it is shared by all species and overwritten by every updateCanopy call.
	 */
	private static int dominantN;
	private static double area_ha;
	private static HashMap<String, CanopyAgent> instances = new HashMap<>();
	/**
	 * Counter across all instances, so IDs run 1, 2, … in creation order.
	 */
	private static int speciesID;
	private String specName;
	private int myID;
	
	private CanopyAgent(String specName, int area_m2) {		
		this.specName = specName;
		speciesID++;
		this.myID = speciesID;
		CanopyAgent.area_ha = area_m2 / 10000.0;
		this.distancesTrunksCrownCenters = new ArrayList<Double>();
	}
	
	/**
	 * area_m2 is used only when a new instance is created; a later call with another area returns
	 * the cached instance and leaves the area unchanged.
	 */
	public static ICanopyAgent getInstanceFor(String specName,int area_m2) {
		CanopyAgent c;
		if(instances.containsKey(specName)){
			c = instances.get(specName);
		} else{
			c = new CanopyAgent(specName,area_m2);
			instances.put(specName, c);
		}
		return c;
	}
	@Override
	public void updateCanopy(ArrayList<PairKeyPlantAgent> descendingPlantList,I_M_F mf){
		ArrayList<PairKeyPlantAgent> ascendingPlantList = new ArrayList<>(descendingPlantList);
		int specNumber = mf.getSpeciesNames().size();
		// The sorted copy only feeds the Gini double loop, which visits every pair, so its order
		// does not change the sum.
		Collections.sort(ascendingPlantList);
		int M = descendingPlantList.size();
		this.density_per_ha = M / area_ha;
		double sumDBH_m = 0;
		double sumDBHsq_m2 = 0;
		double sumH_m = 0;
		double sumVol_m3 = 0;
		double sumDBH100sq_m2 = 0;//these use only the dominant trees
		double sumH100_m = 0;
		this.resetCompetition(specNumber);
		this.giniDBH = 0;
		// dominant trees: biggest 20 % of the stand, at most 100
		dominantN = (int) Math.ceil(0.2 * M);
		dominantN = Math.min(100, dominantN);
		int i = 0;
		for(PairKeyPlantAgent pair:descendingPlantList){
			IPlant p = pair.getValue().getMyPlant();
			String species = p.getSpecies();
			double formFactor = mf.getSpeciesParametersFor(species).getFormFactor();
			double dbh_m = pair.getKey()/100.0;//pair key is dbh_cm
			double height_m = p.getHeight_cm()/100.0;
			// Form factor times basal area times height: dbh 0.3 m, height 20 m and factor 0.5
			// give 0.0707 × 20 × 0.5 ≈ 0.71 m³.
			double vol_m3 = formFactor * (Math.PI*(dbh_m*dbh_m)/4.0) * height_m;
			if(i < dominantN){
				sumDBH100sq_m2 += dbh_m * dbh_m;
				sumH100_m += height_m;
				i++;
			}
			// Sums |di − dj| over all ordered pairs, self-pairs adding zero, so the cost grows
			// with M².
			for(PairKeyPlantAgent pair2: ascendingPlantList){
				giniDBH += Math.abs(dbh_m - pair2.getKey()/100.0);
			}
			sumDBH_m += dbh_m;
			sumH_m += height_m;
			sumDBHsq_m2 += dbh_m*dbh_m;
			sumVol_m3 += vol_m3;
			IField abovegroundField = p.getAbovegroundField();
			IField belowgroundField = p.getBelowgroundField();
			this.updateCompetition(abovegroundField,belowgroundField,specNumber);
		}
		double dbh_avg_m = sumDBH_m / M; 
		// Root mean square diameter of the dominant trees only.
		this.dbh100_m = Math.sqrt(sumDBH100sq_m2 / dominantN);
		this.h100_m = sumH100_m / dominantN;
		this.dq_m = Math.sqrt(sumDBHsq_m2 / M);
		this.h_m = sumH_m / M;
		// Dividing by area_ha scales to per hectare; 2500 m² is 0.25 ha, a factor of 4.
		this.sba_m2 = (1./area_ha) * Math.PI * sumDBHsq_m2 / 4.0;//stand basal area
		this.v_m3 = (1./area_ha) * sumVol_m3;//live trees only
		// For diameters 0.2 and 0.4 m the pair sum is 0.4, the mean is 0.3, and 0.4 / (2 × 4 ×
		// 0.3) ≈ 0.167.
		this.giniDBH = giniDBH/(2.0 * M* M * dbh_avg_m);
		this.avgIntraSpeciesCompetition /= M;
		this.avgInterSpeciesCompetition /= M;
		for(int m = 0; m < this.avgCompetitionBySpecies.size(); m++){
			this.avgCompetitionBySpecies.set(m, this.avgCompetitionBySpecies.get(m)/M);
			this.avgNormCompetitionBySpecies.set(m, this.avgNormCompetitionBySpecies.get(m)/M);//TODO normalize
		}
		
	}
	public void resetDistancesTrunksCrownCenters(){
		this.distancesTrunksCrownCenters =  new ArrayList<Double>();
	}
	/**
	 * Lists are refilled with one zero per species, so updateCompetition can add to each slot by
	 * index; new lists replace the old ones, so references taken earlier stop seeing updates.
	 */
	private void resetCompetition(int specNumber) {
		this.avgIntraSpeciesCompetition = 0;
		this.avgInterSpeciesCompetition = 0;
		this.avgNormCompetitionBySpecies = new ArrayList<Double>();
		this.avgCompetitionBySpecies = new ArrayList<Double>();
		for(int i = 0; i < specNumber;i++){
			this.avgCompetitionBySpecies.add(0.0);
			this.avgNormCompetitionBySpecies.add(0.0);
		}
	}
	/**
	 * Both fields must supply at least specNumber per-species values. Weighted sums use each
	 * field's intensity integral; the norm list adds the raw per-species values.
	 */
	private void updateCompetition(IField abovegroundField, IField belowgroundField, int specNumber) {
		double abovegroundIntegral = abovegroundField.getIntegralOfIntensity();
		double belowgroundIntegral = belowgroundField.getIntegralOfIntensity();
		this.avgIntraSpeciesCompetition = this.avgIntraSpeciesCompetition
				+ abovegroundIntegral * abovegroundField.getIntraSpeciesCompetition() 
				+ belowgroundIntegral * belowgroundField.getIntraSpeciesCompetition();
		this.avgInterSpeciesCompetition = this.avgInterSpeciesCompetition
				+ abovegroundIntegral * abovegroundField.getInterSpeciesCompetition()
				+ belowgroundIntegral * belowgroundField.getInterSpeciesCompetition();
		for(int i = 0; i < specNumber; i ++){
			this.avgCompetitionBySpecies.set(i,this.avgCompetitionBySpecies.get(i)+
					abovegroundIntegral * abovegroundField.getCompetitionBySpecies().get(i)
					+ belowgroundIntegral * belowgroundField.getCompetitionBySpecies().get(i));
			this.avgNormCompetitionBySpecies.set(i, this.avgNormCompetitionBySpecies.get(i)+
					abovegroundField.getCompetitionBySpecies().get(i)
					+ belowgroundField.getCompetitionBySpecies().get(i));	
		}
		
	}
	public int getCountDead() {
		return countDead;
	}
	public void setCountDead(int countDead) {
		this.countDead = countDead;
	}
	public double getDbh100_m() {
		return dbh100_m;
	}
	public double getDq_m() {
		return dq_m;
	}
	public double getGiniDBH() {
		return giniDBH;
	}
	public double getH100_m() {
		return h100_m;
	}
	public double getH_m() {
		return h_m;
	}
	public double getSba_m2() {
		return sba_m2;
	}
	public double getV_m3() {
		return v_m3;
	}
	public double getDensity_per_ha() {
		return density_per_ha;
	}
	public static double getArea_ha() {
		return area_ha;
	}
	public static void setArea_ha(double area_ha) {
		CanopyAgent.area_ha = area_ha;
	}

	public String getSpecName() {
		return specName;
	}

	/**
	 * Clears every metric except the trunk-to-crown distances, which only
	 * resetDistancesTrunksCrownCenters clears.
	 */
	public void reset(int specNumber) {
		this.dbh100_m = 0;
		this.h100_m = 0;
		this.dq_m = 0;
		this.sba_m2 = 0;
		this.v_m3 = 0;//live trees only
		this.giniDBH = 0;
		this.density_per_ha = 0;
		this.countDead = 0;
		this.deadV_m3 = 0;
		this.resetCompetition(specNumber);		
	}
	public double getAvgIntraSpeciesCompetition() {
		return avgIntraSpeciesCompetition;
	}
	public void setAvgIntraSpeciesCompetition(double avgIntraSpeciesCompetition) {
		this.avgIntraSpeciesCompetition = avgIntraSpeciesCompetition;
	}
	public double getAvgInterSpeciesCompetition() {
		return avgInterSpeciesCompetition;
	}
	public void setAvgInterSpeciesCompetition(double avgInterSpeciesCompetition) {
		this.avgInterSpeciesCompetition = avgInterSpeciesCompetition;
	}
	public ArrayList<Double> getAvgCompetitionBySpecies() {
		return avgCompetitionBySpecies;
	}
	public void setAvgCompetitionBySpecies(ArrayList<Double> avgCompetitionBySpecies) {
		this.avgCompetitionBySpecies = avgCompetitionBySpecies;
	}
	public ArrayList<Double> getAvgNormCompetitionBySpecies() {
		return avgNormCompetitionBySpecies;
	}
	public void setAvgNormCompetitionBySpecies(ArrayList<Double> avgNormCompetitionBySpecies) {
		this.avgNormCompetitionBySpecies = avgNormCompetitionBySpecies;
	}

	public double getDeadV_m3() {
		return deadV_m3;
	}

	public void setDeadV_m3(double deadV_m3) {
		this.deadV_m3 = deadV_m3;
	}
	@Override
	public void addDistancesTrunksCrownCenters_m(double dist) {
		this.distancesTrunksCrownCenters.add(dist);
	}
	@Override
	public ArrayList<Double> getDistancesTrunksCrownCenters_m() {
		return this.distancesTrunksCrownCenters;
	}

}
