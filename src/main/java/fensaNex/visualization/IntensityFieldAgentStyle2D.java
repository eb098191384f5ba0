/*
 * OpenGL 2D style for IntensityFieldAgent. Each agent is drawn with the default shape, sized from
 * getM_R_Vis, filled with its species colour and outlined with a one-unit border.
 * BelowgroundFieldAgentStyle2D reuses the colour and border and overrides only the scale, using
 * getM_R instead.
 */
package fensaNex.visualization;

import java.awt.Color;

import fensaNex.application.IntensityFieldAgent;

import repast.simphony.visualizationOGL2D.DefaultStyleOGL2D;

public class IntensityFieldAgentStyle2D extends DefaultStyleOGL2D {

	// Scaling of pixel depending on the intensity/density of the aggregated agents
	@Override
	public float getScale(Object object) {
		IntensityFieldAgent fieldAgent = (IntensityFieldAgent) object; 

		// A value below 1e-5 keeps the default size of 1 instead of shrinking the marker to
		// nothing.
		if (fieldAgent.getM_R_Vis() < .00001)
			return 1;
		else {
			float mScaler = 1.875f;
			// Scale is 3.75 times the value. For example, getM_R_Vis 0.4 gives 1.875 × 2 × 0.4 =
			// 1.5.
			return mScaler * 2 * (float)fieldAgent.getM_R_Vis();
		}
	}


		public Color getColor(Object o) {
			IntensityFieldAgent fieldAgent = (IntensityFieldAgent) o; 


			fieldAgent.getSpecies();
			// Uses the same plus-one mapping as CrownAgentStyle3D. IDs outside 0 to 9 fall through
			// the switch and stay black.
			int speciesID = fieldAgent.getComponent().getSpeciesID()+1;
			
		    Color color = Color.BLACK;
			switch (speciesID) {
			case(1):
				  color = SpeciesColor.ColorSpecies1.toColor();
				  break;
			case(2):
				  color = SpeciesColor.ColorSpecies2.toColor();
				  break;
			case(3):
				  color = SpeciesColor.ColorSpecies3.toColor();
				  break;
			case(4):
				  color = SpeciesColor.ColorSpecies4.toColor();
				  break;
			case(5):
				  color = SpeciesColor.ColorSpecies5.toColor();
				  break;
			case(6):
				  color = SpeciesColor.ColorSpecies6.toColor();
				  break;
			case(7):
				  color = SpeciesColor.ColorSpecies7.toColor();
				  break;
			case(8):
				  color = SpeciesColor.ColorSpecies8.toColor();
				  break;
			case(9):
				  color = SpeciesColor.ColorSpecies9.toColor();
				  break;
			case(10):
				  color = SpeciesColor.ColorSpecies10.toColor();
				  break;
			}

			

			return color;

		}
		
	  @Override 
	  public int getBorderSize(Object object) { 
		  return 1;
	  }

}
