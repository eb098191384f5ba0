package fensaNex.domain;

/**
 * Interface class. Defines requirements for the live objects that do move.
 * 
 */
public interface IMovedIn3D extends ILocatedIn3D {

    void updateLocation();

    /**
     * Takes absolute coordinates; IntensityField also recomputes its bounding box here.
     */
    void updateLocation(double posx, double posy, double posz);

}
