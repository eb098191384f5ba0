/*
 * Presents a trunk component as a 3D-located agent. Every getter reads the component on each call,
 * so position, size, navigation and type follow it as it changes, and PlantAgentFactory places it
 * in space3d at the trunk's coordinates.
 */
package fensaNex.application;

import fensaNex.domain.ILocatedIn3D;
import fensaNex.domain.IPlantComponent;
import fensaNex.domain.IStructuralComponent;
import fensaNex.domain.Plant_Type;
import fensaNex.infrastructure.Navigation;

public class TrunkAgent extends Agent implements ILocatedIn3D {

	private IStructuralComponent myTrunk;

	public TrunkAgent(IStructuralComponent trunk){
		myTrunk = trunk;
	}

	@Override
	public double getPosX() {
		return myTrunk.getPosX();
	}


	@Override
	public double getPosY() {
		return myTrunk.getPosY();
	}


	@Override
	public double getPosZ() {
		return myTrunk.getPosZ();
	}

	public double getHeight_m() {
		return myTrunk.getHeight_m();
	}

	public double getRadius_m() {
		return myTrunk.getRadius_m();
	}

	@Override
	public IPlantComponent getComponent() {
		return myTrunk;
	}

	@Override
	public Navigation getNavigation() {
		return myTrunk.getNavigation();
	}

	public Plant_Type getType() {
		return myTrunk.getType();
	}

}
