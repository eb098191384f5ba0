/*
 * Builds the simulation context for one run: it seeds both random generators from the clock, loads
 * the model parameters into an I_M_F and builds the Environment with its plant factory. It then
 * registers the Environment's process methods on the Repast schedule. Next it plugs in the
 * shifters, coppicer, forester and reproducer chosen by the version and dispersal mode strings.
 * Last, it creates the initial plants unless the optimizer does so.
 */
package fensaNex.application;

import java.util.Date;

import fensaNex.infrastructure.DispersalModes;
import fensaNex.infrastructure.II_M_FFactory;
import fensaNex.infrastructure.I_M_F;
import fensaNex.infrastructure.I_M_FFactory;
import fensaNex.visualization.SurfaceStyle2D;

import org.apache.commons.math3.random.RandomDataGenerator;

import repast.simphony.context.Context;
import repast.simphony.dataLoader.ContextBuilder;
import repast.simphony.engine.environment.RunEnvironment;
import repast.simphony.engine.schedule.ISchedule;
import repast.simphony.engine.schedule.ScheduleParameters;
import repast.simphony.parameter.Parameters;
import repast.simphony.random.RandomHelper;

public class FensaNex implements ContextBuilder<Object>  {
	public static RandomDataGenerator randomData;
	// True when the optimizer places the initial plants itself
	public static boolean optimized = false;

	@Override
	public Context<Object> build(Context<Object> context) {
		context.setId("fensaNex");
		II_M_FFactory f = new I_M_FFactory();
		Parameters p = RunEnvironment.getInstance().getParameters();
		// Seeding from the wall clock makes each run differ; RandomHelper receives the value
		// truncated to int, while randomData gets the full long.
		long seed = new Date().getTime();
		RandomHelper.setSeed((int) seed);
		// Creates a standard normal distribution (mean 0, sd 1) from the seed just set.
		RandomHelper.createNormal(0 , 1);
		randomData = new RandomDataGenerator();
		randomData.reSeed(seed);
		
		I_M_F mf = f.replaceI_M_F(p);
		// The display maxima are static, so each build overwrites the previous run's values with
		// this run's parameters.
		SurfaceStyle2D.setMaxVal(mf.getEnvironmentMax());
		SurfaceStyle2D.setMaxValBelow(mf.getEnvironmentMaxBelow());
		SurfaceStyle2D.setMaxSalinity(mf.getSalinityMax());
		// The canopy singleton outlives a single build, so it is reset here.
		CanopyFacadeAgent.getInstance(mf).reset();
		IPlantAgentFactory plantAgentFactory = new PlantAgentFactory(mf);
		Environment envSpace = new Environment(mf, plantAgentFactory);
		context.addSubContext(envSpace);
		context.add(envSpace);

		// Register all processes in Repast scheduler:
		double dT = mf.getdT_yrs();
		ISchedule schedule = RunEnvironment.getInstance().getCurrentSchedule();
		// createRepeating(start, interval, priority): at the same tick Repast runs higher
		// priorities first, so each step runs parameter update (12), coppicing (11), reproduction
		// (10), field interaction (9), intensity update (7), crown then root shifting (6, 5),
		// forest management (3), location update (1) and finally the system state (0).
		ScheduleParameters params = ScheduleParameters.createRepeating(0, dT, 12);
		schedule.schedule(params, envSpace, "updateParamsAndEnvironment");
		// Registering coppicing if relevant: 
		params = ScheduleParameters.createRepeating(dT, dT, 11);
		schedule.schedule(params, envSpace, "coppiceTrees");
		params = ScheduleParameters.createRepeating(0, dT, 10);
		schedule.schedule(params, envSpace, "reproducePlants"); 
		params = ScheduleParameters.createRepeating(0, dT, 9);
		schedule.schedule(params, envSpace, "letIntensityFieldsInteract");
		params = ScheduleParameters.createRepeating(dT, dT, 7);
		schedule.schedule(params, envSpace, "updateIntensity");
		params = ScheduleParameters.createRepeating(0, dT, 6);
		schedule.schedule(params, envSpace, "shiftCrowns");
		params = ScheduleParameters.createRepeating(0, dT, 5);
		schedule.schedule(params, envSpace, "shiftRoots");
		params = ScheduleParameters.createRepeating(0, dT, 3);
		schedule.schedule(params, envSpace, "manageForest");
		params = ScheduleParameters.createRepeating(dT, dT, 1);  
		schedule.schedule(params, envSpace, "updateAgentLocations");
		params = ScheduleParameters.createRepeating(0, dT, 0);  // Higher first!
		schedule.schedule(params, envSpace, "updateSystemState");
		// Processes switched on depending on the model version:
		envSpace.setInteractionManager(new InteractionManager());
		// Versions are compared exactly; 'Managed' gets both a crown shifter and a forester, and
		// an unmatched version gets only the interaction manager.
		if (mf.getVersion().equals("Shrub_Tree") ||
				mf.getVersion().equals("Managed"))
		envSpace.setCrownShifter(new CrownShifter());
		if (mf.getVersion().equals("Above_Below_Shift")) {
			envSpace.setCrownShifter(new CrownShifter());
			envSpace.setRootShifter(new RootShifter());
		}
		if (mf.getVersion().equals("Coppicing")) 
		envSpace.setCoppicer(new Coppicer());
		if (mf.getVersion().equals("Managed")) 
		envSpace.setForester(new Forester());
		// valueOf throws IllegalArgumentException when the mode string names no DispersalModes
		// constant; the default branch only prints, so no reproducer is set here.
		DispersalModes disp = DispersalModes.valueOf(mf.getDispersalMode());
		switch(disp){
		case No_Disp:
			envSpace.setReproducer(new NoDispReproducer());
			break;
		case Tree_Pairs:
			envSpace.setReproducer(new TreePairReproducer());
			break;
		case Rand_Disp:
			envSpace.setReproducer(new RandDispReproducer());
			break;
		case Nat_Rand_Disp:
			envSpace.setReproducer(new NatRandDispReproducer());
			break;
		case Avg_Recruit:
			envSpace.setReproducer(new AvgRecruitReproducer());
			break;
		case Long_Avg_Recruit:
			envSpace.setReproducer(new LongAvgRecruitReproducer());
			break;
		case Nat_Recruit_Rand_Disp:
			envSpace.setReproducer(new NatRecruitRandDispReproducer());
			break;
		case Nat_Recruit_Nat_Disp:
			envSpace.setReproducer(new NatRecruitNatDispReproducer());
			break;
		default:
			System.out.println("No Reproducer defined for this dispersalModel. Write one!");
		}
		
		// Creation of the initial plant agents:
		if (!optimized){
			envSpace.createPlantAgents();
		}
	
		// Batch runs stop at tick 0.25 whatever dT is; interactive runs get no end time here.
		double timeSpanYrs = 0.25;
		if (RunEnvironment.getInstance().isBatch()) {
			RunEnvironment.getInstance().endAt(timeSpanYrs);
		}
	
	return context;
	}

}
