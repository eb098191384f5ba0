// Stand-in for Repast Simphony (not the real library): gives a Java 3D appearance a coloured material.
package repast.simphony.visualization.visualization3D;

import java.awt.Color;

import org.jogamp.java3d.Appearance;
import org.jogamp.java3d.Material;
import org.jogamp.vecmath.Color3f;

public class AppearanceFactory {

	public static void setMaterialAppearance(Appearance appearance, Color color) {
		Color3f c = new Color3f(color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f);
		Material material = new Material();
		material.setAmbientColor(c);
		material.setDiffuseColor(c);
		material.setLightingEnable(true);
		appearance.setMaterial(material);
	}
}
