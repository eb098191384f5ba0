/*
 * Computes competition between intensity fields for one step, first among belowground fields and
 * then among aboveground ones. For each field it queries a PR-tree of the same layer by the
 * field's bounding box and resets the field's competition state. It then sums the normalized FON
 * value of each overlapping neighbor into intra- and interspecies totals, a per-species list,
 * lastI and a map of intersecting fields. Each field is paired by list index with the field at the
 * same index in the other layer, whose intensity integral joins the normalization.
 */
package fensaNex.application;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import fensaNex.domain.FON;
import fensaNex.domain.IntensityField;

import org.khelekore.prtree.PRTree;

import repast.simphony.space.continuous.ContinuousSpace;
import repast.simphony.space.continuous.NdPoint;

/**
 * Lets the aboveground and belowground intensity fields interact with their
 * intersecting neighbors, found by querying a PR-tree, using the methods in {@link FON}.
 */

public class InteractionManager implements IInteractionManager {

	/** 
	 * The size capacity of the array needed to hold all FieldAgents within a field
	 * under investigation.
	 */
	private static int maxNeighborhoodSize = 30;

	@Override
	public void letIntensityFieldsInteract(Environment env) {
		queryPRTree(env);  
	}

	public void queryPRTree(Environment env){
		boolean withPlantAgents = false;
		// Index 0 holds the aboveground field agents and index 1 the belowground ones; both lists
		// must be aligned by index and equally long, since get(i) on the opposite list pairs
		// fields by position.
		List lists = env.getAgentsAsLists(withPlantAgents);
		ArrayList<IntensityFieldAgent> abovegroundFieldAgentsAsList = (ArrayList<IntensityFieldAgent>) lists.get(0);
		ArrayList<IntensityFieldAgent> belowgroundFieldAgentsAsList = (ArrayList<IntensityFieldAgent>) lists.get(1);
		
		// Each pass updates the intensity integrals of both layers, so the integrals are
		// recomputed twice per step.
		PRTree belowgroundPRTree = env.getPRTree(belowgroundFieldAgentsAsList);
		interactWithNeighbors(belowgroundPRTree, 
				belowgroundFieldAgentsAsList, abovegroundFieldAgentsAsList, env);
		PRTree abovegroundPRTree = env.getPRTree(abovegroundFieldAgentsAsList);
		interactWithNeighbors(abovegroundPRTree, 
				abovegroundFieldAgentsAsList, belowgroundFieldAgentsAsList, env);


	}
private void interactWithNeighbors(
		PRTree<IntensityFieldAgent> prTree, ArrayList<IntensityFieldAgent> fieldAgentsAsList,
		ArrayList<IntensityFieldAgent> oppositeFieldAgentsAsList, Environment env) {
		for (int i = 0; i < fieldAgentsAsList.size(); i++){
			IntensityFieldAgent mySelf = fieldAgentsAsList.get(i);
			IntensityFieldAgent myOppositeSelf = oppositeFieldAgentsAsList.get(i);
			ArrayList<IntensityFieldAgent> intersectingNeighbors = new ArrayList<IntensityFieldAgent>(maxNeighborhoodSize);
			findIntersectingNeighbors(prTree, mySelf, myOppositeSelf, 
					intersectingNeighbors, env);
			// The border case is checked here:
			if (mySelf.myField.isAtBorder()){
				findIntersectingNeighbors(prTree, mySelf, myOppositeSelf, 
						intersectingNeighbors, env);
				mySelf.myField.setAtBorder(false);
			}
		}
	}
private void findIntersectingNeighbors(PRTree<IntensityFieldAgent> prTree,
		IntensityFieldAgent mySelf,	IntensityFieldAgent myOppositeSelf,
		ArrayList<IntensityFieldAgent> intersectingNeighbors, Environment env) {
		double[] xLimits = mySelf.getXLimits();
		double[] yLimits = mySelf.getYLimits();
		double minX = xLimits[0];
		double minY = yLimits[0];
		double maxX = xLimits[1];
		double maxY = yLimits[1];
		ArrayList<IntensityFieldAgent> found = new ArrayList<IntensityFieldAgent>();
		// The tree is built from the same list, so the result includes the field itself.
		prTree.find(minX, minY, maxX, maxY, found);
		// The border case adds the neighbors across the border, each neighbor once:
		found.removeAll(intersectingNeighbors);
		intersectingNeighbors.addAll(found);
		// When twice the neighbor count exceeds the static capacity, the capacity is set to that
		// count for all later lists.
		if ((2 * intersectingNeighbors.size()) > maxNeighborhoodSize)
			maxNeighborhoodSize = intersectingNeighbors.size();
		// The lastI field is reset here:
		mySelf.myField.setM_lastI(0d);
		// Outputs are cleared before summing, so neither the previous step nor the first border
		// query accumulates.
		mySelf.myField.setIntersectingFields(new LinkedHashMap<IntensityField, Double>());
		mySelf.myField.setIntraSpeciesCompetition(0d);
		mySelf.myField.setInterSpeciesCompetition(0d);
		mySelf.myField.updateIntegralOfIntensity();
		myOppositeSelf.myField.updateIntegralOfIntensity();
		ArrayList<String> speciesNames = env.getMf().getSpeciesNames();
		ArrayList<Double> competitionBySpecies = new ArrayList<Double>();
		// One zeroed slot per species, in speciesNames order.
		for (int i = 0; i < speciesNames.size(); i++)
			competitionBySpecies.add(0d);
	
		for (Iterator<IntensityFieldAgent> neighborIter = intersectingNeighbors.iterator(); 
				neighborIter.hasNext();){
			IntensityFieldAgent neighborFieldAgent = neighborIter.next();
			if (neighborFieldAgent.myField.getMyID() == mySelf.myField.getMyID()){ // Not so very elegent
				continue;
			}
			NdPoint pointOfMySelf = 
					new NdPoint(new double[] {mySelf.getPosX(), mySelf.getPosY()});
			NdPoint pointOfNeighborFieldAgent = 
					new NdPoint(new double[] {neighborFieldAgent.getPosX(), neighborFieldAgent.getPosY()});
			ContinuousSpace<Object> space = (ContinuousSpace<Object>) env.getProjection("space");
			double sqDistance = space.getDistanceSq(pointOfNeighborFieldAgent, pointOfMySelf);
			double fon = FON.fonOfNeighborFieldOnMyself(neighborFieldAgent.myField, mySelf.myField, sqDistance);
			// Zero, negative and NaN values are all skipped, since !(fon > 0) holds for each.
			if (!(fon > 0))
				continue;
			// Normalize by the integrals of intensity of both own fields:
			fon /= mySelf.myField.getIntegralOfIntensity() + myOppositeSelf.myField.getIntegralOfIntensity();
			// Example: a raw FON of 0.6 with own integrals 2 and 1 adds 0.2; the same species
			// counts as intra, any other as inter.
			String competingSpec = neighborFieldAgent.getSpecies();
			if (competingSpec.equals(mySelf.getSpecies()))
				mySelf.myField.setIntraSpeciesCompetition(
						mySelf.myField.getIntraSpeciesCompetition() + fon);
			else
				mySelf.myField.setInterSpeciesCompetition(
						mySelf.myField.getInterSpeciesCompetition() + fon);
			// A species missing from speciesNames gives index -1, and set then throws
			// IndexOutOfBoundsException.
			int specID = speciesNames.indexOf(competingSpec);
			competitionBySpecies.set(specID, competitionBySpecies.get(specID) + fon);
			mySelf.myField.setM_lastI(mySelf.getM_lastI() + fon);
			// Store the neighbor field with its FON contribution:
		mySelf.myField.getIntersectingFields().put((IntensityField) neighborFieldAgent.myField, fon); 
		}
			mySelf.myField.setCompetitionBySpecies(competitionBySpecies);
	}
}
