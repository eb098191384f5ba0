/*
 * Places new plant agents by three strategies: uniform random scattering scaled to landscape area,
 * seed-by-seed wind dispersal from each living plant, and an even split of an average seed count
 * among species present at start. Subclasses pick a strategy in reproducePlants. All placement
 * goes through the environment's plant agent factory. The wind path chains helpers per seed: draw
 * a unit wind direction, draw a wind speed, derive a flight distance, offset from a random
 * crown-edge point, then for some model versions drift along the wind over the belowground layer.
 */
package fensaNex.application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import fensaNex.domain.IPlant;
import fensaNex.domain.IStructuralComponent;
import fensaNex.domain.WindDispersalService;
import fensaNex.infrastructure.ISpeciesParameters;
import fensaNex.infrastructure.I_M_F;

import org.jogamp.vecmath.Vector2d;

import repast.simphony.random.RandomHelper;
import repast.simphony.space.continuous.ContinuousSpace;
import repast.simphony.space.continuous.NdPoint;
import repast.simphony.space.continuous.PointTranslator;
import repast.simphony.valueLayer.ContinuousValueLayer;

public abstract class AbstractReproducer implements IReproducer {
	
	/**
	 * Static, so a value written by one reproducer, such as AvgRecruitReproducer, is seen by every
	 * instance and subclass.
	 */
	protected static double avgNoSeeds = 30;

	@Override
	public abstract void reproducePlants(Environment env);

	
	
	protected void reproducePlantsRandomly(Environment env) {
		// Specify the number of dispergules to be randomly located in the landscape:
		I_M_F mf = env.getMf();
		for (int i = 0; i < mf.getSpeciesNames().size(); i++) {
			String speciesName = mf.getSpeciesNames().get(i);
			int numberDispergules = (int) mf.getSpeciesParametersFor(speciesName).getNumberDispergules();
			/*
			 *  Number of dispergules depends on size of pixel area. Implicit assumption: number of 
			 *  dispergules given in parameter definition refers to an area of 1e4 (xdim * ydim units).
			 */
			numberDispergules *= mf.getXdim() * mf.getYdim() / 1e4;
			for (int j = 0; j < numberDispergules; j++) {
				double x = RandomHelper.nextDoubleFromTo(0, mf.getXdim());
				double y = RandomHelper.nextDoubleFromTo(0, mf.getYdim());
				env.getPlantAgentFactory().locatePlantAgent(speciesName, x, y, env);
			}
		}
	}
	
	
	protected void reproducePlantsNaturally(Environment env) {
		I_M_F mf = env.getMf();
		ContinuousSpace space = (ContinuousSpace) env.getProjection("space");		
		List<Agent> agents = env.getAnyAgentsAsList(PlantAgent.class);

		for (Agent agent : agents) {
			PlantAgent pAgent = (PlantAgent) agent;
			IPlant plant = pAgent.getMyPlant();
			IStructuralComponent crown = plant.getCrown();
			String species = plant.getSpecies();
			ISpeciesParameters speciesParameters = mf.getSpeciesParametersFor(species);
			int countSeeds = plant.getSeedProduction();
			// Converts plant height from cm to m and subtracts half the crown height: 500 cm with
			// a 2 m crown gives 5 - 1 = 4 m.
			double height_m = 0.01 * plant.getHeight_cm() - (crown.getHeight_m() / 2);
			// Only plants within 10 units of this one set the canopy height used by its dispersal
			// service.
			List<PlantAgent> neighborAgents = env.inRadius(pAgent, agents, space, 10.0);
			double canopyHeight_m = env.getCanopyHeight(neighborAgents);
			WindDispersalService service = new WindDispersalService(canopyHeight_m);		
			
			// Each seed gets its own wind direction and speed; the service is reused and only its
			// reference speed changes.
			for (int j = 0 ; j < countSeeds ; j ++) {
				Vector2d windVector = getWindVector();
				double windSpeedInRefHeight_m_per_s = getWeibullWindSpeedAtReferenceHeight(mf);
				service.setWindSpeedAtReferenceHeight_m_per_s(windSpeedInRefHeight_m_per_s);
				
				double dispersalDistance_m = getDispersalDistance_m(speciesParameters, service, height_m);
				
				double[] wrappedLandingCoord = getWrappedCoordForWindDispersal(space, plant, crown, windVector,
						dispersalDistance_m);
				
				//Dispersed seeds from shrubs 'move' further after landing:
				if (mf.getVersion().equals("Shrub_Tree") || mf.getVersion().equals("Coppicing")
						|| mf.getVersion().equals("Managed")) {
					wrappedLandingCoord = getWrappedCoordForWaterDispersal(env, space, windVector,
							wrappedLandingCoord);
					env.getPlantAgentFactory().locatePlantAgent(species, wrappedLandingCoord[0],
							wrappedLandingCoord[1], env);
				}

				//Dispersed seeds from tree germinate where they land:
				else {
					env.getPlantAgentFactory().locatePlantAgent(species, wrappedLandingCoord[0],
							wrappedLandingCoord[1], env);					
				}
			}
		}
	}



