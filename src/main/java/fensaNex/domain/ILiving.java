package fensaNex.domain;

/**
 *
 *	The interface that allows to describe whether any given object is dead or alive.
 */
public interface ILiving {
	
	/**
	 * Crown stores this as a plain flag; setting it changes nothing else.
	 */
	public boolean isDead();
	
	public void setDead(boolean isDead);

}
