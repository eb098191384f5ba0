package fensaNex.domain;

import fensaNex.infrastructure.CFilterGM;
import fensaNex.infrastructure.Navigation;

/**
 * Class that represents a plant in the model. Represents a manager that owns
 * all its plant components.
 * 
 */
public class Plant implements IPlant {
	/** The species of this plant */
	protected String species;

	/**
	 * The speciesID of this plant, which is an ID linked to the type of plant in
	 * different parameter tables
	 */
	protected int speciesID;

	/** This plants ID */
	protected int myID;

	/** The type of plant (tree or shrub) */
	protected Plant_Type type;

	/** The age of this plant */
	protected double age;

	/** This plants status as to being dead or alive */
	protected boolean isDead;

	/** This plants height in cm */
	protected double height_cm;

	/**
	 * The accumulated amount of seeds of this plant; whole seeds are removed by
	 * getSeedProduction.
	 */
	protected double seeds;

	/**
	 * The total produced seeds by this plant during the whole simulation.
	 */
	protected int producedSeeds;

	/** The shifted position of this plant */
	protected double shiftedPosX, shiftedPosY;
	/**
	 * Starts equal to the shifted position; the constructor copies shiftedPosX and shiftedPosY
	 * into it.
	 */
	protected double newShiftedPosX, newShiftedPosY;

	/** The shifted below ground position of this plant */
	protected double shiftedBelowPosX, shiftedBelowPosY;

	/** The navigation for this plant */
	protected Navigation navigation;

	/** The radius at the breast height in m */
	protected double rbh_m;

	/** Saves the last time steps radius at breast height in m */
	protected double rbhPrior_m;

	/** The diameter at the breast height growth of this plant in m */
	protected double deltaDBH_m;

	/** The optimal dbh growth that this plant will undergo in m */
	protected double deltaDBHopt_m;

	/** The volume growth of this plants trunk compartment in m3 */
	protected double deltaV_m3;

	/** The optimal or favourable volume growth in m3 */
	protected double deltaVopt_m3;

	/** Moving average filter of the volume growth */
	protected CFilterGM averageDeltaV_m3;

	/** The plants structural trunk component */
	protected IStructuralComponent trunk;

	/** The plants structural crown component */
	protected IStructuralComponent crown;

	/**
	 * The above ground field data type, that contains this plants pool for
	 * establishment.
	 */
	protected IField abovegroundField;

	/**
	 * The below ground field data type, that contains this plants pool for
	 * establishment. May be null.
	 */
	protected IField belowgroundField;

	/** The final radius at breast height in m */
	protected double rbhFinal_m;

	/** The final plant height in m */
	protected double heightFinal_m;

	/**
	 * A basic constructor for a most easy set up.
	 * 
	 * @param species   - the species of the Plant
	 * @param speciesID - the species ID of the Plant
	 * @param type      - the plant type of the Plant
	 * @param id        - this plant ID in the system
	 */
	public Plant(String species, int speciesID, Plant_Type type, int id) {
		// Places the plant at the origin (0, 0, 0), so the shifted position is also (0, 0).
		this(species, speciesID, type, id, 0.0, 0.0, 0.0);
	}

	/**
	 * A constructor for this plant to have an initial position.
	 * 
	 * @param species   - the species of the Plant
	 * @param speciesID - the species ID of the Plant
	 * @param type      - the plant type of the Plant
	 * @param id        - this plant ID in the system
	 * @param posx      - the x position of the component in m
	 * @param posy      - the y position of the component in m
	 * @param posz      - the z position of the component in m
	 */
	public Plant(String species, int speciesID, Plant_Type type, int id, double posx, double posy, double posz) {
		// With no shift given, the shifted position is the true position.
		this(species, speciesID, type, id, posx, posy, posz, posx, posy);
	}

	/**
	 * A constructor for this plant to have an initial position and a shifted
	 * position. The default radius at breast height will be used.
	 * 
	 * @param species     - the species of the Plant
	 * @param speciesID   - the species ID of the Plant
	 * @param type        - the plant type of the Plant
	 * @param id          - this plant ID in the system
	 * @param posx        - the x position of the component in m
	 * @param posy        - the y position of the component in m
	 * @param posz        - the z position of the component in m
	 * @param shiftedPosx - the shifted x position of the component in m
	 * @param shiftedPosy - the shifted y position of the component in m
	 */
	public Plant(String species, int speciesID, Plant_Type type, int id, double posx, double posy, double posz,
			double shiftedPosx, double shiftedPosy) {
		// The default radius at breast height is 0.003 m, so dbh_cm() is 0.6. The final radius and
		// final height start at 0.
		this(species, speciesID, type, id, posx, posy, posz, shiftedPosx, shiftedPosy, 0.003, 0.0, 0.0);
	}

