package fensaNex.domain;

/**
 * 
 * Interface class. Defines requirements for all plant components, trunk, crown, roots.
 * 
 * See descendant <i>interfaces</i> for further information.
 * 
 * 
 * @see IPlant, IStructuralComponent
 *
 */
public interface IPlantComponent extends ILiving, ILocatedIn2D {

    String getSpecies();

    int getSpeciesID();
    
    /**
     * Copied, with getSpeciesID, into each IntensityField built for this plant.
     */
    int getMyID();
}
