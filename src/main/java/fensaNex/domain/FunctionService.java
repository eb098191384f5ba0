package fensaNex.domain;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import fensaNex.infrastructure.SpeciesParameters;

import org.nfunk.jep.JEP;

import repast.simphony.engine.environment.RunEnvironment;
import repast.simphony.parameter.Parameters;

/**
 * One instance per species name, but the parser and all function strings are static; creating an
 * instance for a new species replaces the parser and rereads every function from the run
 * parameters.
 */
public final class FunctionService {
	
 
	private static HashMap<String, FunctionService> instances 
		= new HashMap<String, FunctionService>();
	private static int speciesID;  // counts the created instances; each new instance takes the current count as its ID
	private String specName;
	private int myID;
	private static JEP myParser;
	private static String growthFunction;
	private static String heightFunction;
	private static String crownHeightFunction;
	private static String crownRadiusFunction;
	private static String crownHeightFunctionShrub; 	
	private static String crownRadiusFunctionShrub; 
	private static String nutrientFunction;
	private static String salinityFunction;
	
	private FunctionService(String specName) {		
		this.specName = specName;
		// Incremented before assignment, so the first instance gets ID 1.
		this.speciesID++;
		this.myID = speciesID;		
		myParser = new JEP();
		myParser.addStandardFunctions();
		myParser.addStandardConstants();
		// Lets expressions name variables that invokeFunction binds only after parsing.
		myParser.setAllowUndeclared(true);
		setFunctions();
	}
	
	/**
	 * a method used for creating a new instance of FunctionService for a species or returning
	 * an already constructed instance
	 * 
	 * @param specName
	 * @return the instance of FunctionService for the given species
	 */
	public static FunctionService getInstanceFor(String specName) {		  
		FunctionService f;
		// Keys are exact species strings; differently spelled names create separate instances.
		if (instances.containsKey(specName)) {	
			f = instances.get(specName); 
		} else {
			f = new FunctionService(specName);
			instances.put(specName, f);
		}
		return f;
	}	 

	/**
	 * this method assigns the proper function that should be evaluated 
	 */
	private static void setFunctions() {
		// These function strings are shared by all species; only the parameter maps differ per
		// species.
		Parameters p = RunEnvironment.getInstance().getParameters();  
		growthFunction = (String) p.getValue("growthFunction");
		heightFunction = (String) p.getValue("heightFunction");
		crownHeightFunction = (String) p.getValue("crownHeightFunction");
		crownRadiusFunction = (String) p.getValue("crownRadiusFunction");
		crownHeightFunctionShrub = (String) p.getValue("crownHeightFunctionShrub");
		crownRadiusFunctionShrub = (String) p.getValue("crownRadiusFunctionShrub");
		nutrientFunction = (String) p.getValue("nutrientFunction");
		salinityFunction = (String) p.getValue("salinityFunction");
	}
	
	/**
	 * invokes nutrient function
	 * 
	 * @param rna
	 * @return 
	 */
	public double invokeNutrientFunction(String speciesName, double rna) {
		HashMap<String, Double> specGrowthParams = SpeciesParameters.getInstanceFor(speciesName)
				.getGrowthParameters();
		// Besides "RNA", every growth parameter of the species is bound as a variable.
		double nutrientCorr = invokeFunction(nutrientFunction, "RNA", rna, specGrowthParams);
		
		return nutrientCorr;
	}
	
	/**
	 * invokes salinity function
	 * 
	 * @param sal
	 * @return 
	 */
	public double invokeSalinityFunction(String speciesName, double sal) {
		HashMap<String, Double> specGrowthParams = SpeciesParameters.getInstanceFor(speciesName)
				.getGrowthParameters();
		double salinityCorr = invokeFunction(salinityFunction, "sal", sal, specGrowthParams);
		
		return salinityCorr;
	}
	
