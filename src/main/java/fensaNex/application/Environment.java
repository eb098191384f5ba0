/*
 * Builds the simulation context of a plot: a 2D and a 3D continuous space, a displacement network,
 * a grid holding one value cell agent per integer cell, and five value layers, four of them set
 * uniformly from the model parameters while the intensity layer starts at 0. Most process methods
 * hand the whole context to a strategy object given through a setter and do nothing while that
 * strategy is null. updateIntensity, updateAgentLocations and updateSystemState work on the
 * context directly. getAgentsAsLists pairs each living belowground field agent with the
 * aboveground agent its edge points to, and updateIntensity loads those aboveground agents into a
 * PR-tree.
 */
package fensaNex.application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import fensaNex.domain.ILocatedIn2D;
import fensaNex.domain.ILocatedIn3D;
import fensaNex.domain.IPlant;
import fensaNex.domain.IntensityField;
import fensaNex.infrastructure.ExcelFile;
import fensaNex.infrastructure.I_M_F;

import org.khelekore.prtree.PRTree;

import repast.simphony.context.DefaultContext;
import repast.simphony.space.continuous.ContinuousSpace;
import repast.simphony.space.continuous.NdPoint;
import repast.simphony.space.graph.Network;
import repast.simphony.space.grid.Grid;
import repast.simphony.valueLayer.ContinuousValueLayer;

/**
 * The model context: holds the spaces and environmental layers of the plot, places the plants
 * and carries out the processes that FensaNex schedules.
 */
public class Environment extends DefaultContext<Object> {

	/** Branch factor of the PR-trees and expected neighbourhood size of the intensity finder */
	private static final int MAX_CHILDREN = 30;

	/** The environmental value layers, filled from the model parameters */
	private static final String[] ENVIRONMENT_LAYERS = { "abovegroundEnv", "belowgroundEnv", "nutrientEnv",
			"salinityEnv" };

	/**
	 * Model parameters; the constructor reads the plot size from them, and fillEnvironment rereads
	 * the maxima on each call, so changed values reach the layers only when fillEnvironment runs
	 * again.
	 */
	private I_M_F mf;
	private IPlantAgentFactory plantAgentFactory;
	/**
	 * The process strategies here stay null until their setters are called; each matching public
	 * method checks for null and then does nothing, so a run leaves out a process simply by not
	 * setting it.
	 */
	private IInteractionManager interactionManager;
	private ICrownShifter crownShifter;
	private IRootShifter rootShifter;
	private ICoppicer coppicer;
	private IForester forester;
	private IReproducer reproducer;
	/**
	 * Cut counter passed to the forester; it is incremented only when a forester is set, before
	 * the call, so the first call receives 1.
	 */
	private int numberOfCuts;

	/**
	 * Order matters: the world size must reach IntensityField, and the layers and grid cells must
	 * exist, before fillEnvironment writes into them.
	 */
	public Environment(I_M_F mf, IPlantAgentFactory plantAgentFactory) {
		super("M_F");
		this.mf = mf;
		this.plantAgentFactory = plantAgentFactory;
		int xdim = mf.getXdim();
		int ydim = mf.getYdim();
		// Static setting shared by every IntensityField, so a second Environment built in the same
		// JVM replaces the size of the first.
		IntensityField.setWorldDimensions(xdim, ydim);
		addProjection(new ContinuousSpace<Object>("space", xdim, ydim));
		addProjection(new ContinuousSpace<Object>("space3d", xdim, ydim, mf.getZdim()));
		addProjection(new Network<Object>("displacementNetwork", true));
		Grid<Object> grid = new Grid<Object>("gridEnv", xdim, ydim);
		addProjection(grid);
		for (String name : ENVIRONMENT_LAYERS) {
			addValueLayer(new ContinuousValueLayer(name, 0.0, xdim, ydim));
		}
		// Kept out of ENVIRONMENT_LAYERS so that fillEnvironment never overwrites it; it holds 0
		// until updateIntensity writes into it.
		addValueLayer(new ContinuousValueLayer("intensityEnv", 0.0, xdim, ydim));
		// One SimpleAgent per integer cell, e.g. a 10 x 8 plot gets 80 cells; their start value of
		// 0.0 is replaced by fillEnvironment.
		for (int x = 0; x < xdim; x++) {
			for (int y = 0; y < ydim; y++) {
				SimpleAgent cell = new SimpleAgent(0.0);
				add(cell);
				grid.moveTo(cell, x, y);
			}
		}
		fillEnvironment();
	}

