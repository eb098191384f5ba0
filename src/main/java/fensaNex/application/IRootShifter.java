/*
 * Contract for moving plant roots within a given model environment.
 */
package fensaNex.application;

public interface IRootShifter {
	public void shiftRoots(Environment env);
}
