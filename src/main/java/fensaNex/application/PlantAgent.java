package fensaNex.application;

import fensaNex.domain.BackwardGrowthFunction;
import fensaNex.domain.FunctionService;
import fensaNex.domain.IField;
import fensaNex.domain.ILocatedIn2D;
import fensaNex.domain.IPlant;
import fensaNex.domain.IPlantComponent;
import fensaNex.infrastructure.I_M_F;
import fensaNex.infrastructure.Navigation;

import org.apache.commons.math3.analysis.solvers.BisectionSolver;

/**
 * The agent of a plant: grows it forward or backward in time, lets it die and produce seeds.
 */
public class PlantAgent extends Agent implements ILocatedIn2D {

	/** The radius at breast height in m that a plant starts with as a sapling (see Plant) */
	private static final double SAPLING_RBH_M = 0.003;

	/**
	 * Shared by every PlantAgent in the JVM and never reset, so IDs start at 1 and keep counting
	 * across runs.
	 */
	private static int lastID = 0;

	private int myID;
	private String species;
	private I_M_F mf;
	private IPlant myPlant;

	public PlantAgent(String species, I_M_F mf) {
		this.species = species;
		this.mf = mf;
		this.myID = ++lastID;
	}

	/** One time step of dT years: growth, crown and fields, mortality and seeds. */
	public void step() {
		LocalEnvironmentFinder envFinder = new LocalEnvironmentFinder(this);
		FunctionService functions = FunctionService.getInstanceFor(species);
		IField abovegroundField = myPlant.getAbovegroundField();
		IField belowgroundField = myPlant.getBelowgroundField();
		double localAbovegroundEnv = envFinder.findLocalAbovegroundEnvironment();
		// Last step's competition lowers the local environment, and the factor is clamped at 0
		// once lastI exceeds 1. For example, env 1.0 with lastI 0.3 gives 0.7.
		double corrAbove = localAbovegroundEnv * Math.max(0.0, 1.0 - abovegroundField.getM_lastI());
		double corrBelow = envFinder.findLocalBelowgroundEnvironment()
				* Math.max(0.0, 1.0 - belowgroundField.getM_lastI())
				* functions.invokeNutrientFunction(species, envFinder.findLocalNutrientEnvironment())
				* functions.invokeSalinityFunction(species, envFinder.findLocalSalinityEnvironment());
		double dT = mf.getdT_yrs();
		double dbh_cm = myPlant.dbh_cm();
		double volumeBefore_m3 = getStemVolume_m3();

		double newDbh_cm;
		if (mf.isRunForward()) {
			newDbh_cm = dbh_cm + functions.invokeGrowthFunction(species, dbh_cm, corrAbove, corrBelow) * dT;
		} else {
			BackwardGrowthFunction backwardGrowth = new BackwardGrowthFunction(species, dbh_cm);
			backwardGrowth.setAboveCorr(corrAbove);
			backwardGrowth.setBelowCorr(corrBelow);
			// Backward, the previous dbh is searched as the root of backwardGrowth in [0, dbh_cm],
			// with at most 100 evaluations.
			newDbh_cm = new BisectionSolver(1e-9).solve(100, backwardGrowth, 0.0, dbh_cm);
		}
		// The optimum uses both corrections set to 1, starting from the dbh before this step.
		double deltaDBHopt_cm = functions.invokeGrowthFunction(species, dbh_cm, 1.0, 1.0) * dT;
		double heightOpt_cm = functions.invokeHeightFunction(species, dbh_cm + deltaDBHopt_cm, 1.0, 1.0);
		myPlant.setDeltaDBHopt_m(deltaDBHopt_cm / 100.0);
		myPlant.setDeltaVopt_m3(getStemVolume_m3(dbh_cm + deltaDBHopt_cm, heightOpt_cm) - volumeBefore_m3);

		myPlant.setRbhPrior_m(myPlant.getRbh_m());
		// Converts dbh in cm to a radius in m: 6 cm gives 0.03 m.
		myPlant.setRbh_m(newDbh_cm / 200.0);
		myPlant.setDeltaDBH_m((newDbh_cm - dbh_cm) / 100.0);
		myPlant.setHeight_cm(functions.invokeHeightFunction(species, newDbh_cm, corrAbove, corrBelow));
		// Age grows by dT even when running backward.
		myPlant.setAge(myPlant.getAge() + dT);

		// An rbh of 0.003 m equals a dbh of 0.6 cm.
		if (!mf.isRunForward() && myPlant.getRbh_m() <= SAPLING_RBH_M) {
			// Back at its planting: the tree leaves the plot without being counted as dead
			setAllDead();
			return;
		}

		myPlant.putComponentTraits(functions.invokeCrownHeightFunction(myPlant),
				functions.invokeCrownRadiusFunction(myPlant));
		abovegroundField.setM_rbh(myPlant.getRbh_m());
		abovegroundField.setM_h_cm(myPlant.getHeight_cm());
		abovegroundField.computeR(localAbovegroundEnv, mf);
		belowgroundField.setM_rbh(myPlant.getRbh_m());
		belowgroundField.computeR(mf);

		// The volume increment forward in time, also when running backward
		double deltaV_m3 = getStemVolume_m3() - volumeBefore_m3;
		if (!mf.isRunForward()) {
			deltaV_m3 = -deltaV_m3;
		}
		myPlant.setDeltaV_m3(deltaV_m3);
		myPlant.getAverageDeltaV_m3().putNewValue(deltaV_m3);
		// Death is judged only once the moving average holds M_order values; a young average
		// cannot kill the plant.
		if (myPlant.getAverageDeltaV_m3().getM_counts() >= myPlant.getAverageDeltaV_m3().getM_order()
				&& myPlant.getDeltaDV() < mf.getSpeciesParametersFor(species).getvThreshold_m3()) {
			// The return skips seed production for the dead plant.
			die();
			return;
		}

		// The seed density is scaled by dT and by the combined aboveground and belowground
		// correction.
		myPlant.updateSeeds(mf.getSpeciesParametersFor(species).getSeedDensity_per_m2() * dT, corrAbove * corrBelow);
	}