	/** Sets every cell of the layers and of the grid uniformly to the values of the model parameters. */
	private void fillEnvironment() {
		// Index i of this array feeds layer ENVIRONMENT_LAYERS[i]: the aboveground, belowground,
		// nutrient and salinity maxima in that order.
		double[] values = { mf.getEnvironmentMax(), mf.getEnvironmentMaxBelow(), mf.getNutrientMax(),
				mf.getSalinityMax() };
		// Every cell of a layer gets the same value, so any per-cell value written into these
		// layers is lost on each call.
		for (int i = 0; i < ENVIRONMENT_LAYERS.length; i++) {
			ContinuousValueLayer layer = (ContinuousValueLayer) getValueLayer(ENVIRONMENT_LAYERS[i]);
			for (int x = 0; x < mf.getXdim(); x++) {
				for (int y = 0; y < mf.getYdim(); y++) {
					layer.set(values[i], x, y);
				}
			}
		}
		// The grid cells take the belowground value, values[1]; a cell value raised during a run,
		// as the root shifting test does, is reset here too.
		for (Object cell : getObjects(SimpleAgent.class)) {
			((SimpleAgent) cell).setVal(values[1]);
		}
	}

	/** Places the initial plants: from the plot file, or the initial numbers of each species. */
	public void createPlantAgents() {
		if (mf.isExcelUse()) {
			ExcelFile plot = new ExcelFile(mf.getExcelPath(), 0);
			// The file stores species as numeric codes; this map turns each code into the name the
			// factory expects.
			HashMap<Double, String> speciesNames = plot.getSpeciesNames();
			// The TreeMap orders the rows by their integer key, so trees are placed in ascending
			// key order whatever the iteration order of the file's map.
			for (HashMap<String, Double> tree : new TreeMap<Integer, HashMap>(plot.getTreeTraits()).values()) {
				plantAgentFactory.locatePlantAgentFromFile(speciesNames.get(tree.get("species")), tree.get("posX"),
						tree.get("posY"), tree.get("shiftedPosX"), tree.get("shiftedPosY"), tree.get("rbh_m"),
						tree.get("rbhFinal_m"), tree.get("heightFinal_m"), this);
			}
			// A plot file replaces the initial numbers: no random or regular plants are added to
			// it.
			return;
		}
		for (String species : mf.getSpeciesNames()) {
			// Each species name needs an entry here, as unboxing a missing one throws a
			// NullPointerException.
			int number = mf.getSpeciesInitialNumbers().get(species);
			// Only the Managed version places a species' plants in one regular call; every other
			// version places them one by one at random positions.
			if (mf.getVersion().equals("Managed")) {
				plantAgentFactory.locatePlantAgentsRegularly(number, species, this);
			} else {
				for (int i = 0; i < number; i++) {
					plantAgentFactory.locatePlantAgentRandomly(species, this);
				}
			}
		}
	}

	public void updateParamsAndEnvironment() {
		// Refills the layers and cells only when the parameters ask for it; otherwise values
		// changed during the run persist.
		if (mf.isUpdateEnvironment()) {
			fillEnvironment();
		}
	}

	public void coppiceTrees() {
		if (coppicer != null) {
			coppicer.coppiceTrees(this);
		}
	}

	public void reproducePlants() {
		if (reproducer != null) {
			reproducer.reproducePlants(this);
		}
	}

	public void letIntensityFieldsInteract() {
		if (interactionManager != null) {
			interactionManager.letIntensityFieldsInteract(this);
		}
	}

	/**
	 * Takes list 0, the aboveground field agents of living plants, and builds a new PR-tree and
	 * space manager on every call, so dead fields never enter the computation.
	 */
	public void updateIntensity() {
		ArrayList<IntensityFieldAgent> abovegroundFieldAgents = (ArrayList<IntensityFieldAgent>) getAgentsAsLists(false)
				.get(0);
		new IntensitySpaceManager(getPRTree(abovegroundFieldAgents), (ContinuousSpace) getProjection("space"),
				(ContinuousValueLayer) getValueLayer("intensityEnv"), MAX_CHILDREN).updateIntensitySpace(mf);
	}

