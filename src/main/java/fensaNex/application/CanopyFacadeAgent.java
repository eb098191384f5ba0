/*
 * Keeps one canopy aggregate for the whole plot and one per species name from mf, each built with
 * the product of the grid dimensions as its area. Each updateCanopies call sorts the plant pairs,
 * gives the full list to the total canopy, splits it by species into buckets paired by index with
 * the species canopies, then passes the per-species counts to checkForMonoculture, which prints
 * progress and ends the Repast run at a tick limit. The remaining accessors forward to the total
 * canopy or to species canopies at fixed indices 0, 1 and 2.
 */
package fensaNex.application;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

import fensaNex.infrastructure.I_M_F;

import repast.simphony.engine.environment.RunEnvironment;
import repast.simphony.engine.schedule.ISchedule;

public class CanopyFacadeAgent implements ICanopyFacadeAgent{

	/**
	 * Single shared facade, created by the first getInstance call and returned unchanged by every
	 * later call.
	 */
	private static volatile ICanopyFacadeAgent instance = null;
	private I_M_F mf;
	private ICanopyAgent canopy;
	/**
	 * Entry i belongs to the i-th name of mf.getSpeciesNames(), because the constructor adds them
	 * in that order; updateCanopies relies on this pairing when it hands bucket i to canopy i.
	 */
	private ArrayList<ICanopyAgent> species_specific_canopies;
	
	private CanopyFacadeAgent(I_M_F mfin) {
		this.mf = mfin;
		// The same area value is given to the total canopy and to every species canopy, so all of
		// them share one reference area.
		final int area_m2 = mf.getXdim() * mf.getYdim();
		this.canopy = CanopyAgent.getInstanceFor("Total", area_m2);
		
		species_specific_canopies = new ArrayList<>();
		for (String specName : mf.getSpeciesNames()) {
			ICanopyAgent species_specific_canopy = CanopyAgent.getInstanceFor(specName, area_m2);
			species_specific_canopies.add(species_specific_canopy);
		}
		
	}
	
	/**
	 * The argument is used only when no instance exists yet; after that, any other mf passed in is
	 * ignored.
	 */
	public static ICanopyFacadeAgent getInstance(I_M_F mfin){
		if (instance != null) {
			return instance;
		}
		instance = new CanopyFacadeAgent(mfin);
		return instance;
	}
	
	@Override
	public void updateCanopies(ArrayList<PairKeyPlantAgent> plantList) {

		final ArrayList<String> specNames = mf.getSpeciesNames();
		// reverseOrder relies on the natural ordering of PairKeyPlantAgent, so the pairs must be
		// Comparable; the sort reorders the caller's list in place.
		Comparator comparator = Collections.reverseOrder();
		Collections.sort(plantList, comparator);
		
		//Update total canopy agent first.
		canopy.updateCanopy(plantList,mf);
		
		final int listNo = specNames.size();
		// One bucket per species name, indexed like specNames and like species_specific_canopies.
		ArrayList<PairKeyPlantAgent>[] specPairLists = new ArrayList[listNo];
		for (int i=0;i<listNo;i++) {
			specPairLists[i] = new ArrayList<PairKeyPlantAgent>();
		}
		
		// Each pair is compared against every species name; a pair whose species matches no name
		// still counts in the total canopy but lands in no bucket.
		for (PairKeyPlantAgent pair : plantList) {
			for (String specName : specNames) {
				if (pair.getValue().getSpecies().equals(specName)) {
					int index = specNames.indexOf(specName);
					specPairLists[index].add(pair);
				}
			}
		}
		
		ArrayList<Integer> specCountList = new ArrayList<>();	
		int iCan = 0;
		// Assumes the species list has the same size and order as at construction; iCan walks the
		// buckets in step with the canopies, so specCountList entry i is the count for species i.
		for (ICanopyAgent can : species_specific_canopies) {
			// Keeps each bucket in the same descending order the total canopy received.
			Collections.sort(specPairLists[iCan], comparator);
			specCountList.add(specPairLists[iCan].size());
			can.updateCanopy(specPairLists[iCan], mf);
			iCan++;
		}
	
		// Runs after every canopy has been updated, so the counts reflect this step's full
		// partition.
		checkForMonoculture(specCountList);
			
	}
	
