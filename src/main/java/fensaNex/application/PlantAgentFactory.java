/*
 * Builds plant agents with their crown, trunk and aboveground and belowground intensity-field
 * agents, and places them in the "space" and "space3d" projections of an Environment. Regular grid
 * sampling and uniform random placement both end in locatePlantAgent, while
 * locatePlantAgentFromFile takes position, shifted position and size values directly. Both
 * builders follow the same order: add the agent, build and attach the Plant, size its averaging
 * window, move it into space, set its type, attach crown, trunk and both fields, then call
 * buildComponentAgents. That last step reads the components back from the plant, so they must be
 * attached first.
 */
package fensaNex.application;

import java.util.ArrayList;

import fensaNex.domain.Crown;
import fensaNex.domain.FON_Type;
import fensaNex.domain.IField;
import fensaNex.domain.IPlant;
import fensaNex.domain.IStructuralComponent;
import fensaNex.domain.IntensityField;
import fensaNex.domain.Plant;
import fensaNex.domain.Plant_Type;
import fensaNex.domain.Trunk;
import fensaNex.infrastructure.I_M_F;

import repast.simphony.random.RandomHelper;
import repast.simphony.space.Dimensions;
import repast.simphony.space.continuous.ContinuousSpace;
import repast.simphony.space.continuous.NdPoint;
import repast.simphony.space.graph.Network;
import repast.simphony.space.graph.RepastEdge;

public class PlantAgentFactory implements IPlantAgentFactory {

	/**
	 * Parameter source shared by every plant built here, supplying species names and parameters,
	 * ground level, time step, version and the tree threshold.
	 */
	private I_M_F mf;

	public PlantAgentFactory(I_M_F mfin) {
		this.mf = mfin;
	}

	@Override
	public void locatePlantAgentsRegularly(int numberOfIndividuals, String speciesName, Environment envContext) {
		ContinuousSpace space = (ContinuousSpace) envContext.getProjection("space");
		Dimensions dims = space.getDimensions();

		// One column per whole unit of width, so a width of 100 gives columns at x = 0.5, 1.5 …
		// 99.5.
		int individualsPerColumn = (int) (dims.getWidth());
		// Every yield class listed below, and any value not listed, leaves the sapling count at
		// 20000.
		int numberOfSaplings = 20000;
		switch (MesoFONModelOptimizer.yieldClass) {
			case "0.0":
				numberOfSaplings = 20000;
				break;
			case "1.0":
				numberOfSaplings = 20000;
				break;
			case "2.0":
				numberOfSaplings = 20000;
				break;
			case "3.0":
				numberOfSaplings = 20000;
				break;
			case "4.0":
				numberOfSaplings = 20000;
				break;
			case "5.0":
				numberOfSaplings = 20000;
				break;
			case "-0.5":
				numberOfSaplings = 20000;
				break;
		}
		// Integer division: with width 100, 20000 / 100 gives 200 rows, so the grid holds 100 ×
		// 200 = 20000 candidate positions.
		int individualsPerRow = numberOfSaplings / individualsPerColumn;

		// Init list of positions
		ArrayList<NdPoint> positionsToFill = new ArrayList<NdPoint>();
		for (int x = 0; x < individualsPerColumn; x++) {
			double posX = 0.5 + x;
			for (int y = 0; y < individualsPerRow; y++) {
				// Rows are spaced width/rows apart, which is 100 / 200 = 0.5 in the example, so y
				// runs from 0 to 99.5 and covers a length equal to the width.
				double posY = (double) y * individualsPerColumn / individualsPerRow;
				NdPoint newPos = new NdPoint(new double[] { posX, posY });
				positionsToFill.add(newPos);

			} // end for y
		} // end for x

		// This samples without replacement: each draw takes a random remaining position and
		// removes it, so no two plants share one, and numberOfIndividuals must not exceed the
		// positions available.
		for (int j = 0; j < (numberOfIndividuals); j++) {
			int thisIndex = RandomHelper.nextIntFromTo(0, positionsToFill.size() - 1);
			NdPoint thisPos = positionsToFill.get(thisIndex);
			this.locatePlantAgent(speciesName, thisPos.getX(), thisPos.getY(), envContext);
			// An int argument selects List.remove(int index), which removes by position rather
			// than by value.
			positionsToFill.remove(thisIndex);
		}

	}

	@Override
	public void locatePlantAgentRandomly(String speciesName, Environment envContext) {
		ContinuousSpace space = (ContinuousSpace) envContext.getProjection("space");
		Dimensions dims = space.getDimensions();

		// Coordinates are drawn uniformly from 0 to width − 1 and from 0 to height − 1.
		double posx = RandomHelper.getUniform().nextDoubleFromTo(0, dims.getWidth() - 1);
		double posy = RandomHelper.getUniform().nextDoubleFromTo(0, dims.getHeight() - 1);
		this.locatePlantAgent(speciesName, posx, posy, envContext);
	}


