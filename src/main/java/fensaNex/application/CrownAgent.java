/*
 * Wraps one crown component as an Agent with a 3D position, forwarding position, species, height,
 * radius and navigation to it; getComponent returns the wrapped crown itself.
 */
package fensaNex.application;

import java.util.ArrayList;

import fensaNex.domain.ILocatedIn3D;
import fensaNex.domain.IPlantComponent;
import fensaNex.domain.IStructuralComponent;
import fensaNex.infrastructure.Navigation;

public class CrownAgent extends Agent implements ILocatedIn3D{

	/**
	 * Static, so one list is shared by all CrownAgent instances, and setSpeciesNames replaces it
	 * for every one of them.
	 */
	private static ArrayList<String> speciesNames = null;
	private IStructuralComponent myCrown;
	
	public CrownAgent(IStructuralComponent crown) {
		this.myCrown = crown;
	}
	
	public static void setSpeciesNames(ArrayList<String> specNames) {
		speciesNames = specNames;
	}

	@Override
	public double getPosX() { return myCrown.getPosX();}

	@Override
	public double getPosY() { return myCrown.getPosY();	}

	@Override
	public double getPosZ() { return myCrown.getPosZ(); }
	
	public String getSpecies() { return myCrown.getSpecies(); }
	public double getHeight_m() { return myCrown.getHeight_m(); }
	public double getRadius_m() { return myCrown.getRadius_m();	}
	
	@Override
	public Navigation getNavigation() {return myCrown.getNavigation(); }

	@Override
	public IPlantComponent getComponent() {
		return this.myCrown;
	}

}
