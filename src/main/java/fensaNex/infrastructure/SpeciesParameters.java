/*
 * Loads, caches and exposes the parameter set of each plant species in a Repast Simphony run. The
 * first request for a species name builds an instance and numbers it from a static counter, so
 * species get 1, 2, 3 in the order their names are first requested. That number picks both the
 * parameter keys and the list positions read for the species. Per-species strings of
 * space-separated numbers are split by getParams, while strings shared by all species are indexed
 * by getSeedParam with nthOccurrence. removeInstances clears the registry and the counter so a
 * fresh run numbers species from 1 again.
 */
package fensaNex.infrastructure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import repast.simphony.engine.environment.RunEnvironment;
import repast.simphony.parameter.Parameters;

/**
 * Every caller asking for the same name gets the same object, so a setter call on it changes the
 * values seen by all of them.
 */
public class SpeciesParameters implements ISpeciesParameters {
  
  /**
   * Filled only by getInstanceFor; keys are compared with equals, so names differing in case
   * become separate species with separate numbers.
   */
  private static HashMap<String, SpeciesParameters> instances;  // String is species name
   
  /**
   * Counts instances built since class load or the last removeInstances; the newest instance's
   * number equals it.
   */
  private static int speciesID;
  
  private String specName;
 
  /**
   * Fixed at construction and used both as the suffix of keys such as fonSpecies1 and as the
   * 1-based position in the shared lists.
   */
  private int myID;                                                                         // species number in parameters file 
  
  private double Imax;
  private double Imax_below;
  private double Imin;
  private double Imin_below; 
  private double a;
  private double a_below; 
  private double b;
  private double b_below;

  private double vThreshold_m3;
  private double sustainability_yrs; 
  private double dominantFraction; 
  private double heightDiffForCutting_cm;
  /**
   * Never read from the parameters; starts at 0.0 and changes only through setHmaxUnderComp.
   */
  private double hmaxUnderComp;
  
  private double numberDispergules;
  private double kSeedMass_g;
  private double seedDensity_per_m2;
  private double terminalVelocity_m_per_s;
  private double seedWidth_mm; 
  private double dragCoefficient;
  private double formFactor;
  
  private double crownPlasticity;
  private double revCrownPlasticity;
  
  private HashMap<String, Double> growthParameters;
  private HashMap<String, Double> heightParameters;
  
  static {
    instances = new HashMap<String, SpeciesParameters>();                  //   String is species 
    speciesID = 0;
  }
 
