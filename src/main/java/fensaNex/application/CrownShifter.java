package fensaNex.application;

import java.util.List;
import java.util.Map;

import fensaNex.domain.IPlant;
import fensaNex.domain.IntensityField;

import org.jogamp.vecmath.Vector2d;

import repast.simphony.engine.environment.RunEnvironment;
import repast.simphony.space.continuous.ContinuousSpace;
import repast.simphony.space.continuous.NdPoint;
import repast.simphony.space.continuous.PointTranslator;

/**
 * Shifts the crowns of Rhizophora_apiculata plants away from overlapping aboveground competitors.
 * Plants of all other species are left untouched.
 */
public class CrownShifter implements ICrownShifter {
	
	@Override
	public void shiftCrowns(Environment env) {
		// New positions are only staged in this loop. The shifted positions and field locations
		// change in the second loop, so every plant is shifted against the same unshifted layout.
		List<Agent> agents = env.getAnyAgentsAsList(PlantAgent.class);
		ContinuousSpace space = (ContinuousSpace) env.getProjection("space");
		double groundLevel = env.getMf().getGroundLevel();
		for (Agent agent : agents) {
			PlantAgent pAgent = (PlantAgent) agent;
			if (pAgent.getSpecies().equals("Rhizophora_apiculata")) {
				double crownPlasticity = env.getMf().getSpeciesParametersFor(pAgent.getSpecies()).getCrownPlasticity();
				// When not running forward, tick 0 still uses the normal plasticity and every
				// later tick uses the reverse plasticity.
				if(!env.getMf().isRunForward()){
					if(RunEnvironment.getInstance().getCurrentSchedule().getTickCount() == 0)
						shiftCrown(space, pAgent, groundLevel, crownPlasticity);
					else{
						double revCrownPlasticity = env.getMf().getSpeciesParametersFor(pAgent.getSpecies()).getRevCrownPlasticity();
						shiftCrown(space, pAgent, groundLevel, revCrownPlasticity);
					}
				}
				else{
					shiftCrown(space, pAgent, groundLevel, crownPlasticity);
				}
			}
		}
		
		//update all agents with new positions at end of cycle
		//updates in separate loop because should be shifted in relation to other Agents' new positions.
		for (Agent agent : agents) {
			PlantAgent pAgent = (PlantAgent) agent;
			if (pAgent.getSpecies().equals("Rhizophora_apiculata")) { 
				IPlant plant = pAgent.getMyPlant();

				double newPosX = plant.getNewShiftedPosX();
				double newPosY = plant.getNewShiftedPosY();
				plant.setShiftedPosX(newPosX);
				plant.setShiftedPosY(newPosY);
				// update agent's location in space
				plant.getCrown().updateLocation(newPosX, newPosY, groundLevel);
				plant.getAbovegroundField().updateLocation(newPosX, newPosY, groundLevel);
			}
		}
	}

	/**
	 * The total shift is direction * plasticity * (tan45 * deltaHeight + deltaRadius). For
	 * example, direction (1,0), plasticity 0.5, deltaHeight 0.2 and deltaRadius 0.1 give 0.15 in
	 * x.
	 */
	private void shiftCrown(ContinuousSpace space, PlantAgent pAgent, double groundLevel, double crownPlasticity) {
		IPlant plant = pAgent.getMyPlant();
		Vector2d directionalShift = getDirectionalShift(plant, space);
		
		//factor maximum crown shift. Apply trunk inclination and/or crown movement?
		directionalShift.scale(crownPlasticity);
		
		Vector2d shiftByTrunkInclination = getShiftByTrunkInclination(plant, directionalShift);
		Vector2d shiftByCrownMovement = getShiftByCrownMovement(plant, directionalShift);
		shiftByTrunkInclination.add(shiftByCrownMovement);
		directionalShift = shiftByTrunkInclination;
		
		// calculate new position
		NdPoint oldPoint = new NdPoint(new double[] { plant.getShiftedPosX(), plant.getShiftedPosY() });
		double[] newWrappedCoord = new double[2];
		PointTranslator translator = space.getPointTranslator();
		// The space's point translator applies its border rule to the moved point and writes the
		// result into newWrappedCoord.
		translator.translate(oldPoint, newWrappedCoord, new double[] {directionalShift.x, directionalShift.y});
		plant.setNewShiftedPosX(newWrappedCoord[0]);
		plant.setNewShiftedPosY(newWrappedCoord[1]);
	}
	
	/**
	 * Sums unit vectors pointing from each intersecting competitor toward this plant, each
	 * weighted by its intensity. With no competitors the result is the zero vector and the crown
	 * stays put.
	 */
	private Vector2d getDirectionalShift(IPlant plant, ContinuousSpace space) {
		Vector2d directionalShift = new Vector2d();
		Map<IntensityField, Double> abovegroundCompetitors = plant.getAbovegroundField().getIntersectingFields();
		for(Map.Entry<IntensityField, Double> entry : abovegroundCompetitors.entrySet()){
			Double intensity = entry.getValue();
			IntensityField competitor = entry.getKey();
			
			NdPoint plantPoint = new NdPoint(new double[]{plant.getShiftedPosX(), plant.getShiftedPosY()});
			NdPoint competitorPoint = new NdPoint(new double[]{competitor.getPosX(), competitor.getPosY()});
			// The displacement runs from competitor to plant, so the summed vector points away
			// from the competitors and follows the space's own distance rule.
			double[] displacement = space.getDisplacement(competitorPoint, plantPoint);
			Vector2d plantVec = new Vector2d(displacement);
			plantVec.normalize();
			
			plantVec.scale(intensity);
			directionalShift.add(plantVec);
		}
		return directionalShift;
	}
	
	private Vector2d getShiftByCrownMovement(IPlant plant, Vector2d directionalShift){
		Vector2d res = new Vector2d(directionalShift);
		double deltaRadius_m = plant.getCrown().getDeltaRadius_m();
		res.scale(deltaRadius_m);
		return res;
	}
	
	private Vector2d getShiftByTrunkInclination(IPlant plant, Vector2d directionalShift){
		Vector2d res = new Vector2d(directionalShift);
		double deltaHeight_m = plant.getTrunk().getDeltaHeight_m();
		// tan(45°) is about 1, so this term roughly equals the height growth itself.
		double maxAngle_rad = Math.toRadians(45);
		res.scale(Math.tan(maxAngle_rad)*deltaHeight_m);
		return res;
	}
}
