/*
 * Hands both factory calls straight to the static M_F getInstance and replaceInstance methods.
 */
package fensaNex.infrastructure;

import repast.simphony.parameter.Parameters;

public class I_M_FFactory implements II_M_FFactory {

	@Override
	public I_M_F createI_M_F(Parameters pin) {

		return M_F.getInstance(pin);

	}
	
	@Override
	public I_M_F replaceI_M_F(Parameters pin) {

		return M_F.replaceInstance(pin);

	}

}