  /**
   * Reads every value at once from the current run's Parameters, so the run's parameters must be
   * in place first; a missing or malformed required value makes it throw, and the number already
   * taken from the counter is then not reused.
   */
  private SpeciesParameters(String specName){ 
    
    this.specName = specName;
     
    // Incremented before any lookup, so the first species is 1, matching keys that start at
    // fonSpecies1.
    speciesID++;
    myID = speciesID;
          
        Parameters p = RunEnvironment.getInstance().getParameters();
             
               
        // Needs at least four space-separated numbers in the order Imax, Imin, a, b; extra values
        // are parsed but ignored, and fewer make the indexing below throw.
        String paramsForSpecies = (String) p.getValue("fonSpecies" + myID);
      
    
        double params[] = getParams(paramsForSpecies);
       
        Imax = params[0];
        Imin = params[1]; 
        a    = params[2];
        b    = params[3];

    // Belowground values are optional: any NullPointerException in this block, as when the lookup
    // yields null and getParams calls length() on it, selects the fixed defaults below.
    try {
    
        String belowgroundParamsForSpecies = (String) p.getValue("fonSpecies" + myID + "belowground");
  
        params = getParams(belowgroundParamsForSpecies);
       
        Imax_below = params[0];
        Imin_below = params[1]; 
        a_below    = params[2];
        b_below    = params[3];
        
    } catch (NullPointerException e) {                                      // default values for belowground light interception
        
      Imax_below = 1.0;
      Imin_below = 0.1; 
      a_below    = 13.7;
      b_below    = 0.72;
    
    }   
        
        String mortalityParamsForSpecies = (String) p.getValue("mortalitySpecies" + myID);

        params = getParams(mortalityParamsForSpecies);     
        
        vThreshold_m3          = params[0];
        sustainability_yrs     = params[1]; 
        dominantFraction       = params[2]; 
        heightDiffForCutting_cm= params[3];
      

        // get values for species and dispergule density.
        String seedParams  = (String) p.getValue("kSeedWeight_g");
        // These lists are shared by all species; getSeedParam takes the value at position myID, so
        // species 2 reads the second number of each list.
        kSeedMass_g   = getSeedParam(myID, seedParams);

        seedParams    = (String) p.getValue("seedDensity");
        seedDensity_per_m2    = getSeedParam(myID, seedParams);

        seedParams    = (String) p.getValue("numberDispergules");
        numberDispergules    = getSeedParam(myID, seedParams);
  
        String formFactorStr = (String) p.getValue("formFactor");
        formFactor    = getSeedParam(myID, formFactorStr);

        // Cast to Double, so these must be numeric parameters rather than strings; a null here is
        // unboxed into the double field and throws a NullPointerException that nothing catches.
        crownPlasticity = (Double)p.getValue("crownPlasticitySpecies" + myID);              
        revCrownPlasticity = (Double)p.getValue("revCrownPlasticitySpecies" + myID); 
         
        String terminalVelocityStr = (String) p.getValue("terminalVelocity");
        terminalVelocity_m_per_s    = getSeedParam(myID, terminalVelocityStr);

        String seedWidthStr = (String) p.getValue("seedWidth");
        seedWidth_mm= getSeedParam(myID, seedWidthStr);

        String dragCoeffStr = (String) p.getValue("dragCoefficient");
        dragCoefficient= getSeedParam(myID, dragCoeffStr);
        
        paramsForSpecies = (String) p.getValue("growthSpecies" + myID);       
        growthParameters = ParameterConverter.convert(paramsForSpecies);
        
        paramsForSpecies = (String) p.getValue("heightSpecies" + myID);       
        heightParameters = ParameterConverter.convert(paramsForSpecies);
        
  }
  
  public static ISpeciesParameters getInstanceFor(String specName) {       // one shared instance per species name
  // static method            
  
    SpeciesParameters speciesParameters;
    
    // The first call for a name is when its number and all its parameter values are fixed.
    if (instances.containsKey(specName)) {
        speciesParameters = instances.get(specName);
    } else {
        speciesParameters = new SpeciesParameters(specName);
        instances.put(specName, speciesParameters);
    }
    
    return speciesParameters;
  
  }
  
  public static void removeInstances(){     // resets the species numbering and the registry of instances
      
      speciesID = 0; 
      // Instances already handed out keep their values and numbers; only later getInstanceFor
      // calls see the empty registry and the counter back at 0.
      instances = new HashMap<>();

  }
  
  
  /**
   * Splits on single spaces: the list holds -1, each space index and the length, and each value is
   * the text between two neighbours. For "1.0 0.1 13.7 0.72" the list is -1, 3, 7, 12, 17, giving
   * four values. Two spaces in a row, or a leading or trailing space, give an empty piece and
   * Double.valueOf throws NumberFormatException.
   */
  private double[] getParams(String paramsForSpecies) {
      List<Integer> indicesEmptySpace = new ArrayList<>();
      indicesEmptySpace.add(-1);
      
      final int stringLength = paramsForSpecies.length();

      for (int i = 0; i < stringLength; i++) {
          if (paramsForSpecies.charAt(i) == ' ') {
              indicesEmptySpace.add(i);
          }
      }
      indicesEmptySpace.add(stringLength);
      
      double params[] = new double[indicesEmptySpace.size()-1];
      for (int j = 0; j < (indicesEmptySpace.size() - 1); j++) {
          params[j] = Double.valueOf(paramsForSpecies.substring(indicesEmptySpace.get(j) + 1, indicesEmptySpace.get(j + 1)));
      }
      return params;
  }
  
