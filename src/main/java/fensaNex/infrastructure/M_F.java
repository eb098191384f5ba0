package fensaNex.infrastructure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import repast.simphony.parameter.Parameters;
import repast.simphony.random.RandomHelper;

/**Model parameters and checks...*/
public final class M_F implements I_M_F {

	/****************************************************************************************************************************************
	 * INSTANCE VARIABLES
	 ****************************************************************************************************************************************/
	
	private Parameters p;
	
	//variables to maintain during runtime
	private int run;
	//duration of a turn in yrs, the reciprocal of the parameter value
	private double dT_yrs;
	/**
	 * These fields are read from p once, in the constructor. setParameters does not refresh them,
	 * and their setters change only this object, never p.
	 */
	private boolean scheduledMethodStartValEdit;
	boolean runForward;
	double facilitation;
	double rbhMin_m;
	double weibullScale;
	double weibullShape;
	
	//updatable lists for initialisation purposes
	private ArrayList<String> speciesNames;
	private HashMap<String, Integer> speciesInitialNumbers; 

	//the one instance of this class (singleton pattern)
	private static I_M_F instance;
	
	//the lists of files to load for multi runs, the entry used is selected by run
	private List<String> listOfExcelFiles;
	private List<String> listOfGisSurvivalRasterFiles;
	private List<String> listOfGisSalinityRasterFiles;
	
	//List of simulation times
	private List<Integer> listOfSimulationTimes;
	
	//List of salinities
	private List<Double> listOfSalinities;
	
	//List of phosphorus levels
	private List<Double> listOfPhosphorusLevels;
	
	
	
	
	/****************************************************************************************************************************************
	 * CONSTRUCTORS
	 ****************************************************************************************************************************************/
	