	/**
	 * invokes growth function
	 * 
	 * @param d
	 * @return DBH increment
	 */
	public double invokeGrowthFunction(String speciesName, double d) {
		HashMap<String, Double> specGrowthParams = SpeciesParameters.getInstanceFor(speciesName)
				.getGrowthParameters();
		double deltaDBHopt_m = invokeFunction(growthFunction, "d", d, specGrowthParams);
		
		return deltaDBHopt_m;
	}
	
	/**
	 * This method is designed to contain growth modules - if-statements that allow for conditional usage of
	 * various growth limits, scaling and dependencies 
	 * 
	 * @param d
	 * @param corrAbove
	 * @param corrBelow
	 * @return DBH increment
	 */
	public double invokeGrowthFunction(String speciesName, double d, double corrAbove, double corrBelow) {
		HashMap<String, Double> specGrowthParams = SpeciesParameters.getInstanceFor(speciesName)
				.getGrowthParameters();
		
		// Unboxing a missing key throws NullPointerException, so every one of these parameters
		// must exist for the species.
		double deltaDmax = specGrowthParams.get("deltaDmax");
		
		double dmax = specGrowthParams.get("dmaxInit");
		double hmax = specGrowthParams.get("hmaxInit");
		
		double redDmaxByAboveCorr = specGrowthParams.get("redDmaxByAboveCorr");
		double redDmaxByBelowCorr = specGrowthParams.get("redDmaxByBelowCorr");
		
		double redHmaxByAboveCorr = specGrowthParams.get("redHmaxByAboveCorr");
		double redHmaxByBelowCorr = specGrowthParams.get("redHmaxByBelowCorr");
		
		double dmaxRedByAboveCorr = reduceByCorr(dmax, corrAbove, redDmaxByAboveCorr);
		double dmaxRedByBelowCorr = reduceByCorr(dmax, corrBelow, redDmaxByBelowCorr);
		
		double hmaxRedByAboveCorr = reduceByCorr(hmax, corrAbove, redHmaxByAboveCorr);
		double hmaxRedByBelowCorr = reduceByCorr(hmax, corrBelow, redHmaxByBelowCorr);
		
		double width = specGrowthParams.get("width");
		// Priority pointers: s[0] gets 10 and s[1] gets 8.
		double a[] = {10, 8}; 	
		double s[] = new double[2];
		double xd, xh, totalDemand;		
		double[] demandsD;
		double[] demandsH;		
		
		// s[0] takes the limit reduced by the smaller correction and so gets the higher priority;
		// ties put the below-ground value first.
		if (corrAbove < corrBelow) {
			s[0] = dmaxRedByAboveCorr;
			s[1] = dmaxRedByBelowCorr;
		} else {
			s[0] = dmaxRedByBelowCorr;
			s[1] = dmaxRedByAboveCorr;
		}
		// The gap between the two reduced limits is what gets split; it is zero when they
		// coincide.
		totalDemand = Math.abs(dmaxRedByAboveCorr - dmaxRedByBelowCorr);
		xd = allocByPriority(a, s, width, totalDemand);
		demandsD = calculateDemands(a, s, width, xd);
		
		demandsD = removeNegDemands(demandsD, totalDemand);
		
		// Example: s = {80, 90}, width 10 and gap 10 give x of about 13.35 and demands of about
		// {13.18, -3.18}, reset to {10, 0}, so dmax = 80.
		if (s[0] < s[1]) {
			dmax = s[0] + (totalDemand - demandsD[0]); 
		} else {
			dmax = s[0] - (totalDemand - demandsD[0]); 			
		}
		
		// Same split for hmax, with the same ordering rule.
		if (corrAbove < corrBelow) {
			s[0] = hmaxRedByAboveCorr;
			s[1] = hmaxRedByBelowCorr;
		} else {
			s[0] = hmaxRedByBelowCorr;
			s[1] = hmaxRedByAboveCorr;
		}
		totalDemand = Math.abs(hmaxRedByAboveCorr - hmaxRedByBelowCorr);
		xh = allocByPriority(a, s, width, totalDemand);
		demandsH = calculateDemands(a, s, width, xh);
		
		demandsH = removeNegDemands(demandsH, totalDemand);
		
		if (s[0] < s[1]) {
			hmax = s[0] + (totalDemand - demandsH[0]);
		} else {
			hmax = s[0] - (totalDemand - demandsH[0]);
		}
		
		dmax = Math.max(d, dmax); // if dmax is smaller - it always shrinks, which is biologically unreasonable
		
		
		double b2, b3;
		double G;
		
		G = deltaDmax * hmax / (0.2 * dmax);
		
		// With these coefficients 137 + b2*d + b3*d^2 reaches hmax at d = dmax, with zero slope
		// there.
		b2 = 2*(hmax-137)/dmax;
		b3 = -1*(hmax-137)/(dmax*dmax);
		// These keys are written into the species growth map and bound as variables by the
		// evaluation below.
		specGrowthParams.put("b2", b2);
		specGrowthParams.put("b3", b3);
		specGrowthParams.put("dmax", dmax); // dmax for this particular species at this particular place and time
		specGrowthParams.put("hmax", hmax); // as before
		specGrowthParams.put("c", 1.0);
		specGrowthParams.put("g", G);
		
		double deltaDBH_m; 
		deltaDBH_m = invokeFunction(growthFunction, "d", d, specGrowthParams);
		
		return deltaDBH_m;
	}
	
