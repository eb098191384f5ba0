/*
 * Contract for letting the intensity fields of plants interact.
 */
package fensaNex.application;

public interface IInteractionManager{
	public void letIntensityFieldsInteract(Environment env);
}
