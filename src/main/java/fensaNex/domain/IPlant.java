package fensaNex.domain;

import fensaNex.infrastructure.CFilterGM;

/**
 * 
 * Interface class. All plants must comply with this interface that represents the most abstract aspects of plants known in MESO.
 * 
 */
public interface IPlant extends IPlantComponent, ILocatedIn3D {
	
	@Override
    String getSpecies();

	/**
	 * Returns the type of this plant.
	 * 
	 * @return The type of this plant
	 */
    Plant_Type getType();

    void setType(Plant_Type t);

    double getAge();

    void setAge(double age);

    /**
     * Gets current x position of this plant.
     * 
     * @return {@code x}, the position along abscissa(x-axis)
     */
    double getShiftedPosX();

    void setShiftedPosX(double posx);

    /**
     * Gets current y position of this plant.
     * 
     * @return {@code y}, the position along ordinate(y-axis)
     */
    double getShiftedPosY();

    void setShiftedPosY(double posy);

    /**
     * Center of the plant's belowground field, kept apart from the aboveground shifted position.
     */
    double getShiftedBelowPosX();

    void setShiftedBelowPosX(double belowPosX);

    double getShiftedBelowPosY();

    void setShiftedBelowPosY(double belowPosY);

    /**
     * Returns the value of the diameter of the secondary structural component,
     * trunk, at breast height.
     * 
     * @see #getRbh_m()
     * 
     * @return The diameter in centimeters
     */
    double dbh_cm();

    /**
     * Gets radius at breast height in m.
     * 
     * @return The radius at breast height in meters
     */
    double getRbh_m();
    
    void setRbh_m(double rbh_m);
    
    /**
     * IntensityField scales an aboveground field's Imax by this height.
     */
    double getHeight_cm();

    void setHeight_cm(double height_cm);

    /**
     * Gets increment of the diameter at breast height in meters.
     * 
     * @return Increment in meters
     */
    double getDeltaDBH_m();

    void setDeltaDBH_m(double dbhDelta);

    /**
     * Gets increment of the diameter at breast height in meters. This
     * increment is computed as if each plant had max growth, i.e. without negative
     * influence of crowding and other environmental factors on growth of the plant
     * and the model is to be treated as deterministic one - all plants have same
     * growth trajectory and this trajectory is same as the trajectory of an
     * average individual of its species.
     * 
     * @return Optimal increment of the diameter at breast height in meters for current plant radius
     * 
     * @see #setDeltaDBHopt_m(double)
     */
    double getDeltaDBHopt_m();

    void setDeltaDBHopt_m(double dbh_avg_delta);

    double getDeltaVopt_m3();

    void setDeltaVopt_m3(double v_delta);

    /**
     * Gets increment of standard stemwood volume in cubic meters
     * @return Increment in volume cubic meters
     */
    double getDeltaV_m3();

    void setDeltaV_m3(double vDelta);

    CFilterGM getAverageDeltaV_m3();
    
    /**
     * Returns the value of stemwood volume increment.
     */
    double getDeltaDV();

	/**
	 * Fields are set from outside; each one copies position and size from the plant when it is
	 * built.
	 */
	IField getAbovegroundField();
	
	IField getBelowgroundField();
	
	void setAbovegroundField(IField field);
	
	void setBelowgroundField(IField field);
	
	/**
	 * Gets memory defined as \( M = \sum_i{i^2} \) for plant intensity
	 */
	double getM_lastI();
	
    IStructuralComponent getTrunk();

    void setTrunk(IStructuralComponent comp);

    IStructuralComponent getCrown();

    void setCrown(IStructuralComponent comp);

    /**
     * Sets basic tree traits of an average individual of species
     * {@code this.species}.
     * 
     * @param crownHeight, crown height
     * @param crownRadius, crown radius
     */
    void putComponentTraits(double crownHeight, double crownRadius);
    
    void updateSeeds(double seedDensity_per_m2, double environmentCorr);
    
    /**
     * @return Seed (NOT cone) production in actual year
     */
    int getSeedProduction();
    
    /**
     * @return Seed (NOT cone) production in actual year
     */
    int getProducedSeeds();
    
    void setRbhPrior_m(double rbh_m);
    
    /**
     * @return value of rbh_m the plant had anno prior to actual year if exists.
     */
    double getRbhPrior_m();
    
    double getRbhFinal_m();
    
    double getHeightFinal_m();

    /**
     * New shifted positions are held separately from getShiftedPosX and getShiftedPosY.
     */
    double getNewShiftedPosX();

    void setNewShiftedPosX(double newShiftedPosX);

    double getNewShiftedPosY();

    void setNewShiftedPosY(double newShiftedPosY);
    
}
