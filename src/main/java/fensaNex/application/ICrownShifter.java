/*
 * Contract for moving plant crowns within a given model environment.
 */
package fensaNex.application;

public interface ICrownShifter {
	public void shiftCrowns(Environment env);
}