	public void shiftCrowns() {
		if (crownShifter != null) {
			crownShifter.shiftCrowns(this);
		}
	}

	public void shiftRoots() {
		if (rootShifter != null) {
			rootShifter.shiftRoots(this);
		}
	}

	public void manageForest() {
		if (forester != null) {
			// Pre-increment: cuts are numbered 1, 2, 3 and so on, and a run without a forester
			// never advances the count.
			forester.manageForest(this, ++numberOfCuts);
		}
	}

	/** Moves every agent in its spaces to where its component is now. */
	public void updateAgentLocations() {
		ContinuousSpace<Object> space = (ContinuousSpace<Object>) getProjection("space");
		ContinuousSpace<Object> space3d = (ContinuousSpace<Object>) getProjection("space3d");
		// Because getAgentsAsLists stores BelowgroundFieldAgent objects as IntensityFieldAgent, a
		// belowground field agent passes both tests below and is moved in the 2D and the 3D space.
		for (Object agent : getObjects(Agent.class)) {
			if (agent instanceof PlantAgent || agent instanceof IntensityFieldAgent) {
				ILocatedIn2D located = (ILocatedIn2D) agent;
				space.moveTo(agent, located.getPosX(), located.getPosY());
			}
			if (agent instanceof CrownAgent || agent instanceof TrunkAgent || agent instanceof BelowgroundFieldAgent) {
				ILocatedIn3D located = (ILocatedIn3D) agent;
				space3d.moveTo(agent, located.getPosX(), located.getPosY(), located.getPosZ());
			}
		}
	}

	/** Lets every living plant grow, then updates the canopy statistics. */
	public void updateSystemState() {
		// The living plants are collected before any of them steps, so a plant dying during its
		// step is still in this list and is skipped by the isDead check further down.
		List<PlantAgent> livingPlants = new ArrayList<PlantAgent>();
		for (Agent agent : getAnyAgentsAsList(PlantAgent.class)) {
			if (!agent.getComponent().isDead()) {
				livingPlants.add((PlantAgent) agent);
			}
		}
		for (PlantAgent plantAgent : livingPlants) {
			plantAgent.step();
		}
		ArrayList<PairKeyPlantAgent> plantList = new ArrayList<PairKeyPlantAgent>();
		ICanopyFacadeAgent canopyFacade = CanopyFacadeAgent.getInstance(mf);
		ContinuousSpace<Object> space = (ContinuousSpace<Object>) getProjection("space");
		for (PlantAgent plantAgent : livingPlants) {
			IPlant plant = plantAgent.getMyPlant();
			if (plant.isDead()) {
				continue;
			}
			plantList.add(new PairKeyPlantAgent(plant.dbh_cm(), plantAgent));
			NdPoint trunkCentre = new NdPoint(plant.getTrunk().getPosX(), plant.getTrunk().getPosY());
			NdPoint crownCentre = new NdPoint(plant.getCrown().getPosX(), plant.getCrown().getPosY());
			// Each survivor adds the 2D distance between its trunk and crown centres, which is how
			// far its crown sits off the trunk.
			canopyFacade.addDistancesTrunkCrownCenters_m(space.getDistance(trunkCentre, crownCentre));
		}
		// Only plants still alive after stepping reach the canopy update, each keyed by its new
		// dbh.
		canopyFacade.updateCanopies(plantList);
	}