	/**
	 * A constructor for this plant to have an initial position and a shifted
	 * position.
	 * 
	 * @param species       - the species of the Plant
	 * @param speciesID     - the species ID of the Plant
	 * @param type          - the plant type of the Plant
	 * @param id            - this plant ID in the system
	 * @param posx          - the x position of the component in m
	 * @param posy          - the y position of the component in m
	 * @param posz          - the z position of the component in m
	 * @param shiftedPosx   - the shifted x position of the component in m
	 * @param shiftedPosy   - the shifted y position of the component in m
	 * @param rbh           - the radius at breast height in m
	 * @param rbhFinal_m    - the final radius at breast height in m
	 * @param heightFinal_m - the final height in m
	 */
	public Plant(String species, int speciesID, Plant_Type type, int id, double posx, double posy, double posz,
			double shiftedPosx, double shiftedPosy, double rbh, double rbhFinal_m, double heightFinal_m) {
		this.species = species;
		this.speciesID = speciesID;
		// A null type leaves the type unset until setType is called.
		if (type != null) {
			this.type = type;
		}
		// The plant owns this Navigation, built from the given coordinates. Getters for the true
		// position read it.
		this.navigation = new Navigation(posx, posy, posz);
		this.shiftedPosX = shiftedPosx;
		this.shiftedPosY = shiftedPosy;
		this.newShiftedPosX = this.shiftedPosX;
		this.newShiftedPosY = this.shiftedPosY;
		// The below ground position starts at the true position, not at the shifted one.
		this.shiftedBelowPosX = posx;
		this.shiftedBelowPosY = posy;
		this.myID = id;
		this.rbh_m = rbh;
		this.rbhFinal_m = rbhFinal_m;
		this.heightFinal_m = heightFinal_m;
		this.age = 0;
		this.deltaVopt_m3 = 0.0;
		this.deltaV_m3 = 0.0;
		// Each plant gets its own filter, so averages are never shared between plants.
		this.averageDeltaV_m3 = new CFilterGM();
	}

	@Override
	public String getSpecies() {
		return this.species;
	}

	@Override
	public int getMyID() {
		return this.myID;
	}

	@Override
	public Plant_Type getType() {
		return this.type;
	}

	@Override
	public void setType(Plant_Type type) {
		this.type = type;
	}

	@Override
	public boolean isDead() {
		return this.isDead;
	}

	@Override
	public void setDead(boolean isDead) {
		this.isDead = isDead;
	}

	@Override
	public double getAge() {
		return this.age;
	}

	@Override
	public void setAge(double age) {
		this.age = age;
	}

	@Override
	public double getPosX() {
		return this.navigation.getXPos();
	}

	@Override
	public double getPosY() {
		return this.navigation.getYPos();
	}

	@Override
	public double getPosZ() {
		return this.navigation.getZPos();
	}

	@Override
	public Navigation getNavigation() {
		return this.navigation;
	}

	@Override
	public double getShiftedPosX() {
		return this.shiftedPosX;
	}

	@Override
	public void setShiftedPosX(double shiftedPosX) {
		this.shiftedPosX = shiftedPosX;
	}

	@Override
	public double getShiftedPosY() {
		return this.shiftedPosY;
	}

	@Override
	public void setShiftedPosY(double shiftedPosY) {
		this.shiftedPosY = shiftedPosY;
	}

	/**
	 * For example, rbh_m = 0.003 gives 0.6 cm.
	 */
	@Override
	public double dbh_cm() {
		// diameter in cm from the radius in m
		return 200.0 * this.rbh_m;
	}

	@Override
	public double getRbh_m() {
		return this.rbh_m;
	}

	@Override
	public void setRbh_m(double rbh_m) {
		this.rbh_m = rbh_m;
	}

	@Override
	public double getHeight_cm() {
		return this.height_cm;
	}

	@Override
	public void setHeight_cm(double height_cm) {
		this.height_cm = height_cm;
	}

	@Override
	public double getDeltaDBH_m() {
		return this.deltaDBH_m;
	}

	@Override
	public void setDeltaDBH_m(double deltaDBH_m) {
		this.deltaDBH_m = deltaDBH_m;
	}

	@Override
	public double getDeltaDBHopt_m() {
		return this.deltaDBHopt_m;
	}

	@Override
	public void setDeltaDBHopt_m(double deltaDBHopt_m) {
		this.deltaDBHopt_m = deltaDBHopt_m;
	}

	@Override
	public double getDeltaV_m3() {
		return this.deltaV_m3;
	}

	@Override
	public void setDeltaV_m3(double deltaV_m3) {
		this.deltaV_m3 = deltaV_m3;
	}

	@Override
	public double getDeltaVopt_m3() {
		return this.deltaVopt_m3;
	}

	@Override
	public void setDeltaVopt_m3(double deltaVopt_m3) {
		this.deltaVopt_m3 = deltaVopt_m3;
	}

	@Override
	public CFilterGM getAverageDeltaV_m3() {
		return this.averageDeltaV_m3;
	}

	@Override
	public double getShiftedBelowPosX() {
		return this.shiftedBelowPosX;
	}

