/*
 * Represents a plant crown as an ellipsoid of revolution: it copies identity and type from an
 * IPlant, keeps its own Navigation, places that at the crown's vertical centre on updateLocation,
 * and derives surface area from crown height and radius.
 */
package fensaNex.domain;

import fensaNex.infrastructure.Navigation;

public class Crown implements IStructuralComponent {

	protected String species;
	protected int speciesID;
	protected int myID;
	protected boolean isDead;
	protected Plant_Type type;
	protected Navigation navigation;
	protected double plantHeight_m;
	protected double height_m;
	protected double radius_m;
	protected double deltaRadius_m;

	public Crown(IPlant plant) {
		this.species = plant.getSpecies();
		this.speciesID = plant.getSpeciesID();
		this.myID = plant.getMyID();
		this.type = plant.getType();
		this.navigation = new Navigation(plant.getPosX(), plant.getPosY(), plant.getPosZ());
	}
	
	@Override
	public void updateLocation(double posx, double posy, double posz) { 
		this.navigation.setXPos(posx);
		this.navigation.setYPos(posy);
		// Crown centre is plant top minus half crown height: posz 0, plant 10 m, crown 4 m gives z
		// 8.
		this.navigation.setZPos(posz + plantHeight_m - height_m/2);
	}

	@Override
	public void updateLocation() {
	}
	
	@Override
	public double getSurfaceArea_m2() {
		// computed as surface area of an ellipsoid of revolution
		double a2 = this.height_m*this.height_m/4.0;
		double c2 = this.radius_m*this.radius_m;
		if(c2 > a2) { // oblate: wider than tall
			// Oblate eccentricity; a2/c2 equals 1 minus its square in the oblate-spheroid area
			// formula below.
			double eo = Math.sqrt((c2 - a2)/c2);
			return 2*Math.PI*c2*(1+(a2/c2)/eo*0.5*Math.log((1+eo)/(1-eo)));
		}
		// Prolate or spherical case; with height and radius both 0 this is 0/0, so the method
		// returns NaN.
		double e = Math.sqrt((a2 - c2)/a2);
		if(e == 0.0) { // it is perfect sphere
			// Height 2 and radius 1 give a2 = c2 = 1 and area 4π.
			return 4*Math.PI*a2;
		}
		return 2*Math.PI*c2*(1+(0.5*this.height_m/(this.radius_m*e))*Math.asin(e));
	}

	@Override
	public String getSpecies() {
		return species;
	}

	@Override
	public int getMyID() {
		return myID;
	}

	@Override
	public int getSpeciesID() {
		return speciesID;
	}
 
	@Override
	public double getPlantHeight_m() {
		return plantHeight_m;
	}

	@Override
	public void setPlantHeight_m(double plantHeight_m) {
		this.plantHeight_m = plantHeight_m;
	}


	@Override
	public double getHeight_m() {
		return height_m;
	}

	@Override
	public void setHeight_m(double height_m) {
		this.height_m = height_m;
	}
	
	@Override
	public double getDeltaRadius_m() {
		return deltaRadius_m;
	}

	@Override
	public double getRadius_m() {
		return radius_m;
	}

	@Override
	public void setRadius_m(double radius_m) { // set and compute deltaRadius
		// Delta is taken before overwriting: radius 1.2 then 1.5 gives 0.3; the first call
		// measures from 0.0.
		this.deltaRadius_m = radius_m - this.radius_m;
		this.radius_m = radius_m;
	}
 

	@Override
	public double getPosX() {
		return navigation.getXPos();
	}

	@Override
	public double getPosY() {
		return navigation.getYPos();
	}

	@Override
	public double getPosZ() {
		return navigation.getZPos();
	}
	
	@Override
	public Navigation getNavigation() {
		return navigation;
	}

	@Override
	public boolean isDead() {
		return isDead;
	}

	@Override
	public void setDead(boolean isDead) {
		this.isDead = isDead;		
	}

	@Override
	public Plant_Type getType() {
		return type;
	}

	@Override
	public int getStems() {
		return 0;
	}

	@Override
	public void setStems(int stems) {
		
	}

	@Override
	public void setType(Plant_Type type) {
		
	}

	@Override
	public double getDeltaHeight_m() {
		return 0;
	}

	@Override
	public void setDeltaHeight_m(double deltaHeight_m) {
		
	}
	
}