	/**
	 * Builds a plant from given values: the original and shifted positions plus rbh_m, rbhFinal_m
	 * and heightFinal_m go to the Plant, and the remaining steps match locatePlantAgent.
	 */
	@Override
	public void locatePlantAgentFromFile(String speciesName, double posX, double posY, double shiftedPosX, double shiftedPosY,
			double rbh_m, double rbhFinal_m, double heightFinal_m, Environment envContext) {
		ContinuousSpace space = (ContinuousSpace) envContext.getProjection("space");
		ContinuousSpace space3d = (ContinuousSpace) envContext.getProjection("space3d");
		PlantAgent agent = new PlantAgent(speciesName, mf);
		envContext.add(agent);

		// indexOf yields −1 if the species name is not in the model's list.
		int specID = mf.getSpeciesNames().indexOf(speciesName);
		IPlant plant = new Plant(speciesName, specID, null, agent.getMyID(), posX, posY,
				mf.getGroundLevel(), shiftedPosX, shiftedPosY, rbh_m, rbhFinal_m, heightFinal_m);
		agent.setMyPlant(plant);

		// The window length is the number of time steps in the species' sustainability period,
		// truncated, so a step of 0.5 years and a period of 10 years give 2 × 10 = 20.
		int tempWindowSize = (int) ((1.0 / mf.getdT_yrs())
				* mf.getSpeciesParametersFor(speciesName).getSustainability_yrs());
		plant.getAverageDeltaV_m3().init(tempWindowSize);

		space.moveTo(agent, agent.getPosX(), agent.getPosY());

		// Only the "Shrub_Tree" and "Managed" versions choose the type from local conditions, and
		// every other version makes a tree.
		if (!(mf.getVersion().equals("Shrub_Tree") || mf.getVersion().equals("Managed"))) {
			plant.setType(Plant_Type.TREE);
		}
			else { 
		  LocalEnvironmentFinder envFinder = new LocalEnvironmentFinder(agent, envContext);
		  double localAbovegroundEnv = envFinder.findLocalAbovegroundEnvironment();
		  double localBelowgroundEnv = envFinder.findLocalBelowgroundEnvironment();
		  
		  // The two local values are multiplied. For example, 0.6 × 0.5 = 0.3 against a threshold
		  // of 0.4 gives a shrub, while a product equal to the threshold gives a tree.
		  double localEnv = localAbovegroundEnv*localBelowgroundEnv;
		  if (localEnv < mf.getEnvironmentalThresholdTree()) {
			  plant.setType(Plant_Type.SHRUB);
		  } else {
			  plant.setType(Plant_Type.TREE);
		  }	  
			}
		
		IStructuralComponent crown = new Crown(plant);
		plant.setCrown(crown);
		
		IStructuralComponent trunk = new Trunk(plant);
		plant.setTrunk(trunk);
		
		// create above ground field
		IField field = new IntensityField(plant, FON_Type.ABOVEGROUND);
		plant.setAbovegroundField(field);
		field.computeR(mf);

		// create below ground field
		field = new IntensityField(plant, FON_Type.BELOWGROUND);
		plant.setBelowgroundField(field);
		field.computeR(mf);
		
		// create agents for all components
		buildComponentAgents(envContext, space, space3d, agent);
	}