	/**Singleton pattern. Only one instance is permitted in the entire model.
	 * @param pin The repast Parameters object to use*/
	private M_F(Parameters pin) {
		p = pin;
		run = 0;
		// Unboxing a null value here throws NullPointerException.
		runForward = (Boolean)p.getValue("runForward");
		// The parameter is turns per year, so 12 gives dT_yrs = 1/12, about 0.083 yr. A value of 0
		// gives Infinity rather than an exception, because this is double division. The stored
		// value must be a Double for the cast to succeed.
		dT_yrs = 1./(double)p.getValue("dT_yrs");
		scheduledMethodStartValEdit = (Boolean)p.getValue("scheduledMethodStartValEdit");
		facilitation = (Double)p.getValue("facilitation");
		rbhMin_m =(Double)p.getValue("rbhMin_m");
		weibullScale = (Double)p.getValue("weibullScale");
		weibullShape = (Double)p.getValue("weibullShape");
		
		//extract number of initial numbers of species from string. Go through entire string...
		String speciesNamesInitialNumbers = (String)p.getValue("speciesNamesInitialNumbers");
		// speciesNames keeps input order and any repeated name. speciesInitialNumbers keeps one
		// entry per name, holding the last number given for it.
		speciesNames = new ArrayList<String>(10);
		speciesInitialNumbers = new HashMap<String, Integer>(10); //initial capacity for 10 species
		int index = 0;
		// as long as characters in string
		while (index != -1) {
			// index starts at 0 only to enter the loop. The loop ends when no blank follows a
			// species' number, so the string must read "Name Num Name Num ... Name Num" with
			// single blanks and no trailing blank. For example, "A 10 B 5" gives names [A, B] and
			// numbers {A=10, B=5}.
			index = speciesNamesInitialNumbers.indexOf(" ");
			//get species name
			String speciesName = speciesNamesInitialNumbers.substring(0, index);
			//save the name in the "hintergrund" object
			speciesNames.add(speciesName);
			// This drops the name and its blank, so the number now starts the remaining string.
			speciesNamesInitialNumbers = 
					speciesNamesInitialNumbers.substring(index + 1, speciesNamesInitialNumbers.length());
			//now get initial number of seedlings
			index = speciesNamesInitialNumbers.indexOf(" ");
			//there could be one species only not ending with a " "
			Integer initialNumber = 0;
			// A blank after the number means another species follows; index stays non-negative and
			// the loop runs again.
			if(index != -1){
				String initialNumberStrg = speciesNamesInitialNumbers.substring(0, index);
				initialNumber = Integer.valueOf(initialNumberStrg); //auto boxing to Integer object
				speciesNamesInitialNumbers = 
						speciesNamesInitialNumbers.substring(index + 1, speciesNamesInitialNumbers.length());
			}else{
				//last species
				String initialNumberStrg = speciesNamesInitialNumbers.substring(0, speciesNamesInitialNumbers.length());
				// No blank is left, so the rest is the last number, and index stays -1, which ends
				// the outer loop. A double blank or a non-integer token makes Integer.valueOf
				// throw NumberFormatException, so construction fails.
				initialNumber = Integer.valueOf(initialNumberStrg); //auto boxing to Integer object
			}
			//save the number in the "hintergrund" object
			speciesInitialNumbers.put(speciesName, initialNumber);
		}
		//initialize species parameters matching the initial numbers
		for (String speciesName:speciesNames) {
			// This is called only for its effect through SpeciesParameters.getInstanceFor; the
			// returned object is discarded.
			getSpeciesParametersFor(speciesName);
		}
		
		//Now duplicate the Excelpath parameter and break it down to its single parts stored in the List
		String excelFilesStr = (String)p.getValue("excelPath");
		//and now break down this string into a String array 
		String[] excelFileStrArray = excelFilesStr.split("\\s+");
		// split breaks on runs of whitespace, and a leading blank yields an empty first entry.
		// Arrays.asList gives a fixed-size list, so add or remove on it throws
		// UnsupportedOperationException.
		listOfExcelFiles = java.util.Arrays.asList(excelFileStrArray);
		
		
		//Now duplicate the GisSalinityPath parameter and break it down to its single parts stored in the List
		String gisFilesStr = (String)p.getValue("gisSalinityPath");
		//and now break down this string into a String array 
		String[] gisFileStrArray = gisFilesStr.split("\\s+");
		// The same splitting rules apply; getGisSalinityPath returns the entry at index run.
		listOfGisSalinityRasterFiles = java.util.Arrays.asList(gisFileStrArray);
		
		
		
		//Now duplicate the GisSurvivalPath parameter and break it down to its single parts stored in the List
		gisFilesStr = (String)p.getValue("gisSurvivalPath");
		//and now break down this string into a String array 
		gisFileStrArray = gisFilesStr.split("\\s+");
		// The same splitting rules apply; getGisSurvivalPath returns the entry at index run.
		listOfGisSurvivalRasterFiles = java.util.Arrays.asList(gisFileStrArray);
		
		
		//Extracting the Salinity list
		//Now duplicate the Salinity parameter and break it down to its single parts stored in the List AS Strings
		String salinitiesStr = (String)p.getValue("salinityMax");
		//and now break down this string into a String array 
		String[] salinitiesStrArray = salinitiesStr.split("\\s+");
		//this list has Strings inside being converted to Doubles afterwards
		List<String> listOfSalinitiesAsStrgs = java.util.Arrays.asList(salinitiesStrArray);
		//allocate Double List
		listOfSalinities = new ArrayList<Double>();
		//Now convert the Strings to Doubles
		for (int i = 0; i < listOfSalinitiesAsStrgs.size(); ++i) {
			// Double.parseDouble throws NumberFormatException on any token that is not a number,
			// which fails construction.
			listOfSalinities.add(Double.parseDouble(listOfSalinitiesAsStrgs.get(i)));
		}
		
		//Extracting the Phosphorus levels list
		//Now duplicate the nutrientMax parameter and break it down to its single parts stored in the List AS Strings
		String phosphorusLevelsStr = (String)p.getValue("nutrientMax");
		//and now break down this string into a String array 
		String[] phosphorusLevelsStrArray = phosphorusLevelsStr.split("\\s+");
		//this list has Strings inside being converted to Doubles afterwards
		List<String> listOfPhosphorusLevelsAsStrgs = java.util.Arrays.asList(phosphorusLevelsStrArray);
		//allocate Double List
		listOfPhosphorusLevels = new ArrayList<Double>();
		//Now convert the Strings to Doubles
		for (int i = 0; i < listOfPhosphorusLevelsAsStrgs.size(); ++i) {
			listOfPhosphorusLevels.add(Double.parseDouble(listOfPhosphorusLevelsAsStrgs.get(i)));
		}

		//Extracting the list of simulationTimes
		//Now duplicate the simTimes parameter and break it down to its single parts stored in the List AS Strings
		String simTimesStr = (String)p.getValue("simTimes");
		//and now break down this string into a String array 
		String[] simTimesStrArray = simTimesStr.split("\\s+");
		//this list has Strings inside being converted to Integers afterwards
		List<String> listOfSimTimesAsStrgs = java.util.Arrays.asList(simTimesStrArray);
		//allocate int List
		listOfSimulationTimes = new ArrayList<Integer>();
		//Now convert the Strings to Integers
		for (int i = 0; i < listOfSimTimesAsStrgs.size(); ++i) {
			// Integer.parseInt accepts whole numbers only; a token such as "10.5" throws
			// NumberFormatException.
			listOfSimulationTimes.add(Integer.parseInt(listOfSimTimesAsStrgs.get(i)));
		}

		
	}
	
