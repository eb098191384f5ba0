/*
 * Puts one intensity field into the agent space as a located agent. Nearly every method forwards
 * to the wrapped field, so position, bounds, radius, type, intensity and competition values are
 * the field's own. Two getters change the radius for drawing. Per-species competition is read by
 * index, with missing entries reported as zero.
 */
package fensaNex.application;

import java.util.ArrayList;

import fensaNex.domain.FON_Type;
import fensaNex.domain.IField;
import fensaNex.domain.ILocatedIn2D;
import fensaNex.domain.ILocatedIn3D;
import fensaNex.domain.IPlantComponent;
import fensaNex.infrastructure.Navigation;

/**
 * Intensity field agent. 
 */

public class IntensityFieldAgent extends Agent implements ILocatedIn2D, ILocatedIn3D {

	/**
	 * The field is shared, not copied, so setM_lastI writes straight into it.
	 */
	protected IField myField;

	public IntensityFieldAgent(IField myField) {
		this.myField = myField;
	}

	public double getMaxX() {
		return myField.getMaxX();
	}

	public double getMaxY() {
		return myField.getMaxY();
	}

	public double getMinX() {
		return myField.getMinX();
	}

	public double getMinY() {
		return myField.getMinY();
	}

	public void setM_lastI(double m_lastI) {
		myField.setM_lastI(m_lastI);
	}
	
	public double getM_lastI() {
		return myField.getM_lastI();
	}

	public String getSpecies(){
		return myField.getSpecies();
	}
	
	public int getMyID() {
		return myField.getMyID();
	}

	public double getM_R() {
		return myField.getM_R();
	}

	@Override
	public double getPosX() {
		return myField.getPosX();
	}

	@Override
	public double getPosY() {
		return myField.getPosY();
	}

	public boolean isDead() {
		return myField.isDead();
	}

	public FON_Type getType() {
		return myField.getType();
	}

	public double localI(double distance) {
		return myField.localI(distance);
	}

	public double area() {
		return myField.area();
	}

	@Override
	public IPlantComponent getComponent() {
		// The wrapped field is the component itself.
		return myField;
	}

	@Override
	public double getPosZ() {
		return myField.getPosZ();
	}

	@Override
	public Navigation getNavigation() {
		return myField.getNavigation();
	}

	public double[] getXLimits() {
		return myField.getXLimits();
	}

	public double[] getYLimits() {
		return myField.getYLimits();
	}

	public double getIntraSpeciesCompetition() {
		return myField.getIntraSpeciesCompetition();
	}

	public double getInterSpeciesCompetition() {
		return myField.getInterSpeciesCompetition();
	}

	/**
	 * Slot numbers map to list indices one lower: spec1 reads index 0, spec2 index 1, spec3 index
	 * 2.
	 */
	public double getCompetitionBySpec2() {
		return getCompetitionBySpecies(1);
	}
	
	public double getCompetitionBySpec3() {
		return getCompetitionBySpecies(2);
	}
	
	public double getCompetitionBySpec1() {
		return getCompetitionBySpecies(0);
	}
	
	private double getCompetitionBySpecies(int index) {
		ArrayList<Double> competition = myField.getCompetitionBySpecies();
		// A short list reports 0.0 for absent species rather than throwing.
		if(index >= competition.size()) return 0.0;
		else return competition.get(index);
	}
	
	public double getM_R_Vis() {
		//Only abovegroundfields are used to draw crown!
		if(myField.getType() == FON_Type.ABOVEGROUND)
			return myField.getM_R();
		else
			return 0.0;
	}

	public double getM_R_Disp() {
		// Scales the radius for display: 0.5 gives 15.
		return 30 * myField.getM_R();
	}


}
