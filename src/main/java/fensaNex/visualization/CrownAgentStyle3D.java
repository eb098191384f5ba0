/*
 * Draws each CrownAgent in the Repast 3D display as a sphere, coloured by species and sized by
 * crown radius and height. getBranchGroup creates the sphere once and returns null on later calls,
 * so the shape is kept. getAppearance maps the component's species ID onto the SpeciesColor
 * palette. getScale turns the crown's measurements into per-axis scale factors.
 */
package fensaNex.visualization;

import java.awt.Color;
import java.awt.Font;

import fensaNex.application.CrownAgent;

import org.jogamp.java3d.Shape3D;

import repast.simphony.visualization.visualization3D.AppearanceFactory;
import repast.simphony.visualization.visualization3D.ShapeFactory;
import repast.simphony.visualization.visualization3D.style.Style3D;
import repast.simphony.visualization.visualization3D.style.TaggedAppearance;
import repast.simphony.visualization.visualization3D.style.TaggedBranchGroup;

public class CrownAgentStyle3D implements Style3D<CrownAgent> {
	
  /**
   * Builds a sphere for the crown. Returns null if the agent already has a
   * tagged branch group, so the existing shape is kept.
   */
  @Override
  public TaggedBranchGroup getBranchGroup(CrownAgent agent, TaggedBranchGroup taggedGroup) {
	  	  
	  if (taggedGroup != null && taggedGroup.getTag() != null)
	      return null;

	    taggedGroup = new TaggedBranchGroup("DEFAULT");

	    Shape3D sphere = ShapeFactory.createSphere(0.06f, "DEFAULT");
	    // getAppearance swaps the material colour on the live sphere, so appearance writes must be
	    // allowed.
	    sphere.setCapability(Shape3D.ALLOW_APPEARANCE_WRITE);

	    taggedGroup.getBranchGroup().addChild(sphere);
    
    return taggedGroup;
  }
  
  @Override
  public float[] getRotation(CrownAgent agent) {
    return null;
  }


  @Override
  public String getLabel(CrownAgent agent, String currentLabel) {
    return null;
  }


  @Override
  public Color getLabelColor(CrownAgent agent, Color currentColor) {
    return Color.YELLOW;
  }


  @Override
  public Font getLabelFont(CrownAgent agent, Font currentFont) {
    return null;
  }


  @Override
  public LabelPosition getLabelPosition(CrownAgent agent, LabelPosition currentPosition) {
    return LabelPosition.NORTH;
  }


  @Override
  public float getLabelOffset(CrownAgent agent) {
    return 0.035f;
  }
  
  @Override
  public TaggedAppearance getAppearance(CrownAgent agent, TaggedAppearance taggedAppearance, Object shapeID) {
    
	if (taggedAppearance == null)
	      taggedAppearance = new TaggedAppearance();
	
	 agent.getSpecies();
	 // Species IDs start at 0, so adding one lines them up with the case labels. For example, ID 2
	 // becomes 3 and selects ColorSpecies3.
	 int speciesID = agent.getComponent().getSpeciesID()+1;

	  // Any ID outside 0 to 9 matches no case and leaves the crown black.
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

	if (agent instanceof CrownAgent)
	      AppearanceFactory.setMaterialAppearance(taggedAppearance.getAppearance(), color);
    return taggedAppearance;
  }
  


  
  // Scaling of crown shape depending on crown radius and height
  @Override
  public float[] getScale(CrownAgent agent) {
	  
	    // If either dimension is below 1e-5, the crown is drawn as a small fixed sphere of scale
	    // 0.2 on every axis rather than collapsing to nothing.
	    if (agent.getRadius_m() < .00001 || agent.getHeight_m() < .00001)
	    	return new float[]{0.2f, 0.2f, 0.2f};
	    
	    else {
	    	
	    	// The radius scales x and y directly, and half the height scales z. For example,
	    	// radius 3 and height 4 give {3, 3, 2}.
	    	float[] scale = { (float)agent.getRadius_m(), (float)agent.getRadius_m(), 0.5f* (float)agent.getHeight_m() }; 
	    	return scale;
	    }
  }
  





}