	/**
	 * Only demands[1] is checked; the array is changed in place and returned.
	 */
	private double[] removeNegDemands(double demands[], double totalDemand) { // if some of physiological growth demands 
		// is negative the total should be allocated to the only positive value
		
		if (demands[1] < 0) { 
			demands[0] = totalDemand; 
			demands[1] = 0;  
		}
		
		return demands;
	}
	
	/**
	 * Same limit split as invokeGrowthFunction, but from the height parameters, and only b2 and b3
	 * are written back.
	 */
	public double invokeHeightFunction(String speciesName, double d, double corrAbove, double corrBelow) {
		HashMap<String, Double> specHeightParams = SpeciesParameters.getInstanceFor(speciesName)
				.getHeightParameters();
		
		double dmax = specHeightParams.get("dmax");		 
		double hmax = specHeightParams.get("hmax");
		
		double redDmaxByAboveCorr = specHeightParams.get("redDmaxByAboveCorr");
		double redDmaxByBelowCorr = specHeightParams.get("redDmaxByBelowCorr");
		
		double redHmaxByAboveCorr = specHeightParams.get("redHmaxByAboveCorr");
		double redHmaxByBelowCorr = specHeightParams.get("redHmaxByBelowCorr");
		
		double dmaxRedByAboveCorr = reduceByCorr(dmax, corrAbove, redDmaxByAboveCorr);
		double dmaxRedByBelowCorr = reduceByCorr(dmax, corrBelow, redDmaxByBelowCorr);
		
		double hmaxRedByAboveCorr = reduceByCorr(hmax, corrAbove, redHmaxByAboveCorr);
		double hmaxRedByBelowCorr = reduceByCorr(hmax, corrBelow, redHmaxByBelowCorr);
		
		double width = specHeightParams.get("width");
		double a[] = {10, 8}; 	
		double s[] = new double[2];
		double xd, xh, totalDemand;		
		double[] demandsD;
		double[] demandsH;		
		
		if (corrAbove < corrBelow) {
			s[0] = dmaxRedByAboveCorr;
			s[1] = dmaxRedByBelowCorr;
		} else {
			s[0] = dmaxRedByBelowCorr;
			s[1] = dmaxRedByAboveCorr;
		}
		totalDemand = Math.abs(dmaxRedByAboveCorr - dmaxRedByBelowCorr);
		xd = allocByPriority(a, s, width, totalDemand);
		demandsD = calculateDemands(a, s, width, xd);
		
		demandsD = removeNegDemands(demandsD, totalDemand);
		
		if (s[0] < s[1]) {
			dmax = s[0] + (totalDemand - demandsD[0]);
		} else {
			dmax = s[0] - (totalDemand - demandsD[0]);
		}
		
		if (corrAbove < corrBelow) {
			s[0] = hmaxRedByAboveCorr;
			s[1] = hmaxRedByBelowCorr;
		} else {
			s[0] = hmaxRedByBelowCorr;
			s[1] = hmaxRedByAboveCorr;
		}
		totalDemand = Math.abs(hmaxRedByAboveCorr - hmaxRedByBelowCorr);
		xh = allocByPriority(a, s, width, totalDemand);
		demandsH = calculateDemands(a, s, width, xh);
		
		demandsH = removeNegDemands(demandsH, totalDemand);
		
		if (s[0] < s[1]) {
			hmax = s[0] + (totalDemand - demandsH[0]);
		} else {
			hmax = s[0] - (totalDemand - demandsH[0]);
		}
		
		// Taken before dmax is raised to d below, so it still records d exceeding the split limit.
		boolean aboveDmax = (d>dmax)?true:false;
		
		dmax = Math.max(d, dmax); // if dmax is smaller - it always shrinks, which is biologically unreasonable
		
		double b2, b3;
		double height_cm;		
		
		b2 = 2*(hmax-137)/dmax;
		b3 = -1*(hmax-137)/(dmax*dmax);
		specHeightParams.put("b2", b2);
		specHeightParams.put("b3", b3);
		
		height_cm = invokeFunction(heightFunction, "d", d, specHeightParams);
		// NaN is the only value unequal to itself; the NaN is still returned after logging.
		if (height_cm != height_cm) {
			System.out.println("NaN: "+hmax + " " + dmax);
		}
		
		boolean backwards = false; // when this is true - exceeding dmax yields a sentinel height
		
		if (aboveDmax && backwards) {
			height_cm = 999*100;
		}
		return height_cm;
	}
	
