package fensaNex.visualization;

import fensaNex.application.IntensityFieldAgent;

public class BelowgroundFieldAgentStyle2D extends IntensityFieldAgentStyle2D {

	// Scaling of root pixel depending on the root density
	@Override
	public float getScale(Object object) {
		IntensityFieldAgent fieldAgent = (IntensityFieldAgent) object; 

		// Uses M_R rather than M_R_Vis. Below 1e-5 the scale stays at 1; above it the scale is
		// 3.75 times M_R.
		if (fieldAgent.getM_R() < .00001)
			return 1;
		else {
			float mScaler = 1.875f;
			return mScaler * 2 * (float)fieldAgent.getM_R();
		}
	}	
	

}
