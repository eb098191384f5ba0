// Stand-in for Repast Simphony (not the real library): holds the Java 3D appearance a style fills in.
package repast.simphony.visualization.visualization3D.style;

import org.jogamp.java3d.Appearance;

public class TaggedAppearance {

	private final Appearance appearance = new Appearance();

	public TaggedAppearance() {
	}

	public Appearance getAppearance() {
		return appearance;
	}
}
