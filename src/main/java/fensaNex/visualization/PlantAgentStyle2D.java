/*
 * Colours each PlantAgent by the gap between getRbhFinal_m and getRbh_m, scaled against the
 * smallest and largest gaps this style instance has seen so far.
 */
package fensaNex.visualization;

import java.awt.Color;

import fensaNex.application.PlantAgent;

import repast.simphony.visualizationOGL2D.DefaultStyleOGL2D;

public class PlantAgentStyle2D extends DefaultStyleOGL2D {
	
	/**
	 * Both start at 0 and only widen as plants are coloured. A plant's shade therefore depends on
	 * which plants were drawn before it on this instance.
	 */
	private float minColor;
	private float maxColor;

	public Color getColor(Object o){	  
		
		PlantAgent plantAgent = (PlantAgent) o;
		Color farbe = null;
		
		// A final value of exactly -999 is drawn pink, and the min/max tracking is left untouched.
		if (plantAgent.getRbhFinal_m() == -999){
			farbe = Color.PINK;
		} else {
			float colorScale = (float)(plantAgent.getRbhFinal_m() - plantAgent.getRbh_m());
			if (colorScale < minColor) minColor = colorScale;
			if (colorScale > maxColor) maxColor = colorScale;
			float max = Math.max(Math.abs(minColor), Math.abs(maxColor));
			
			if (colorScale < 0){
				// A negative gap sets the red channel. For example, with min -2, max 1 and gap -1,
				// the divisor is 2 and red is (-2 - -1) / -2 = 0.5. The gap equal to the minimum
				// gives black.
				colorScale = (minColor-colorScale)/(-max);
				farbe = new Color(colorScale, 0f ,0f);
			} else {
				colorScale = (maxColor-colorScale)/max;
				// A non-negative gap draws black with alpha (max - gap) / max. For example, max 1
				// and gap 0.25 give alpha 0.75. The largest gap becomes fully transparent.
				farbe = new Color(0f, 0f, 0f, colorScale);
			}
		}
		
		return farbe;

	}
}