	/**
	 * Check the simulation time and report on the dominant species.
	 * Once the time limit is reached, stop the simulation.
	 * @param specCountList number of individuals per species
	 */
	private void checkForMonoculture(ArrayList<Integer> specCountList){
		final ArrayList<String> specNames = mf.getSpeciesNames();
		RunEnvironment runEnv = RunEnvironment.getInstance();
		double simTime = runEnv.getCurrentSchedule().getTickCount();
		// Any dispersal mode other than "Tree_Pairs" gets the periodic report and the long run
		// limit; "Tree_Pairs" only checks its shorter end tick.
		if (!mf.getDispersalMode().equals("Tree_Pairs")) {
			DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			Calendar cal = Calendar.getInstance();
			//Write at the start of run the model's parameter file contents at the beginning
			// to terminal for later reference
			if (Math.abs(simTime-2.0)<1e-7) {
				// The tick is a double, so the tolerance check matches only tick 2; the parameters
				// and wall-clock time print once per run.
				System.out.println(mf.getParameters());
				System.out.println(new StringBuilder().append("Current time is: ").append(
						dateFormat.format(cal.getTime())).append(" ").toString());
			}

			
			// indexOf finds the first equal count, so ties go to the earlier species; for counts
			// [40, 55, 55] the report names species index 1 with 55 individuals. An empty count
			// list makes Collections.max throw.
			Integer max = Collections.max(specCountList);
			int indexOfDominantSpec = specCountList.indexOf(max);
			
			// The remainder is within tolerance at ticks 0, 500, 1000 and so on, so a report
			// prints every 500 ticks; at tick 1500 the remainder is 0 and it prints.
			if (simTime % 500.0 <= 1e-7) {
				System.out.print(new StringBuilder().append("Simulation time is: ").append(simTime).append(" years ").toString());						
				System.out.print(new StringBuilder().append("Current time is: ").append(
							dateFormat.format(cal.getTime())).append(" ").toString());
				System.out.println(new StringBuilder().append("The dominant species is: ").append(
						specNames.get(indexOfDominantSpec)).append(" with ").append(max).append(" individuals. ").toString());
				System.out.println("");
			}

				// max is an Integer, so remove(Object) drops the first equal element rather than
				// an index; the list then holds the other counts, and with only one species it is
				// empty and the next Collections.max throws.
				specCountList.remove(max);
				max = Collections.max(specCountList);
				int secondMax = max.intValue();
				  // Once the tick reaches 8000 every later call ends the run again and repeats the
				  // message.
				  if (simTime >= 8000.0) {
						runEnv.endRun();
						System.out.println("Here ends mesoFONs run: After 10.000 years!");
						System.out.println("");
					}

		}else {
				// Tree-pair runs stop at tick 250 with no dominance report.
				if (simTime >= 250.0) {
					System.out.println("End of tree pair experiment!");
					runEnv.endRun();
				}
		}
	}
	
	/**
	 * Stand-level getters read the total canopy built over all plants.
	 */
	public double getDbh100_m(){return canopy.getDbh100_m();}
	public double getH100_m(){return canopy.getH100_m();}
	public double getH_m(){return canopy.getH_m();}
	public double getDq_m(){return canopy.getDq_m();}
	public double getSba_m2(){return canopy.getSba_m2();}
	public double getV_m3(){return canopy.getV_m3();}
	public double getDensity_per_ha(){return canopy.getDensity_per_ha();}
	public int getCountDead(){return canopy.getCountDead();}
	/**
	 * Distance recorders: the unsuffixed form feeds the total canopy, and spec1, spec2 and spec3
	 * feed the species canopies at index 0, 1 and 2.
	 */
	public void addDistancesTrunkCrownCenters_m(double dist){canopy.addDistancesTrunksCrownCenters_m(dist);}
	/**
	 * spec1 is whichever species comes first in mf.getSpeciesNames(); with fewer than three
	 * species the spec2 and spec3 forms throw IndexOutOfBoundsException.
	 */
	public void addDistancesTrunkCrownCenters_spec1_m(double dist){species_specific_canopies.get(0).addDistancesTrunksCrownCenters_m(dist);}
	public void addDistancesTrunkCrownCenters_spec2_m(double dist){species_specific_canopies.get(1).addDistancesTrunksCrownCenters_m(dist);}
	public void addDistancesTrunkCrownCenters_spec3_m(double dist){species_specific_canopies.get(2).addDistancesTrunksCrownCenters_m(dist);}


	/**
	 * Returns the list object the canopy hands back, so callers see whatever the canopy exposes.
	 */
	public ArrayList<Double> getDistancesTrunkCrownCenters_m(){return canopy.getDistancesTrunksCrownCenters_m();}
	public ArrayList<Double> getDistancesTrunkCrownCenters_spec1_m(){return species_specific_canopies.get(0).getDistancesTrunksCrownCenters_m();}
	public ArrayList<Double> getDistancesTrunkCrownCenters_spec2_m(){return species_specific_canopies.get(1).getDistancesTrunksCrownCenters_m();}
	public ArrayList<Double> getDistancesTrunkCrownCenters_spec3_m(){return species_specific_canopies.get(2).getDistancesTrunksCrownCenters_m();}