	/**Public access to the instance of the singleton. 
	 * @param pin The repast Parameters object to use, 
	 * @return the object instance of this singleton class
	 * */
	public static I_M_F getInstance(Parameters pin) {
		// This is lazy creation without synchronization. After the first call pin is ignored, so a
		// later Parameters object takes effect only through setParameters or replaceInstance.
		I_M_F modelParameters; 
		
		if (instance != null) modelParameters = instance;
			else {
				modelParameters = new M_F(pin);
				instance = modelParameters;
			}
		return modelParameters;
	}

	/**Method to replace the old instance of this singleton. Warning: do not overuse! 
	 * @param pin The repast Parameters object to use, 
	 * @return the object instance of the singleton class
	 * */
	public static I_M_F replaceInstance(Parameters pin) {
		// The instance must be cleared before getInstance is called; otherwise getInstance would
		// return the old instance and ignore pin.
		instance = null;
		SpeciesParameters.removeInstances(); //this shall be done as well
		return getInstance(pin); //it now creates a new instance
	}
	
	/**Method to replace repast Parameter object
	 * @param pin The repast Parameters object to use
	 */
	@Override
	public void setParameters(Parameters pin) {
		// Only p changes. Values cached in the constructor keep their old contents: the run lists,
		// dT_yrs, facilitation, rbhMin_m, the Weibull values, runForward and the species names.
		// Getters that read p directly see the new object.
		p = pin;
	}
	
	
	/**Method to return model comprising species parameters
	 * @param speciesName species to return the parameters for
	 */
	@Override
	public ISpeciesParameters getSpeciesParametersFor(String speciesName) {
		return SpeciesParameters.getInstanceFor(speciesName);
	}
	
