package fensaNex.domain;

import fensaNex.infrastructure.Navigation;

/**
 * The interface that allows to describe the position of any of entity in a 3D space.
 *
 *
 */
public interface ILocatedIn3D {

    public double getPosX();
    public double getPosY();
    /**
     * For Crown this is the crown centre, not the plant base.
     */
    public double getPosZ();

    public Navigation getNavigation();
}