	/**
	 * Per-species getters; the suffix number is the canopy index plus one, so spec1 reads index 0.
	 */
	public double getDbh100_spec1_m(){return species_specific_canopies.get(0).getDbh100_m();}
	public double getH100_spec1_m(){return species_specific_canopies.get(0).getH100_m();}
	public double getH_spec1_m(){return species_specific_canopies.get(0).getH_m();}
	public double getDq_spec1_m(){return species_specific_canopies.get(0).getDq_m();}
	public double getSba_spec1_m2(){return species_specific_canopies.get(0).getSba_m2();}
	public double getV_spec1_m3(){return species_specific_canopies.get(0).getV_m3();}
	public double getDensity_spec1_per_ha(){return species_specific_canopies.get(0).getDensity_per_ha();}
	public int getCountDead_spec1(){return species_specific_canopies.get(0).getCountDead();}
	
	public double getDbh100_spec2_m(){return species_specific_canopies.get(1).getDbh100_m();}
	public double getH100_spec2_m(){return species_specific_canopies.get(1).getH100_m();}
	public double getH_spec2_m(){return species_specific_canopies.get(1).getH_m();}
	public double getDq_spec2_m(){return species_specific_canopies.get(1).getDq_m();}
	public double getSba_spec2_m2(){return species_specific_canopies.get(1).getSba_m2();}
	public double getV_spec2_m3(){return species_specific_canopies.get(1).getV_m3();}
	public double getDensity_spec2_per_ha(){return species_specific_canopies.get(1).getDensity_per_ha();}
	public int getCountDead_spec2(){return species_specific_canopies.get(1).getCountDead();}	
	
	public double getDbh100_spec3_m(){return species_specific_canopies.get(2).getDbh100_m();}
	public double getH100_spec3_m(){return species_specific_canopies.get(2).getH100_m();}
	public double getH_spec3_m(){return species_specific_canopies.get(2).getH_m();}
	public double getDq_spec3_m(){return species_specific_canopies.get(2).getDq_m();}
	public double getSba_spec3_m2(){return species_specific_canopies.get(2).getSba_m2();}
	public double getV_spec3_m3(){return species_specific_canopies.get(2).getV_m3();}
	public double getDensity_spec3_per_ha(){return species_specific_canopies.get(2).getDensity_per_ha();}
	public int getCountDead_spec3(){return species_specific_canopies.get(2).getCountDead();}


	/**
	 * Dead counts are set on each canopy separately; setting the total does not change any species
	 * canopy.
	 */
	public void setCountDead(int countDead){canopy.setCountDead(countDead);}
	public void setCountDead_spec1(int countDead_spec1){species_specific_canopies.get(0).setCountDead(countDead_spec1);}
	public void setCountDead_spec2(int countDead_spec2){species_specific_canopies.get(1).setCountDead(countDead_spec2);}
	public void setCountDead_spec3(int countDead_spec3){species_specific_canopies.get(2).setCountDead(countDead_spec3);}

	
	/**
	 * Same label the constructor gives the total canopy.
	 */
	@Override
	public String getTotal() {return "Total";}
	
	/**
	 * Labels come from the canopies themselves, so they match the species order in
	 * mf.getSpeciesNames().
	 */
	public String getSpec1() {return species_specific_canopies.get(0).getSpecName();}
	public String getSpec2() {return species_specific_canopies.get(1).getSpecName();}
	public String getSpec3() {return species_specific_canopies.get(2).getSpecName();}

	/**
	 * The species count is read at call time and passed to every canopy, the total one included.
	 */
	@Override
	public void reset() {
		int specNumber = mf.getSpeciesNames().size();
		canopy.reset(specNumber);
		for (ICanopyAgent specCan : species_specific_canopies) {
			specCan.reset(specNumber);
		}
	}
	
	/**
	 * Returns the parameter text only at tick 1 within the same 1e-7 tolerance, and a single space
	 * at every other tick.
	 */
	@Override
	public String getModelParameters(){
		ISchedule schedule = RunEnvironment.getInstance().getCurrentSchedule();
		if ( Math.abs(schedule.getTickCount() - 1.0)<1e-7 ) {
			return mf.getParameters();
		}else {
			return " ";
		}
	}
	
	
	/**
	 * Competition getters for the canopy at index 0, which is spec1.
	 */
	public double getAvgIntraSpeciesCompetition_spec1() {return species_specific_canopies.get(0).getAvgIntraSpeciesCompetition();}
	public double getAvgInterSpeciesCompetition_spec1() {return species_specific_canopies.get(0).getAvgInterSpeciesCompetition();}
	