	/**Method to return the parameters of this run as a single String
	 * @return description of the model and species parameters
	 */
	@Override
	public String getParameters() {
		// This builds a blank-separated "name = value" summary. Values are read at call time, so
		// cached fields show whatever a setter last stored.
		StringBuffer myComponents = new StringBuffer();
		String delimiter = " ";
		myComponents.append("Paramaters of this run: ");
		myComponents.append("randomSeed = ");		
		myComponents.append(RandomHelper.getSeed());
		myComponents.append(delimiter);
		// paramaters of xml project file
		myComponents.append("xdim = ");		
		myComponents.append(getXdim());
		myComponents.append(delimiter);
		myComponents.append("ydim = ");		
		myComponents.append(getYdim());
		myComponents.append(delimiter);
		myComponents.append("zdim = ");		
		myComponents.append(getZdim());
		myComponents.append(delimiter);
		myComponents.append("groundLevel = ");		
		myComponents.append(getGroundLevel());
		myComponents.append(delimiter);
		myComponents.append("version = ");		
		myComponents.append(getVersion());
		myComponents.append(delimiter);
		myComponents.append("shrubDislocaition = ");		
		myComponents.append(delimiter);
		myComponents.append("crownShift = ");		
		myComponents.append(isCrownShift());
		myComponents.append(delimiter);
		myComponents.append("environmentalThresholdTree = ");		
		myComponents.append(getEnvironmentalThresholdTree());
		myComponents.append(delimiter);
		myComponents.append("facilitation = ");		
		myComponents.append(getFacilitation());
		myComponents.append(delimiter);
		myComponents.append("shrubDislocationFactor = ");		
		myComponents.append(delimiter);
		myComponents.append("physiologicalPlasticity = ");		
		myComponents.append(getPhysiologicalPlasticity());
		myComponents.append(delimiter);
		myComponents.append("physiologicalPlasticityThreshold = ");		
		myComponents.append(getPhysiologicalPlasticityThreshold());
		myComponents.append(delimiter);
		myComponents.append("dispersalMode = ");		
		myComponents.append(getDispersalMode());
		myComponents.append(delimiter);
		myComponents.append("shapeFactor = ");		
		myComponents.append(getShapeFactor());
		myComponents.append(delimiter);
		myComponents.append("scaleFactor = ");		
		myComponents.append(getScaleFactor());
		myComponents.append(delimiter);
		myComponents.append("envType = ");		
		myComponents.append(getEnvType());
		myComponents.append(delimiter);
		myComponents.append("belowgroundEnvType = ");		
		myComponents.append(getBelowgroundEnvType());
		myComponents.append(delimiter);
		myComponents.append("environmentMax = ");		
		myComponents.append(getEnvironmentMax());
		myComponents.append(delimiter);
		myComponents.append("environmentMaxBelow = ");		
		myComponents.append(getEnvironmentMaxBelow());
		
		//species parameters
		for (String specName : speciesNames) {
			// There is one block per entry of speciesNames, so a repeated name is printed twice
			// with the same number.
			myComponents.append("Parameters for species: ");
			myComponents.append(specName);
			myComponents.append(delimiter);
			myComponents.append("initialNumber = ");
			myComponents.append(speciesInitialNumbers.get(specName));
			myComponents.append(delimiter);
			myComponents.append(getSpeciesParametersFor(specName).toString());
			myComponents.append(delimiter);
		}
		
		myComponents.append(delimiter);
		
		myComponents.append("woodDensity_t_per_m3 = ");		
		myComponents.append(getWoodDensity_t_per_m3());
		myComponents.append(delimiter);
		myComponents.append("coppiceHeight_m = ");		
		myComponents.append(getCoppiceHeight_m());
		myComponents.append(delimiter);
		myComponents.append("minCoppiceRadius_m = ");		
		myComponents.append(getMinCoppiceRadius_m());
		myComponents.append(delimiter);
		myComponents.append("maxCoppiceRadius_m = ");		
		myComponents.append(getMaxCoppiceRadius_m());
		myComponents.append(delimiter);
		myComponents.append("belowgroundReserveFraction = ");		
		myComponents.append(getBelowgroundReserveFraction());
		myComponents.append(delimiter);
		myComponents.append("survivingMeristems_per_m = ");		
		myComponents.append(getSurvivingMeristems_per_m());

		myComponents.append(delimiter);
		myComponents.append("NutrientFunction = ");
		myComponents.append(getNutrientFunction());		
		myComponents.append(delimiter);
		myComponents.append("salinityFunction = ");
		myComponents.append(getSalinityFunction());		
		
		return myComponents.toString();
	}
	
