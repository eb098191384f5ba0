// Stand-in for Repast Simphony (not the real library): how a 3D display draws an agent.
package repast.simphony.visualization.visualization3D.style;

import java.awt.Color;
import java.awt.Font;

public interface Style3D<T> {

	enum LabelPosition {
		NORTH, SOUTH, EAST, WEST
	}

	/** A new branch group for the agent, or null to keep the current one. */
	TaggedBranchGroup getBranchGroup(T object, TaggedBranchGroup taggedGroup);

	float[] getRotation(T object);

	String getLabel(T object, String currentLabel);

	Color getLabelColor(T object, Color currentColor);

	Font getLabelFont(T object, Font currentFont);

	LabelPosition getLabelPosition(T object, LabelPosition currentPosition);

	float getLabelOffset(T object);

	TaggedAppearance getAppearance(T object, TaggedAppearance taggedAppearance, Object shapeID);

	float[] getScale(T object);
}