  public double getSeedParam(int id, String seedParams){                     // returns the id-th space separated value, e.g. "0.041109 0.4259 13132.0 33140.0"
      int ch = ' ';
         
      // Position 1 has no space before it, so it is read from the start of the string.
      if (id == 1){
          
          int index = seedParams.indexOf(ch);                                  // first space ends the first value
          if (index == -1) {                                                   // only one value given
              index = seedParams.length();
          }
          String valAsStrg = seedParams.substring(0,index);
          Double valPar = Double.valueOf(valAsStrg);
          
          return valPar;

      } else {

          // For "0.041109 0.4259 13132.0 33140.0", with spaces at 8, 15 and 23, id 2 finds index
          // 8, not the last space, then nextIndex 15, giving "0.4259"; id 4 finds 23, the last
          // space, giving "33140.0". With one value and no space, index and lastIndex are both -1,
          // so every id gets the whole string; when spaces exist but there are fewer than id
          // values, nthOccurrence returns -1 and substring throws.
          int lastIndex = seedParams.lastIndexOf(ch);                          // space before the last value
      
          int index = nthOccurrence(seedParams, ch, id-1);                     // space before the searched value
      
          if (index == lastIndex ) {     // if id-th index is at the end: take remaining string
              String valAsStrg = seedParams.substring(index+1,seedParams.length());
              Double valPar = Double.valueOf(valAsStrg );
              return valPar;
          } else {
              int nextIndex = nthOccurrence(seedParams, ch, id);               // space after the searched value
              String valAsStrg = seedParams.substring(index+1, nextIndex);      
              Double valPar = Double.valueOf(valAsStrg );
              return valPar;
          }
      }
  }

  /**
   * Returns the index of the n-th occurrence of c, counting from 1, or -1 if there are fewer; an n
   * of 1 or less gives the first occurrence. For "1 2 3" and a space, n 2 gives 3.
   */
  public int nthOccurrence(String str, int c, int n) {
      int pos= str.indexOf( c , 0 ); 
      while ( --n > 0 && pos != -1 )
          pos= str.indexOf( c , pos+1 ); 
      return pos; 
  }

  
  @Override
  public String getName() {
    return specName;
  }
  
  @Override
  public double getImax() {
    return Imax;
  }

  @Override
  public double getImin() {
    return Imin;
  }
  
  @Override
  public double getA() {
    return a;
  }

  @Override
  public double getB() {
    return b;
  }
    
  @Override
  public double getImax_below() {
    return Imax_below;
  }

  @Override
  public double getImin_below() {
    return Imin_below;
  }
  
  @Override
  public double getA_below() {
    return a_below;
  }

  @Override
  public double getB_below() {
    return b_below;
  }

  @Override
  public double getkSeedMass_g() {
    return kSeedMass_g;
  }

  @Override
  public double getSeedDensity_per_m2() {
    return seedDensity_per_m2;
  }

  @Override
  public int getMyID() {
    return myID;
  }

    @Override
    public HashMap<String, Double> getGrowthParameters() {
        // Returns the stored map itself, so changes made through it reach every user of this
        // species.
        return growthParameters;
    }

    @Override
    public HashMap<String, Double> getHeightParameters() {
        return heightParameters;
    }

  @Override
  public String getSpecName() {
    return specName;
  }
  
  @Override
  public  double getNumberDispergules(){
      return numberDispergules;
  }
  
  public void setkSeedMass_g(double kSeedMass_g) {
      this.kSeedMass_g = kSeedMass_g;
  }

  @Override
  public double getTerminalVelocity_m_per_s() {
         return terminalVelocity_m_per_s;
  }


  @Override
  public double getSeedWidth_mm() {
         return seedWidth_mm;
  }

  @Override
  public double getDragCoefficient() {
         return dragCoefficient;
  }

  @Override
  public double getFormFactor(){
      return formFactor;
  }

  @Override
  public double getCrownPlasticity() {
      return crownPlasticity;
  }
    
  /**
   * Setters change the cached instance, so a new value holds for every later getInstanceFor call
   * with this name until removeInstances.
   */
  @Override
  public void setImax(double imax) {
      this.Imax = imax;
  }

  @Override
  public void setImax_below(double imax_below) {
      this.Imax_below = imax_below;
  }

  @Override
  public void setImin(double imin) {
      this.Imin = imin;
  }

  @Override
  public void setImin_below(double imin_below) {
      this.Imin_below = imin_below;
  }

    @Override
    public void setA(double a) {
        this.a = a;
    }

    @Override
    public void setA_below(double a_below) {
        this.a_below = a_below;
    }

    @Override
    public void setB(double b) {
        this.b = b;
    }

