/*
 * Contract for getting an I_M_F from Repast Parameters, either created or replaced.
 */
package fensaNex.infrastructure;

import repast.simphony.parameter.Parameters;

public interface II_M_FFactory {
	public I_M_F createI_M_F(Parameters pin);
	public I_M_F replaceI_M_F(Parameters pin);
}