	/**
	 * @param withPlantAgents whether the plant agents are wanted too
	 * @return the aboveground field agents (0) and the belowground field agents of the same plants in the same
	 *         order (1) of the living plants, and the plant agents of the living plants (2) when asked
	 */
	public List getAgentsAsLists(boolean withPlantAgents) {
		ArrayList<IntensityFieldAgent> abovegroundFieldAgents = new ArrayList<IntensityFieldAgent>();
		ArrayList<IntensityFieldAgent> belowgroundFieldAgents = new ArrayList<IntensityFieldAgent>();
		// Iterates belowground agents only; each living one is added with the target of its
		// network edge, so index i of lists 0 and 1 always belongs to the same plant.
		for (Object agent : getObjects(BelowgroundFieldAgent.class)) {
			BelowgroundFieldAgent belowgroundFieldAgent = (BelowgroundFieldAgent) agent;
			if (!belowgroundFieldAgent.isDead()) {
				belowgroundFieldAgents.add(belowgroundFieldAgent);
				abovegroundFieldAgents.add((IntensityFieldAgent) belowgroundFieldAgent.getMyEdge().getTarget());
			}
		}
		List lists = new ArrayList();
		lists.add(abovegroundFieldAgents);
		lists.add(belowgroundFieldAgents);
		// Plant agents are filtered on their plant's dead flag, so a plant that died this step is
		// left out at once, even before its agents are removed from the context.
		if (withPlantAgents) {
			ArrayList<PlantAgent> plantAgents = new ArrayList<PlantAgent>();
			for (Object agent : getObjects(PlantAgent.class)) {
				if (!((PlantAgent) agent).getMyPlant().isDead()) {
					plantAgents.add((PlantAgent) agent);
				}
			}
			lists.add(plantAgents);
		}
		return lists;
	}

	public PRTree<IntensityFieldAgent> getPRTree(ArrayList<IntensityFieldAgent> fieldAgents) {
		// Bulk-loaded once; IntensityFieldConverter supplies each agent's bounds and MAX_CHILDREN
		// is the node branch factor.
		PRTree<IntensityFieldAgent> tree = new PRTree<IntensityFieldAgent>(new IntensityFieldConverter(), MAX_CHILDREN);
		tree.load(fieldAgents);
		return tree;
	}

	public List<Agent> getAnyAgentsAsList(Class agentClass) {
		// agentClass must be Agent or a subtype, since every object found is cast to Agent.
		List<Agent> agents = new ArrayList<Agent>();
		for (Object agent : getObjects(agentClass)) {
			agents.add((Agent) agent);
		}
		return agents;
	}

	/** @return the candidates whose squared distance to the centre plant is at most sqRadius */
	public List<PlantAgent> inRadius(PlantAgent centre, List<Agent> candidates, ContinuousSpace space,
			double sqRadius) {
		// Squared distances are compared, so no square root is needed: with sqRadius 4 (radius 2
		// m) a candidate 1 m east and 1 m north of the centre has 2 <= 4 and is kept. The centre
		// itself is kept if it is among the candidates, at distance 0, and every candidate must be
		// a PlantAgent.
		NdPoint centrePoint = new NdPoint(centre.getPosX(), centre.getPosY());
		List<PlantAgent> inside = new ArrayList<PlantAgent>();
		for (Agent agent : candidates) {
			PlantAgent candidate = (PlantAgent) agent;
			NdPoint point = new NdPoint(candidate.getPosX(), candidate.getPosY());
			if (space.getDistanceSq(centrePoint, point) <= sqRadius) {
				inside.add(candidate);
			}
		}
		return inside;
	}

	/** @return the mean height of the plants in m */
	public double getCanopyHeight(List<PlantAgent> plantAgents) {
		// Heights are summed in m from cm; an empty list gives 0 / 0, which is NaN.
		double sumHeight_m = 0.0;
		for (PlantAgent plantAgent : plantAgents) {
			sumHeight_m += plantAgent.getHeight_cm() / 100.0;
		}
		return sumHeight_m / plantAgents.size();
	}

	public I_M_F getMf() {
		return mf;
	}

	public IPlantAgentFactory getPlantAgentFactory() {
		return plantAgentFactory;
	}

	public void setInteractionManager(IInteractionManager interactionManager) {
		this.interactionManager = interactionManager;
	}

	public void setCrownShifter(ICrownShifter crownShifter) {
		this.crownShifter = crownShifter;
	}

	public void setRootShifter(IRootShifter rootShifter) {
		this.rootShifter = rootShifter;
	}

	public void setCoppicer(ICoppicer coppicer) {
		this.coppicer = coppicer;
	}

	public void setForester(IForester forester) {
		this.forester = forester;
	}

	public void setReproducer(IReproducer reproducer) {
		this.reproducer = reproducer;
	}
}
