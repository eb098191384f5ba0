package fensaNex.domain;

import fensaNex.infrastructure.Navigation;

/**
 * 
 * The interface that allows to describe the position of any of entity in a 2D space.
 * 
 *
 */
public interface ILocatedIn2D {
	
	public double getPosX();
	public double getPosY();
    /**
     * Crown returns its own Navigation, so changes made through it move the crown.
     */
    public Navigation getNavigation();

}