	@Override
	public void setShiftedBelowPosX(double shiftedBelowPosX) {
		this.shiftedBelowPosX = shiftedBelowPosX;
	}

	@Override
	public double getShiftedBelowPosY() {
		return this.shiftedBelowPosY;
	}

	@Override
	public void setShiftedBelowPosY(double shiftedBelowPosY) {
		this.shiftedBelowPosY = shiftedBelowPosY;
	}

	/**
	 * Returns the filtered value held by averageDeltaV_m3, not deltaV_m3 from the last step.
	 */
	@Override
	public double getDeltaDV() {
		return this.averageDeltaV_m3.getM_val();
	}

	@Override
	public IField getAbovegroundField() {
		return this.abovegroundField;
	}

	@Override
	public IField getBelowgroundField() {
		return this.belowgroundField;
	}

	@Override
	public void setAbovegroundField(IField abovegroundField) {
		this.abovegroundField = abovegroundField;
	}

	@Override
	public void setBelowgroundField(IField belowgroundField) {
		this.belowgroundField = belowgroundField;
	}

	/**
	 * The above ground field must be set. The below ground field is optional and is added only
	 * when present.
	 */
	@Override
	public double getM_lastI() {
		double lastI = this.abovegroundField.getM_lastI();
		if (this.belowgroundField != null) {
			lastI += this.belowgroundField.getM_lastI();
		}
		return lastI;
	}

	@Override
	public IStructuralComponent getTrunk() {
		return this.trunk;
	}

	@Override
	public void setTrunk(IStructuralComponent trunk) {
		this.trunk = trunk;
	}

	@Override
	public IStructuralComponent getCrown() {
		return this.crown;
	}

	@Override
	public void setCrown(IStructuralComponent crown) {
		this.crown = crown;
	}

	/**
	 * The crown must be set before this is called. Fractional seeds keep accumulating across
	 * calls.
	 */
	@Override
	public void updateSeeds(double seedDensity_per_m2, double environmentCorr) {
		// The surface area of the crown determines the amount of seeds
		double surfaceArea_m2 = this.getCrown().getSurfaceArea_m2();
		// No seeds are added if the surface area is not a number
		if (!Double.isNaN(surfaceArea_m2)) {
			// For example, a correction of 0.5, a density of 4 per m2 and an area of 3 m2 add 6
			// seeds.
			this.seeds += environmentCorr * seedDensity_per_m2 * surfaceArea_m2;
		}
	}

	@Override
	public int getSeedProduction() {
		// The cast truncates to whole seeds and leaves the fraction for later calls. For example,
		// 3.7 seeds returns 3 and keeps 0.7.
		int seedsToProduce = (int) this.seeds;
		this.seeds -= seedsToProduce;
		this.producedSeeds += seedsToProduce;
		return seedsToProduce;
	}
	
	@Override
	public int getProducedSeeds() {
		return this.producedSeeds;
	}

	/**
	 * Trunk and crown must both be set. height_cm is converted to metres with the factor 0.01.
	 */
	@Override
	public void putComponentTraits(double crownHeight, double crownRadius) {
		this.crown.setPlantHeight_m(0.01 * this.height_cm);
		this.crown.setHeight_m(crownHeight);
		this.crown.setRadius_m(crownRadius);
		// The crown follows the shifted position. The trunk keeps its own x and y.
		this.crown.updateLocation(this.shiftedPosX, this.shiftedPosY, this.navigation.getZPos());
		this.trunk.setRadius_m(this.rbh_m);
		// For shrubs, the crown radius overrides the radius at breast height set just above.
		if (this.type == Plant_Type.SHRUB) {
			this.trunk.setRadius_m(crownRadius);
		}
		// The trunk reaches up to the middle of the crown. For example, 500 cm with a 2 m crown
		// gives 5 - 1 = 4 m.
		double length = 0.01 * this.height_cm - crownHeight / 2.0;
		this.trunk.setHeight_m(length);
		// Must follow setHeight_m, because the z shift uses the height change that setHeight_m
		// just stored.
		this.trunk.updateLocation();
	}

	@Override
	public int getSpeciesID() {
		return this.speciesID;
	}

	@Override
	public double getRbhPrior_m() {
		return this.rbhPrior_m;
	}

	@Override
	public void setRbhPrior_m(double rbhPrior_m) {
		this.rbhPrior_m = rbhPrior_m;
	}

	@Override
	public double getRbhFinal_m() {
		return this.rbhFinal_m;
	}

	@Override
	public double getHeightFinal_m() {
		return this.heightFinal_m;
	}

	@Override
	public double getNewShiftedPosX() {
		return this.newShiftedPosX;
	}

	@Override
	public void setNewShiftedPosX(double newShiftedPosX) {
		this.newShiftedPosX = newShiftedPosX;
	}

	@Override
	public double getNewShiftedPosY() {
		return this.newShiftedPosY;
	}

	@Override
	public void setNewShiftedPosY(double newShiftedPosY) {
		this.newShiftedPosY = newShiftedPosY;
	}

}