	@Override
	public double getWoodDensity_t_per_m3(){
		return (double)p.getValue("woodDensity_t_per_m3");
	}
	
	@Override
	public double getCoppiceHeight_m(){
		return (double)p.getValue("coppiceHeight_m");
	}
	
	@Override
	public double getMinCoppiceRadius_m(){
		return (double)p.getValue("minCoppiceRadius_m");
	}

	@Override
	public double getMaxCoppiceRadius_m(){
		return (double)p.getValue("maxCoppiceRadius_m");
	}

	@Override
	public double getBelowgroundReserveFraction(){
		return (double)p.getValue("belowgroundReserveFraction");
	}

	@Override
	public double getSurvivingMeristems_per_m(){
		return (double)p.getValue("survivingMeristems_per_m");
	}
	
	@Override
	public String getNutrientFunction(){
		return (String)p.getValue("nutrientFunction");
	}
	
	@Override
	public String getSalinityFunction(){
		return (String)p.getValue("salinityFunction");
	}
	
	@Override
	public String getSalinityType(){
		return (String)p.getValue("salinityType");
	}
	
	@Override
	public String getNutrientType(){
		return (String)p.getValue("nutrientType");
	}
	
	//Now redirecting these calls to the individual list entries
	@Override
	public double getNutrientMax(){
		// This returns the entry for the current run. run must be below the list's size, or get
		// throws IndexOutOfBoundsException. Each list is parsed separately and they need not have
		// equal lengths.
		return listOfPhosphorusLevels.get(run);
	}

	@Override
	public double getSalinityMax(){
		return listOfSalinities.get(run);
	}
	
	@Override
	public double getGroundLevel() {
		return (double)p.getValue("groundLevel");
	}
	
	@Override
	public int getXdim(){
		return (int)p.getValue("worldWidth");
	}
	
	@Override
	public void setXdim(int xDim){
		// This writes into p, so getXdim sees the new value at once, unlike the cached fields.
		p.setValue("worldWidth", xDim);
	}
	
	@Override
	public int getYdim(){
		return (int)p.getValue("worldLength");
	}
	
	@Override
	public void setYdim(int yDim){
		p.setValue("worldLength", yDim);
	}
	
	@Override
	public int getZdim(){
		return (int)p.getValue("worldHeight");
	}
	
	@Override
	public String getVersion(){
		return (String)p.getValue("version");
	}
	
	@Override
	public boolean isCrownShift(){
		return (boolean)p.getValue("crownShift");
	}
	
	@Override
	public double getEnvironmentalThresholdTree() {
		return (double)p.getValue("environmentalThresholdTree");
	}
	
	/**
	 * This returns the cached field, not the value in p; setFacilitation changes this object only.
	 */
	@Override
	public double getFacilitation() {	
		return facilitation;
	}
	
	@Override
	public void setFacilitation(double facilitation) {
		this.facilitation = facilitation;
	}	
	
	@Override
	public double getPhysiologicalPlasticity() {
		return (double)p.getValue("physiologicalPlasticity");
	}
	
	@Override
	public double getPhysiologicalPlasticityThreshold() {
		return (double)p.getValue("physiologicalPlasticityThreshold");
	}
	
	@Override
	public String getInterSpeciesPlasticityOnly() {
		return p.getValueAsString("interSpeciesPlasticityOnly");
	}
	
	@Override
	public String getDispersalMode(){
		return (String)p.getValue("dispersalMode");
	}
	
	@Override
	public double getShapeFactor(){
		return (double)p.getValue("shapeFactor");
	}

	@Override
	public double getScaleFactor(){
		return (double)p.getValue("scaleFactor");
	}

	/**
	 * This returns the internal list itself, so changes by callers alter what getParameters
	 * prints.
	 */
	@Override
	public ArrayList<String> getSpeciesNames(){
		return speciesNames;
	}
	