	/**
	 * Moves a landed seed step by step along the wind vector as long as a
	 * random draw falls below the local belowground value minus 0.1.
	 * 
	 * @param env
	 * @param space
	 * @param windVector
	 * @param wrappedLandingCoord
	 * @return
	 */
	private double[] getWrappedCoordForWaterDispersal(Environment env, ContinuousSpace space, Vector2d windVector,
			double[] wrappedLandingCoord) {
		ContinuousValueLayer belowgroundEnv = (ContinuousValueLayer) env.getValueLayer("belowgroundEnv");
		double localEnv = belowgroundEnv.get(new double[] { wrappedLandingCoord[0], wrappedLandingCoord[1] });
		// Each pass moves the seed one step, since the wind vector has unit length, with chance
		// max(0, localEnv - 0.1): 0.6 gives 0.5 per step, and 0.1 or less stops at once.
		while (RandomHelper.getUniform().nextDouble() < Math.max(0, localEnv - .1)) {
			NdPoint oldLandingPoint = new NdPoint(new double[] { wrappedLandingCoord[0], wrappedLandingCoord[1] });
			PointTranslator translator = space.getPointTranslator();
			// Writes the new position into the caller's array in place, using the space's border
			// rules, then reads the layer at that new spot.
			translator.translate(oldLandingPoint, wrappedLandingCoord, new double[] { windVector.x, windVector.y });
			localEnv = belowgroundEnv.get(new double[] { wrappedLandingCoord[0], wrappedLandingCoord[1] });
		}
		return wrappedLandingCoord;
	}



	/**
	 * Locates a seed along the wind vector, released from a random point on the crown edge.
	 * 
	 * @param space
	 * @param plant
	 * @param crown
	 * @param windVector
	 * @param dispersalDistance_m
	 * @return
	 */
	private double[] getWrappedCoordForWindDispersal(ContinuousSpace space, IPlant plant, IStructuralComponent crown,
			Vector2d windVector, double dispersalDistance_m) {
		// Cloned so scaling by distance leaves the caller's unit wind vector unchanged.
		Vector2d dispersalVector = (Vector2d) windVector.clone();
		dispersalVector.scale(dispersalDistance_m);
		Vector2d releaseVector = new Vector2d(RandomHelper.nextDoubleFromTo(-1, 1),
				RandomHelper.nextDoubleFromTo(-1, 1));
		// Normalizing a random square point gives a direction; scaling by the crown radius places
		// the release on the crown edge.
		releaseVector.normalize();
		releaseVector.scale(crown.getRadius_m());
		NdPoint releasePoint = new NdPoint(
				new double[] { plant.getShiftedPosX() + releaseVector.x, plant.getShiftedPosY() + releaseVector.y });
		double[] wrappedLandingCoord = new double[2];
		PointTranslator translator = space.getPointTranslator();
		translator.translate(releasePoint, wrappedLandingCoord, new double[] { dispersalVector.x, dispersalVector.y });
		return wrappedLandingCoord;
	}