	/**
	 * In specX_on_specY, Y picks the canopy and X picks the element of its by-species list;
	 * spec2_on_spec1 reads canopy 0, element 1.
	 */
	public double getAvgCompetition_spec1_on_spec1() {return species_specific_canopies.get(0).getAvgCompetitionBySpecies().get(0);}
	public double getAvgCompetition_spec2_on_spec1() {return species_specific_canopies.get(0).getAvgCompetitionBySpecies().get(1);}
	public double getAvgCompetition_spec3_on_spec1() {return species_specific_canopies.get(0).getAvgCompetitionBySpecies().get(2);}
	
	public double getAvgNormCompetition_spec1_on_spec1() {return species_specific_canopies.get(0).getAvgNormCompetitionBySpecies().get(0);}
	public double getAvgNormCompetition_spec2_on_spec1() {return species_specific_canopies.get(0).getAvgNormCompetitionBySpecies().get(1);}
	public double getAvgNormCompetition_spec3_on_spec1() {return species_specific_canopies.get(0).getAvgNormCompetitionBySpecies().get(2);}	
	
	public double getAvgIntraSpeciesCompetition_spec2() {return species_specific_canopies.get(1).getAvgIntraSpeciesCompetition();}
	public double getAvgInterSpeciesCompetition_spec2() {return species_specific_canopies.get(1).getAvgInterSpeciesCompetition();}
	
	public double getAvgCompetition_spec1_on_spec2() {return species_specific_canopies.get(1).getAvgCompetitionBySpecies().get(0);}
	public double getAvgCompetition_spec2_on_spec2() {return species_specific_canopies.get(1).getAvgCompetitionBySpecies().get(1);}
	public double getAvgCompetition_spec3_on_spec2() {return species_specific_canopies.get(1).getAvgCompetitionBySpecies().get(2);}
	
	public double getAvgNormCompetition_spec1_on_spec2() {return species_specific_canopies.get(1).getAvgNormCompetitionBySpecies().get(0);}
	public double getAvgNormCompetition_spec2_on_spec2() {return species_specific_canopies.get(1).getAvgNormCompetitionBySpecies().get(1);}
	public double getAvgNormCompetition_spec3_on_spec2() {return species_specific_canopies.get(1).getAvgNormCompetitionBySpecies().get(2);}	

	
	public double getAvgIntraSpeciesCompetition_spec3() {return species_specific_canopies.get(2).getAvgIntraSpeciesCompetition();}
	public double getAvgInterSpeciesCompetition_spec3() {return species_specific_canopies.get(2).getAvgInterSpeciesCompetition();}
	
	public double getAvgCompetition_spec1_on_spec3() {return species_specific_canopies.get(2).getAvgCompetitionBySpecies().get(0);}
	public double getAvgCompetition_spec2_on_spec3() {return species_specific_canopies.get(2).getAvgCompetitionBySpecies().get(1);}
	public double getAvgCompetition_spec3_on_spec3() {return species_specific_canopies.get(2).getAvgCompetitionBySpecies().get(2);}
	
	public double getAvgNormCompetition_spec1_on_spec3() {return species_specific_canopies.get(2).getAvgNormCompetitionBySpecies().get(0);}
	public double getAvgNormCompetition_spec2_on_spec3() {return species_specific_canopies.get(2).getAvgNormCompetitionBySpecies().get(1);}
	public double getAvgNormCompetition_spec3_on_spec3() {return species_specific_canopies.get(2).getAvgNormCompetitionBySpecies().get(2);}	

	/**
	 * Dead-volume getters follow the same mapping: unsuffixed is the total canopy and specN is
	 * index N-1.
	 */
	public double getDeadV_m3() { return canopy.getDeadV_m3();}
	public double getDeadV_spec1_m3() { return species_specific_canopies.get(0).getDeadV_m3();}
	public double getDeadV_spec2_m3() { return species_specific_canopies.get(1).getDeadV_m3();}
	public double getDeadV_spec3_m3() { return species_specific_canopies.get(2).getDeadV_m3();}

	/**
	 * Like the dead counts, each dead-volume setter touches one canopy only.
	 */
	public void setDeadV_m3(double deadV_m3) { canopy.setDeadV_m3(deadV_m3);}
	public void setDeadV_spec1_m3(double deadV_spec1_m3) { species_specific_canopies.get(0).setDeadV_m3(deadV_spec1_m3);}
	public void setDeadV_spec2_m3(double deadV_spec2_m3) { species_specific_canopies.get(1).setDeadV_m3(deadV_spec2_m3);}
	public void setDeadV_spec3_m3(double deadV_spec3_m3) { species_specific_canopies.get(2).setDeadV_m3(deadV_spec3_m3);}

	
}
