/*
 * Thins a stand of living Rhizophora_apiculata trees by felling those that crowd a dominant tree.
 * manageForest sorts the trees, takes the top fraction as dominants, and checks each one against
 * every tree ranked below it. A tree is marked when it lies within the allowed distance and the
 * dominant is less than the species' height threshold taller than it. Marked trees are killed only
 * after all dominants are checked. It also holds a list of removed stem volumes that callers read
 * or replace.
 */
package fensaNex.application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import fensaNex.infrastructure.ISpeciesParameters;

import repast.simphony.space.continuous.ContinuousSpace;

public class Forester implements IForester {

	private int managementIntervalsPassed;
	private List<Integer> managementPlan = new ArrayList<Integer>();
	private List<Double> removedStemVolume;
	private int oldDead;

	public Forester() {
		int managementActions = managementPlan.size();
		// managementPlan is still empty when this runs, so the volume list starts with no entries.
		this.removedStemVolume = new ArrayList<>(Collections.nCopies(managementActions, 0.0));
	}

	@Override
	public void manageForest(Environment env, int numberOfCut) {
		ContinuousSpace space = (ContinuousSpace) env.getProjection("space");
		double allowedDistance = 1.2; // in m
		// The second cut widens the search radius from 1.2 m to 1.8 m.
		if (numberOfCut == 2){
			allowedDistance = 1.8;
		}
		CanopyFacadeAgent.getInstance(env.getMf());
		boolean withPlantAgents = true;
		List lists = env.getAgentsAsLists(withPlantAgents);
		// Index 2 of the returned lists is taken to hold the plant agents.
		List<PlantAgent> plantAgents = (List<PlantAgent>) lists.get(2);
		ArrayList<PairKeyPlantAgent> plantList = new ArrayList<PairKeyPlantAgent>();
		for (PlantAgent pAgent : plantAgents) {
			if (pAgent.getSpecies().equals("Rhizophora_apiculata") && !pAgent.getMyPlant().isDead()){
				PairKeyPlantAgent pair = new PairKeyPlantAgent(pAgent.dbh_cm(), pAgent);
				plantList.add(pair);
			}
		}
		Collections.sort(plantList);
		// Reversing the natural sort puts the greatest pairs first, so list order is rank order
		// for the dominant cut below.
		Collections.reverse(plantList);

		ISpeciesParameters sParams = env.getMf().getSpeciesParametersFor("Rhizophora_apiculata");
		double dominantFraction = sParams.getDominantFraction();
		double heightDiffForCutting_cm = sParams.getHeightDiffForCutting_cm();

		// The share rounds up: a fraction of 0.1 over 25 trees gives ceil(2.5) = 3 dominants; with
		// no trees it is 0 and nothing is checked.
		int dominantsEnd = Math.max(0, (int) Math.ceil(dominantFraction * plantList.size()));
		List<PairKeyPlantAgent> dominantTrees = plantList.subList(0, dominantsEnd);
		List<PlantAgent> toRemove = new ArrayList<PlantAgent>();

		for (Iterator<PairKeyPlantAgent> it = dominantTrees.iterator(); it.hasNext();) {
			PairKeyPlantAgent pair = it.next();
			PlantAgent pAgent = pair.getValue();

			// check each tree for neighbors in smaller diameter classes that
			// are not too small trees and cut any within range
			int index = plantList.lastIndexOf(pair) + 1;
			// Candidates start just past the dominant's own position, so only lower-ranked trees,
			// other dominants included, can be cut.
			int lastIndex = plantList.size();
			List<PairKeyPlantAgent> plantSubList = plantList.subList(index, lastIndex);
			List<Agent> potentialNeighbors = new ArrayList<Agent>();
			for (Iterator<PairKeyPlantAgent> it2 = plantSubList.iterator(); it2.hasNext();) {
				PairKeyPlantAgent neighborPair = it2.next();
				potentialNeighbors.add(neighborPair.getValue());
			}
			// The radius is passed squared, 1.44 for 1.2 m.
			List<PlantAgent> neighborAgents = env.inRadius(pAgent, potentialNeighbors, space, Math.pow(allowedDistance, 2));
			for(PlantAgent n : neighborAgents){
				// A tree near several dominants is marked once.
				if(!toRemove.contains(n)){
					double heightDiff = pAgent.getHeight_cm() - n.getHeight_cm();
					// Cutting hits neighbors nearly as tall as the dominant: with a 200 cm
					// threshold, a 1500 cm dominant fells a 1400 cm neighbor but spares a 1200 cm
					// one.
					if(heightDiff < heightDiffForCutting_cm)
										toRemove.add(n);
				}
			}
		}
		for (PlantAgent agent : toRemove) {
			System.out.println("Tree felled:");
			agent.die();
		}
	}

	/** @return stemVolume of each removal. 
	 *  List index represents iteration of removal procedure.
	 * */
	@Override
	public List<Double> getRemovedStemVolume() {
		// Returns the held list itself, so callers see and can change the stored entries.
		return removedStemVolume;
	}

	public void setRemovedStemVolume(List<Double> removedStemVolume) {
		this.removedStemVolume = removedStemVolume;
	}
}