	@Override
	// creates the plant agent and moves it to its location
	public void locatePlantAgent(String speciesName, double posX, double posY, Environment envContext) {


		ContinuousSpace space = (ContinuousSpace) envContext.getProjection("space");
		ContinuousSpace space3d = (ContinuousSpace) envContext.getProjection("space3d");

		PlantAgent agent = new PlantAgent(speciesName, mf);
		envContext.add(agent);

		int specID = mf.getSpeciesNames().indexOf(speciesName);
		IPlant plant = null;
		// In the "Managed" version the plant starts from a drawn size instead of the sapling
		// constructor, with its shifted position equal to its position and 0.0 for the last two
		// size values.
		if (mf.getVersion().equals("Managed")) {
			//the plant is not a sapling at the beginning of the model run
			//its size is drawn from a Weibull distribution
			double dbhMin_m = mf.getRbhMin_m();
			double scaleFactor = mf.getWeibullScale();
			double shapeFactor = mf.getWeibullShape();
			
			// The starting value is the mean of the minimum and one Weibull draw, so a minimum of
			// 0.02 and a draw of 0.10 give 0.06.
			double rbh_init = 0.5*(dbhMin_m + FensaNex.randomData.nextWeibull(shapeFactor, scaleFactor));
			plant = new Plant(speciesName, specID, null, agent.getMyID(), posX, posY,
					mf.getGroundLevel(), posX, posY, rbh_init, 0.0, 0.0);
		} else {
		
		plant = new Plant(speciesName, specID, null, agent.getMyID(), posX, posY,
				mf.getGroundLevel());
		}
		agent.setMyPlant(plant);

		int tempWindowSize = (int) ((1.0 / mf.getdT_yrs())
				* mf.getSpeciesParametersFor(speciesName).getSustainability_yrs());
		plant.getAverageDeltaV_m3().init(tempWindowSize);

		space.moveTo(agent, agent.getPosX(), agent.getPosY());

		if (!(mf.getVersion().equals("Shrub_Tree") || mf.getVersion().equals("Managed"))) {
			plant.setType(Plant_Type.TREE);
		}
			else { 
		  LocalEnvironmentFinder envFinder = new LocalEnvironmentFinder(agent, envContext);
		  double localAbovegroundEnv = envFinder.findLocalAbovegroundEnvironment();
		  double localBelowgroundEnv = envFinder.findLocalBelowgroundEnvironment();
		  
		  double localEnv = localAbovegroundEnv*localBelowgroundEnv;
		  if (localEnv < mf.getEnvironmentalThresholdTree()) {
			  plant.setType(Plant_Type.SHRUB);
		  } else {
			  plant.setType(Plant_Type.TREE);
		  }	  
			}
		
		IStructuralComponent crown = new Crown(plant);
		plant.setCrown(crown);
		
		IStructuralComponent trunk = new Trunk(plant);
		plant.setTrunk(trunk);
		
		// create above ground field
		IField field = new IntensityField(plant, FON_Type.ABOVEGROUND);
		field.computeR(mf);
		plant.setAbovegroundField(field);

		// create below ground field
		field = new IntensityField(plant, FON_Type.BELOWGROUND);
		field.computeR(mf);
		plant.setBelowgroundField(field);
		
		// create agents for all components
		buildComponentAgents(envContext, space, space3d, agent);
		
	}

	
	/**
	 * Wraps the plant's crown, trunk and both fields in agents and adds them to the context. Crown
	 * and trunk go only into space3d, the aboveground field only into the 2D space, and the
	 * belowground field into both.
	 */
	private void buildComponentAgents(Environment envContext, ContinuousSpace space, ContinuousSpace space3d, PlantAgent agent) {

		// plant components
		CrownAgent crownAgent = new CrownAgent(agent.getMyPlant().getCrown());
		TrunkAgent trunkAgent = new TrunkAgent(agent.getMyPlant().getTrunk());

		IntensityFieldAgent abovegroundFieldAgent = new IntensityFieldAgent(agent.getMyPlant()
				.getAbovegroundField());

		// add all agents to context
		envContext.add(crownAgent);
		envContext.add(trunkAgent);
		envContext.add(abovegroundFieldAgent);
		
		// locate crown agent
		space3d.moveTo(crownAgent, crownAgent.getPosX(), crownAgent.getPosY(), crownAgent.getPosZ());
		// locate trunk agent
		space3d.moveTo(trunkAgent, trunkAgent.getPosX(), trunkAgent.getPosY(), trunkAgent.getPosZ());
		// locate above ground intensity field
		space.moveTo(abovegroundFieldAgent, abovegroundFieldAgent.getPosX(), abovegroundFieldAgent.getPosY());

		// create below ground intensity field agent
		IField belowgroundField = agent.getMyPlant().getBelowgroundField();
		BelowgroundFieldAgent belowgroundFieldAgent = new BelowgroundFieldAgent(belowgroundField);

		// add to context and locate in both spaces
		envContext.add(belowgroundFieldAgent);
		space.moveTo(belowgroundFieldAgent, belowgroundFieldAgent.getPosX(), belowgroundFieldAgent.getPosY());
		space3d.moveTo(belowgroundFieldAgent, belowgroundFieldAgent.getPosX(),
				belowgroundFieldAgent.getPosY(), belowgroundFieldAgent.getPosZ());
		
		// The above ground field agent and the below ground field agent are connected by an edge.
		Network<Object> net = (Network<Object>) envContext.getProjection("displacementNetwork");
		// A directed edge from the belowground to the aboveground field agent, which the
		// belowground agent also keeps a reference to alongside the network.
		RepastEdge<Object> edge = new RepastEdge<Object>(belowgroundFieldAgent, abovegroundFieldAgent, true);
		belowgroundFieldAgent.setMyEdge(edge);
		net.addEdge(edge);
	}

}