	/**
	 * this method invokes crown height function; the function that is evaluated depends on keyword type of plant
	 * 
	 * @param plant
	 * @return the height of the crown in meters
	 */
	public double invokeCrownHeightFunction(IPlant plant){ // TODO - find a better way of organizing these methods!
		
		double crownHeight = 0.0;	// TODO - this should be thrown to exception on, not returned as 0.0;			 
		
		// A null plant type throws NullPointerException; any other type keeps 0.0.
		switch (plant.getType()) {		
			case SHRUB :
				// Only rbh is bound for crown functions.
				crownHeight = invokeFunction(crownHeightFunctionShrub, "rbh", plant.getRbh_m(), null);
				break;
			case TREE :
				crownHeight = invokeFunction(crownHeightFunction, "rbh", plant.getRbh_m(), null);
				break;
			// TODO - in the future other functions should be added here for: herbs, mangroves, etc. 
		}	
		
		return crownHeight;
	}
	
	/**
	 * this method invokes crown radius function (b);  the function that is evaluated 
	 * depends on keyword type of plant
	 * 
	 * @param plant
	 * @return the radius of the crown in meters
	 */
	public double invokeCrownRadiusFunction(IPlant plant){ // TODO - find a better way of organizing these methods!
		
		double crownRadius = 0;	// TODO - this should be thrown to exception on, not returned as 0;		
		
		switch (plant.getType()) {
			case SHRUB :
				crownRadius = invokeFunction(crownRadiusFunctionShrub, "rbh", plant.getRbh_m(), null);
				break;
			case TREE :
				crownRadius = invokeFunction(crownRadiusFunction, "rbh", plant.getRbh_m(), null);
				break;
		}
		return crownRadius;
	}

