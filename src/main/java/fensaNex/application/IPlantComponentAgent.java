/*
 * Contract for agents that expose their underlying plant component.
 */
package fensaNex.application;

import fensaNex.domain.IPlantComponent;

public interface IPlantComponentAgent {
	public IPlantComponent getComponent();
}