    @Override
    public void setB_below(double b_below) {
        this.b_below = b_below;
    }

    @Override
    public double getvThreshold_m3() {
        return vThreshold_m3;
    }

    @Override
    public void setvThreshold_m3(double vThreshold_m3) {
        this.vThreshold_m3 = vThreshold_m3;
    }

    @Override
    public double getSustainability_yrs() {
        return sustainability_yrs;
    }

    @Override
    public void setSustainability_yrs(double sustainability_yrs) {
        this.sustainability_yrs = sustainability_yrs;
    }

    @Override
    public double getDominantFraction() {
        return dominantFraction;
    }

    @Override
    public void setDominantFraction(double dominantFraction) {
        this.dominantFraction = dominantFraction;
    }

    @Override
    public double getHeightDiffForCutting_cm() {
        return heightDiffForCutting_cm;
    }

    @Override
    public void setHeightDiffForCutting_cm(double heightDiffForCutting_cm) {
        this.heightDiffForCutting_cm = heightDiffForCutting_cm;
    }

    @Override
    public double getHmaxUnderComp() {
        return hmaxUnderComp;
    }

    @Override
    public void setHmaxUnderComp(double hmaxUnderComp) {
        // Keeps a running maximum: lower values are ignored, and since the field starts at 0.0 a
        // negative value is never stored.
        if (hmaxUnderComp > this.hmaxUnderComp) {
            this.hmaxUnderComp = hmaxUnderComp;
        }  
    }

    /**
     * Lists name, number, light-interception and seed values, each followed by a space; mortality
     * values, crown plasticity, hmaxUnderComp and the growth and height maps are left out.
     */
    @Override
    public String toString() {
        StringBuffer myComponents = new StringBuffer();
        String delimiter = " ";

        myComponents.append("Paramaters of this species: ");
        myComponents.append(delimiter);
        myComponents.append("specName = ");
        myComponents.append(specName);
        myComponents.append(delimiter);
        myComponents.append("myID = ");
        myComponents.append(myID);
        myComponents.append(delimiter);
        myComponents.append("Imax = ");
        myComponents.append(Imax);
        myComponents.append(delimiter);
        myComponents.append("Imax_below = ");
        myComponents.append(Imax_below);
        myComponents.append(delimiter);
        myComponents.append("Imin = ");
        myComponents.append(Imin);
        myComponents.append(delimiter);
        myComponents.append("Imin_below = ");
        myComponents.append(Imin_below);
        myComponents.append(delimiter);
        myComponents.append("a = ");
        myComponents.append(a);
        myComponents.append(delimiter);
        myComponents.append("a_below = ");
        myComponents.append(a_below);
        myComponents.append(delimiter);
        myComponents.append("b = ");
        myComponents.append(b);
        myComponents.append(delimiter);
        myComponents.append("b_below = ");
        myComponents.append(b_below);
        myComponents.append(delimiter);
        myComponents.append("numberDispergules = ");
        myComponents.append(numberDispergules);
        myComponents.append(delimiter);
        myComponents.append("kSeedMass_g = ");
        myComponents.append(kSeedMass_g );
        myComponents.append(delimiter);
        myComponents.append("seedDensity_per_m2 = ");
        myComponents.append(seedDensity_per_m2);
        myComponents.append(delimiter);
        myComponents.append("terminalVelocity_m_per_s = ");
        myComponents.append(terminalVelocity_m_per_s);
        myComponents.append(delimiter);
        myComponents.append("seedWidth_mm = ");
        
        myComponents.append(seedWidth_mm);
        myComponents.append(delimiter);
        myComponents.append("dragCoefficient = ");
        myComponents.append(dragCoefficient);
        myComponents.append(delimiter);
        myComponents.append("formFactor = ");
        myComponents.append(formFactor);
        myComponents.append(delimiter);
           
        return myComponents.toString();        
    }

    @Override
    public double getRevCrownPlasticity() {
        return revCrownPlasticity;
    }
    
    @Override
    public void setCrownPlasticity(double crownPlasticity) {
        this.crownPlasticity = crownPlasticity;
    }

    @Override
    public void setRevCrownPlasticity(double revCrownPlasticity) {
        this.revCrownPlasticity = revCrownPlasticity;
    }

}