	/** The plant and all its components die; the canopy counts it and its stem volume. */
	public void die() {
		ICanopyFacadeAgent canopyFacade = CanopyFacadeAgent.getInstance(mf);
		// Only die counts the plant; the backward exit through setAllDead does not.
		canopyFacade.setCountDead(canopyFacade.getCountDead() + 1);
		// The volume counted is the one after this step's growth.
		canopyFacade.setDeadV_m3(canopyFacade.getDeadV_m3() + getStemVolume_m3());
		setAllDead();
	}

	/** Marks the plant and its components dead, so that their agents are removed at the next removal. */
	private void setAllDead() {
		myPlant.setDead(true);
		myPlant.getCrown().setDead(true);
		myPlant.getTrunk().setDead(true);
		myPlant.getAbovegroundField().setDead(true);
		myPlant.getBelowgroundField().setDead(true);
	}

	private double getStemVolume_m3() {
		return getStemVolume_m3(myPlant.dbh_cm(), myPlant.getHeight_cm());
	}

	/** Stem volume as formFactor x pi / 4 x dbh^2 x height, as CanopyAgent computes it */
	private double getStemVolume_m3(double dbh_cm, double height_cm) {
		double dbh_m = dbh_cm / 100.0;
		// As a worked example, form factor 0.5, dbh 20 cm and height 1500 cm give 0.5 x pi / 4 x
		// 0.04 x 15 = 0.2356 m3.
		return mf.getSpeciesParametersFor(species).getFormFactor() * Math.PI / 4.0 * dbh_m * dbh_m
				* height_cm / 100.0;
	}

	public int getMyID() {
		return myID;
	}

	public IPlant getMyPlant() {
		return myPlant;
	}

	public void setMyPlant(IPlant myPlant) {
		this.myPlant = myPlant;
	}

	public String getSpecies() {
		return species;
	}

	@Override
	public double getPosX() {
		// Every position and size accessor delegates to myPlant, so setMyPlant must come before
		// any of them and before step.
		return myPlant.getPosX();
	}

	@Override
	public double getPosY() {
		return myPlant.getPosY();
	}

	@Override
	public Navigation getNavigation() {
		return myPlant.getNavigation();
	}

	@Override
	public IPlantComponent getComponent() {
		return myPlant;
	}

	public double dbh_cm() {
		return myPlant.dbh_cm();
	}

	public double getHeight_cm() {
		return myPlant.getHeight_cm();
	}

	public double getRbh_m() {
		return myPlant.getRbh_m();
	}

	public double getRbhFinal_m() {
		return myPlant.getRbhFinal_m();
	}
}
