/*
 * A fixed palette of ten colours, each half-transparent with alpha 127 out of 255.
 * CrownAgentStyle3D and IntensityFieldAgentStyle2D pick from it after adding one to the zero-based
 * species ID. The class is abstract, so each constant is created as an empty anonymous subclass.
 */
package fensaNex.visualization;

import java.awt.Color;

public abstract class SpeciesColor {
	
	private final Color color;
	/**
	 * The package-private constructor means only code in this package can create palette entries.
	 */
	SpeciesColor(final Color color) { this.color = color; }
	public Color toColor(){return color;} 
	
	public static final SpeciesColor ColorSpecies1 = new SpeciesColor(new Color(000, 000, 000, 127)){};
	public static final SpeciesColor ColorSpecies2 = new SpeciesColor(new Color(000, 255, 000, 127)){};
	public static final SpeciesColor ColorSpecies3 = new SpeciesColor(new Color(255, 000, 000, 127)){};
	public static final SpeciesColor ColorSpecies4 = new SpeciesColor(new Color(255, 140, 000, 127)){};
	public static final SpeciesColor ColorSpecies5 = new SpeciesColor(new Color(255, 105, 180, 127)){};
	public static final SpeciesColor ColorSpecies6 = new SpeciesColor(new Color(000, 255, 255, 127)){};
	public static final SpeciesColor ColorSpecies7 = new SpeciesColor(new Color(255, 000, 255, 127)){};
	public static final SpeciesColor ColorSpecies8 = new SpeciesColor(new Color(000, 100, 000, 127)){};
	public static final SpeciesColor ColorSpecies9 = new SpeciesColor(new Color(255, 255, 000, 127)){};
	public static final SpeciesColor ColorSpecies10 = new SpeciesColor(new Color(165, 42, 42, 127)){};



}