	/**
	 * This returns the internal map itself, so changes by callers are seen by every later reader.
	 */
	@Override
	public HashMap<String, Integer> getSpeciesInitialNumbers(){
		return speciesInitialNumbers;
	}
	
	@Override
	public String getEnvType() {
		return (String)p.getValue("environmentType");
	}
	
	@Override
	public String getBelowgroundEnvType() {
		return (String)p.getValue("environmentTypeBelow");
	}
	
	@Override
	public double getEnvironmentMax() {
		return (double)p.getValue("environmentMax");
	}
	
	@Override
	public double getEnvironmentMaxBelow() {
		return (double)p.getValue("environmentMaxBelow");
	}
	
	@Override
	public double getDisturbanceFrequency_per_yr(){
		return (double)p.getValue("disturbanceFrequency");
	}
	
	@Override
	public double getDisturbanceIntensity(){
		return (double)p.getValue("disturbanceIntensity");
	}
		
	@Override
	public boolean isGisUse() {
		return (boolean)p.getValue("gisUse");
	}
	
	//Now redirecting this to the GisSalinityPath Strings List.
	@Override
	public String getGisSalinityPath() {
		return listOfGisSalinityRasterFiles.get(run);
	}

	//Now redirecting this to the GisSurvivalPath String List.
	@Override
	public String getGisSurvivalPath() {
		return listOfGisSurvivalRasterFiles.get(run);
	}
	
	//Now redirecting this to the excelPath String List.
	@Override
	public String getExcelPath(){
		return listOfExcelFiles.get(run);
	}
	
	
	@Override
	public boolean isExcelUse() {
		return (boolean)p.getValue("excelUse");
	}
	
	@Override
	public String getSpeciesNamesInitialNumbers(){
		return (String)p.getValue("speciesNamesInitialNumbers");
	}

	@Override
	public boolean isUpdateParameters(){
		return (boolean)p.getValue("updateParams");
	}

	@Override
	public void setUpdateParameters(boolean updateVal){
		if (updateVal) {
			p.setValue("updateParams", true);
		}else{
			p.setValue("updateParams", false);
		}
	}

	@Override
	public boolean isUpdateEnvironment(){
		return (boolean)p.getValue("updateEnvironment");
	}
	
	@Override
	public void setUpdateEnvironment(boolean updateVal){
		p.setValue("updateEnvironment", updateVal);
	}

	@Override
	public double getRbhMin_m(){
		return rbhMin_m;
	}
	
	@Override
	public void setRbhMin_m(double rbhMin_m){
		this.rbhMin_m = rbhMin_m;
	}
	
	@Override
	public double getWeibullScale(){
		return weibullScale;
	}
	
	@Override
	public void setWeibullScale(double weibullScale){
		this.weibullScale = weibullScale;
	}

	@Override
	public double getWeibullShape(){
		return weibullShape;
	}

	@Override
	public void setWeibullShape(double weibullShape){
		this.weibullShape = weibullShape;
	}
	
	@Override
	public int getRun(){
		return run;
	}
	
	/**
	 * There is no range check here; an out-of-range run fails only later, in the list getters.
	 */
	@Override
	public void setRun(int run){
		this.run = run;
	}
	
	//Now redirecting this to the list entry
	@Override
	public int getSimTime(){
		return listOfSimulationTimes.get(run);
	}
	
	@Override
	public List<String> getListOfExcelFiles(){
		return listOfExcelFiles;
	}

	/**
	 * This is the internal mutable list, so changes to it reach getNutrientMax.
	 */
	@Override
	public List<Double> getListOfPhosphorusLevels(){
		return listOfPhosphorusLevels;
	}

	@Override
	public boolean isRunForward(){
		return runForward;
	}

	@Override
	public void setRunForward(boolean runForward){
		this.runForward = runForward;
	}

	@Override
	public double getdT_yrs(){
		return dT_yrs;
	}

	@Override
	public boolean getScheduledMethodStartIntervalEdit(){
		return scheduledMethodStartValEdit;
	}

}