	private double getDispersalDistance_m(ISpeciesParameters speciesParameters, WindDispersalService service,
			double height_m) {
		double terminalVelocity_m_per_s = speciesParameters.getTerminalVelocity_m_per_s();
		// A terminal velocity of 0 in the parameters means it is computed from seed mass, seed
		// width and drag coefficient.
		if (terminalVelocity_m_per_s == 0) {
			terminalVelocity_m_per_s = service.getTerminalVelocity_m_per_s(speciesParameters.getkSeedMass_g(),
					speciesParameters.getSeedWidth_mm(), speciesParameters.getDragCoefficient());
		}
		double dispersalDistance_m = service.getDispersalDistance_m(terminalVelocity_m_per_s, height_m);
		return dispersalDistance_m;
	}

	

	private Vector2d getWindVector() {
		double windDirection_rad = RandomHelper.getUniform().nextDoubleFromTo(0, 2 * Math.PI);
		Vector2d windVector = new Vector2d(Math.cos(windDirection_rad), Math.sin(windDirection_rad));
		windVector.normalize();
		return windVector;
	}



	private double getWeibullWindSpeedAtReferenceHeight(I_M_F mf) {
		double scaleFactor = mf.getScaleFactor();
		double shapeFactor = mf.getShapeFactor();
		// The uniform draw u lies in [0, 1), so -ln(1 - u) is never negative; scale 4, shape 2 and
		// -ln(1 - u) = 1 give pow(4, 0.5) = 2 m/s.
		double windSpeedAtReferenceHeight_m_per_s = Math.pow((scaleFactor * -Math.log(1.0 - RandomHelper.getUniform().nextDouble())),
				1.0 / shapeFactor);
		return windSpeedAtReferenceHeight_m_per_s;
	}

	
	
	protected void disperseAvgSeedsRandomly(Environment env) {
		// No scaling made to landscape size, if avg. num. of seeds is used
		
		I_M_F mf = env.getMf();
		
		HashMap<String, Integer> specsInitNumbers = mf.getSpeciesInitialNumbers();
		Iterator<String> keyIterator = mf.getSpeciesInitialNumbers().keySet().iterator();
		
		ArrayList<String> speciesNames = new ArrayList<>();
		
		while (keyIterator.hasNext()) {
			
			String currentKey = keyIterator.next();
			
				// Only species with a nonzero initial number share the seeds.
				if (specsInitNumbers.get(currentKey) != 0) {
					
					speciesNames.add(currentKey);
				}
			
		} // speciesnames now only contains those specs' names, for which initial number != 0
		
		int specNumber = speciesNames.size();
		
		// Integer division drops the remainder: 30 seeds over 4 species gives 7 each, 28 in all;
		// with no species the loops below run zero times.
		int seedsToCreatePerSpec = (int) (avgNoSeeds / specNumber);
		
		for (int o = 0; o < specNumber; o++) {
		
			for (int p = 0; p < seedsToCreatePerSpec; p++) {
			
				double x = RandomHelper.nextDoubleFromTo(0, mf.getXdim());
				double y = RandomHelper.nextDoubleFromTo(0, mf.getYdim());
				
				env.getPlantAgentFactory().locatePlantAgent(speciesNames.get(o), x, y, env);
			}
		}
	}
	

	/**
	 * Sums the seed production of every plant agent in the environment.
	 */
	protected int getCurrentNoSeeds(Environment env) {

		List<Agent> agents = env.getAnyAgentsAsList(PlantAgent.class);

		int currentNoSeeds = 0;

		for (Agent agent : agents) {
			PlantAgent pAgent = (PlantAgent) agent;
			int countSeeds = pAgent.getMyPlant().getSeedProduction();
			currentNoSeeds += countSeeds;
		}
		
		return currentNoSeeds;
	}

}
