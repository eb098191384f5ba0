/*
 * Gives each BelowgroundFieldAgent a Repast Simphony 3D look: a semi-transparent dark red cylinder
 * whose footprint grows with the agent's getM_R value. getBranchGroup builds the shape the first
 * time and returns null afterwards, so the display keeps that shape. getAppearance sets the
 * blended transparency and the material colour each time it is called. getScale widens the
 * cylinder but leaves its height alone. The label methods return no text.
 */
package fensaNex.visualization;

import java.awt.Color;
import java.awt.Font;

import fensaNex.application.BelowgroundFieldAgent;

import org.jogamp.java3d.Shape3D;
import org.jogamp.java3d.Transform3D;
import org.jogamp.java3d.TransformGroup;
import org.jogamp.java3d.TransparencyAttributes;

import repast.simphony.visualization.visualization3D.AppearanceFactory;
import repast.simphony.visualization.visualization3D.ShapeFactory;
import repast.simphony.visualization.visualization3D.style.Style3D;
import repast.simphony.visualization.visualization3D.style.TaggedAppearance;
import repast.simphony.visualization.visualization3D.style.TaggedBranchGroup;

public class BelowgroundFieldAgentStyle3D implements Style3D<BelowgroundFieldAgent> {

  /**
   * Shared by every instance and applied in getAppearance as the cylinder's material colour.
   */
  private static Color rootColor = new Color(100,0,0);						// colour for root field


  
  /**
   * Builds an upright cylinder for the root field. Returns null if the agent
   * already has a tagged branch group, so the existing shape is kept.
   */
  @Override
  public TaggedBranchGroup getBranchGroup(BelowgroundFieldAgent agent, TaggedBranchGroup taggedGroup) {
	  	  
	  if (taggedGroup != null && taggedGroup.getTag() != null)
	      return null;

	    taggedGroup = new TaggedBranchGroup("DEFAULT");

	    Shape3D cylinder = ShapeFactory.createCylinder(0.03f, 0.06f, "DEFAULT");
	    // Without this capability Java 3D refuses to change the shape's appearance once it is live
	    // in the scene, so getAppearance's colour and transparency could not be applied.
	    cylinder.setCapability(Shape3D.ALLOW_APPEARANCE_WRITE);
	    
	    Transform3D transform3d = new Transform3D();
	    // A 270 degree turn about the x axis stands the cylinder upright in the display, as the
	    // method comment describes.
	    transform3d.rotX(Math.toRadians(270));

 
	    TransformGroup transCylinder = new TransformGroup(transform3d);
	    transCylinder.addChild(cylinder);
 
	    taggedGroup.getBranchGroup().addChild(transCylinder);
    
    return taggedGroup;
  }
  
  @Override
  public float[] getRotation(BelowgroundFieldAgent agent) {
    return null;
  }
 


  @Override
  public String getLabel(BelowgroundFieldAgent agent, String currentLabel) {
    return null;
  }


  @Override
  public Color getLabelColor(BelowgroundFieldAgent agent, Color currentColor) {
    return Color.YELLOW;
  }


  @Override
  public Font getLabelFont(BelowgroundFieldAgent agent, Font currentFont) {
    return null;
  }


  @Override
  public LabelPosition getLabelPosition(BelowgroundFieldAgent agent, LabelPosition currentPosition) {
    return LabelPosition.NORTH;
  }


  @Override
  public float getLabelOffset(BelowgroundFieldAgent agent) {
    return 0.035f;
  }
  
  @Override
  public TaggedAppearance getAppearance(BelowgroundFieldAgent agent, TaggedAppearance taggedAppearance, Object shapeID) {
    
	if (taggedAppearance == null)
      taggedAppearance = new TaggedAppearance();
	
	// Blended mode at 0.3 leaves the cylinder 30 percent see-through on Java 3D's scale, where 0
	// is opaque and 1 is invisible.
	TransparencyAttributes ta = new TransparencyAttributes();
	ta.setTransparencyMode(TransparencyAttributes.BLENDED);
	ta.setTransparency(0.3f); //0.0 - 1.0
	taggedAppearance.getAppearance().setTransparencyAttributes(ta);

	if (agent instanceof BelowgroundFieldAgent)
	      AppearanceFactory.setMaterialAppearance(taggedAppearance.getAppearance(), rootColor);
    return taggedAppearance;
  }
  


  
  // Scaling of root pixel depending on the root density
  @Override
  public float[] getScale(BelowgroundFieldAgent agent) {
	  
	    // Any density below 1e-6, including zero or a negative value, gets a fixed half-size
	    // marker, so an empty cell still shows a small cylinder.
	    if (agent.getM_R() < .000001)
	    	return new float[]{0.5f, 0.5f, 0.5f};
	    else {
	    	// Only x and y follow the density while z stays 1. For example, getM_R 0.25 gives
	    	// {0.5, 0.5, 1}, a wider cylinder of unchanged height.
	    	float[] scale = { 2*(float)agent.getM_R(), 2*(float)agent.getM_R(), 1f }; 
	    	return scale;
	    }

  }
}
