package fensaNex.domain;

import fensaNex.infrastructure.Navigation;

/**
 * Represents a trunk component of a plant, which is depicted as a cylinder.
 * 
 */
public class Trunk implements IStructuralComponent {

	/** The species of this trunk */
	protected String species;

	/**
	 * The speciesID of this trunk, which is an ID linked to the type of plant this
	 * trunk belongs to in different parameter tables.
	 */
	protected int speciesID;

	/** This plants ID */
	protected int myID;

	/** The type of plant (tree or shrub) */
	protected Plant_Type type;

	/** This plants status as to being dead or alive */
	protected boolean isDead;

	/** The navigation for this plant */
	protected Navigation navigation;

	/** The radius of this trunk in m */
	protected double radius_m;

	/** The height of this trunk in m */
	protected double height_m;

	/** The delta of the height of this trunk in m */
	protected double deltaHeight_m;

	/** The number of stems of this trunk */
	protected int stems = 1;

	/**
	 * Copies identity and position once. The trunk gets its own Navigation, so later changes to
	 * the plant's position or type do not reach it.
	 */
	public Trunk(IPlant p) {
		this.species = p.getSpecies();
		this.speciesID = p.getSpeciesID();
		this.myID = p.getMyID();
		this.type = p.getType();
		this.navigation = new Navigation(p.getPosX(), p.getPosY(), p.getPosZ());
	}

	@Override
	public void updateLocation() {
		// Raises z by half the last height change, which keeps z at the middle of the cylinder.
		// For example, growing from 0 to 4 m moves z up 2 m from the base. Each call shifts z
		// again, so call it once per height change.
		this.navigation.setZPos(this.navigation.getZPos() + this.deltaHeight_m / 2.0);
	}

	@Override
	public void updateLocation(double posx, double posy, double posz) {
		this.navigation.setXPos(posx);
		this.navigation.setYPos(posy);
		this.navigation.setZPos(posz);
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
	public double getRadius_m() {
		return this.radius_m;
	}

	@Override
	public void setRadius_m(double radius_m) {
		this.radius_m = radius_m;
	}

	@Override
	public double getHeight_m() {
		return this.height_m;
	}

	@Override
	public void setHeight_m(double height_m) {
		// The delta is taken before the old height is overwritten. The height starts at 0, so the
		// first call's delta is the full height.
		this.deltaHeight_m = height_m - this.getHeight_m();
		this.height_m = height_m;
	}

	/**
	 * A trunk reports its own height here, because setPlantHeight_m stores nothing.
	 */
	@Override
	public double getPlantHeight_m() {
		return this.height_m;
	}

	@Override
	public void setPlantHeight_m(double plantHeight_m) {
		// a trunk does not store the plant height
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
	public boolean isDead() {
		return this.isDead;
	}

	@Override
	public void setDead(boolean isDead) {
		this.isDead = isDead;
	}

	@Override
	public Plant_Type getType() {
		return this.type;
	}

	/**
	 * A trunk reports no radius change and no surface area, so it produces no seeds.
	 */
	@Override
	public double getDeltaRadius_m() {
		return 0.0;
	}

	@Override
	public double getSurfaceArea_m2() {
		return 0.0;
	}

	@Override
	public double getDeltaHeight_m() {
		return this.deltaHeight_m;
	}

	@Override
	public void setDeltaHeight_m(double deltaHeight_m) {
		this.deltaHeight_m = deltaHeight_m;
	}

	@Override
	public int getSpeciesID() {
		return this.speciesID;
	}

	@Override
	public int getStems() {
		return this.stems;
	}

	@Override
	public void setStems(int stems) {
		this.stems = stems;
	}

	@Override
	public void setType(Plant_Type type) {
		this.type = type;
	}

}