 	/**
	 * this method invokes the actual function that is to be parsed and solved
	 * 
	 * @param function expression read from the model parameters
	 * @param xStrg - name of an argument of the parsed function
	 * @param x - value that applies to xStrg
	 * @param params - a hashMap where variables and their values are stored, this hashMap is used afterwards to update VariableList from JEP
	 * 
	 * @return the result of parsing and solving
	 */
	private double invokeFunction(String function, String xStrg, double x, 
			HashMap<String, Double> params) {
		
		// Variables are bound after parsing; params are added after xStrg, so a parameter with the
		// same name overrides x.
		myParser.parseExpression(function);
		myParser.addVariable(xStrg, x);
		if (params != null) { // needed only for growth/height function, not for crown height and radius
			Set<String> keys = params.keySet();
			Iterator<String> keysIter = keys.iterator();
			while (keysIter.hasNext()) {
				String key = keysIter.next();
				myParser.addVariable(key, params.get(key));
			}
		}
		
		return myParser.getValue();
	}
	
	private double invokeFunction2(String function, String xStrg, double x, String x2Str, double x2,
			HashMap<String, Double> params) { 
		
		myParser.parseExpression(function);
		myParser.addVariable(xStrg, x);
		myParser.addVariable(x2Str, x2);
		if (params != null) { // needed only for growth/height function, not for crown height and radius
			Set<String> keys = params.keySet();
			Iterator<String> keysIter = keys.iterator();
			while (keysIter.hasNext()) {
				String key = keysIter.next();
				myParser.addVariable(key, params.get(key));
			}
		}
		
		return myParser.getValue();
	}
	
	/**
	 * Computations of allocation order, available resource and resource "splitting" for process that is driven by
	 * priority rule (physiological allocation)
	 * 
	 * This method computes the level up to which the resource will be allocated/consumed at the end of each
	 * time incerement (e.g. calendar year)
	 * 
	 * @param a = priority pointer
	 * @param s = demands
	 * @param w = range of acceptable conditions in a particular process (e.g. growth)
	 * @param d = total resource within an individual (e.g. individual tree), i.e.; size (d) or size (h)
	 * 
	 * @return x = level up to which the resource will be allocated/consumed at the end ot this time increment
	 */
	private double allocByPriority(double a[], double s[], double w, double d) {
		
		// x is chosen so that the demands from calculateDemands sum to d: sum((a_i + w/2 -
		// x)*s_i)/w = d.
		double sumA_x_s = 0.0;
		double sumS = 0.0;
		
		for (int i=0;i<a.length;i++) {		
			sumA_x_s += a[i] * s[i];
			sumS += s[i];
		}
				
		double x = (sumA_x_s + w * sumS/2 - w * d) / sumS;
		
		return x;
	}
	
	/**
	 * Computation of individual consumption rates when competing for a particular common resource (photons)
	 * 
	 * This method computes current demands 
	 * (will be referred to as R^growth_i for growth; 
	 * but just as R_i for reproduction and R^survival_i for allocation to survival co-simultaneously) 
	 * going by 1 unit of "consumption", e.g. mm of DBH in case we talk about "amount of growth"
	 * 
	 * @param a = priority pointer
	 * @param s = demands
	 * @param w = range of acceptable conditions in a particular process (e.g. growth)
	 * @param x = level up to which the resource will be allocated/consumed at the end ot this time increment
	 * 
	 * @return array of current demands
	 */
	private double[] calculateDemands(double a[], double s[], double w, double x) {
		
		double demands[] = new double[2]; // TODO - make its dimension flexible... (issue with competition for resources of the same value)
		
		for (int i=0;i<a.length;i++) {		
			// A demand turns negative when x exceeds a[i] + w/2.
			demands[i] = (a[i] + w/2 - x) * s[i] / w;
		}
		
		return demands;
	}
	
	private double reduceByCorr(double maxValue, double corr, double slope) {
		// Gives max*(1 - slope*(1 - corr)); e.g. max 100, corr 0.5 and slope 0.4 give 80, while
		// corr 1 leaves max unchanged.
		double red = maxValue - slope*(1-corr)*maxValue;
		return red;
	}

	
}
