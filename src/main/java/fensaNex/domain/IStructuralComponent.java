package fensaNex.domain;

/**
 * 
 * Interface class. Defines requirements for all plant structural components
 * trunk and crown
 * 
 * 
 */
public interface IStructuralComponent extends IPlantComponent, IMovedIn3D {

	/**
	 * Declared again here so trunk and crown each report a Plant_Type; setType below pairs with
	 * it.
	 */
	Plant_Type getType();
	
	double getPlantHeight_m();

	void setPlantHeight_m(double h);

    /**
     * Values ending in _m are meters and _m2 are square meters.
     */
    double getHeight_m();

    void setHeight_m(double h_m);

    double getRadius_m();

    void setRadius_m(double r_m);

    double getDeltaRadius_m();

    double getSurfaceArea_m2();

    double getDeltaHeight_m();

    void setDeltaHeight_m(double h_delta);

    int getStems();

    void setStems(int stems);

    /**
     * Sets the type of this structural component.
     * 
     * @param type The type of this structural component
     */
    void setType(Plant_Type type);

}
