/*
 * Draws each TrunkAgent in the Repast 3D display: a dark red cylinder for trees, or a translucent
 * cone for shrubs, sized by trunk radius and height. getBranchGroup hands shape building to
 * getGroup, which tags the group "TREE" or "SHRUB" from the agent's Plant_Type. Later
 * getBranchGroup calls read that tag to spot a tree that has turned into a shrub and rebuild it as
 * a cone. Every other call on a tagged group returns null, so the current shape stays.
 * getAppearance sets the colour and adds transparency only for shrubs. getScale widens and
 * lengthens the shape.
 */
package fensaNex.visualization;

import java.awt.Color;
import java.awt.Font;

import fensaNex.application.TrunkAgent;
import fensaNex.domain.Plant_Type;

import org.jogamp.java3d.Shape3D;
import org.jogamp.java3d.Transform3D;
import org.jogamp.java3d.TransformGroup;
import org.jogamp.java3d.TransparencyAttributes;

import repast.simphony.visualization.visualization3D.AppearanceFactory;
import repast.simphony.visualization.visualization3D.ShapeFactory;
import repast.simphony.visualization.visualization3D.style.Style3D;
import repast.simphony.visualization.visualization3D.style.TaggedAppearance;
import repast.simphony.visualization.visualization3D.style.TaggedBranchGroup;

public class TrunkAgentStyle3D implements Style3D<TrunkAgent> {

  /**
   * Shared by every instance. getAppearance applies it to both cylinders and cones.
   */
  private static Color trunkColor = new Color(125,0,0);						// colour for trunk field


  // A tree shape is rebuilt once when the agent turns into a shrub; otherwise an existing shape is kept
  @Override
  public TaggedBranchGroup getBranchGroup(TrunkAgent agent, TaggedBranchGroup taggedGroup) {
	  	  
	  if (taggedGroup != null && taggedGroup.getTag() != null) {
		  
		    // Only the change from tree to shrub is handled. A group tagged "SHRUB" whose agent is
		    // no longer a shrub returns null and keeps its cone.
		    if (taggedGroup.getTag().equals("TREE") && agent.getType() == Plant_Type.SHRUB) {
		        return getGroup(agent);
		    }
		    else return null;
		  
	    } else taggedGroup = getGroup(agent);

    
    return taggedGroup;
  }
  
  private TaggedBranchGroup getGroup(TrunkAgent agent){
	  // Every group starts tagged "TREE". The tag is changed below only for shrubs, which is what
	  // the check in getBranchGroup relies on.
	  TaggedBranchGroup taggedGroup = new TaggedBranchGroup("TREE");
	  
	  // A cylinder is built first and then replaced by a cone for shrubs, so the capability and
	  // rotation below apply to whichever shape remains.
	  Shape3D shape = ShapeFactory.createCylinder(0.03f, 0.06f, "DEFAULT");
	  
	  if (agent.getType() == Plant_Type.SHRUB) {
		  taggedGroup.setTag("SHRUB");
		  shape = ShapeFactory.createCone(0.03f, 0.06f, "DEFAULT");
	  }
	    
	    shape.setCapability(Shape3D.ALLOW_APPEARANCE_WRITE);
	    
	    Transform3D transform3d = new Transform3D();
	    // Same quarter turn as BelowgroundFieldAgentStyle3D, so cylinders and cones stand upright.
	    transform3d.rotX(Math.toRadians(270));
	    

		TransformGroup transShape = new TransformGroup(transform3d);
	    transShape.addChild(shape);

	    taggedGroup.getBranchGroup().addChild(transShape);
	    
		return taggedGroup;
		  
  }
  

  @Override
  public float[] getRotation(TrunkAgent agent) {
    return null;
  }
 


  @Override
  public String getLabel(TrunkAgent agent, String currentLabel) {
    return null;
  }


  @Override
  public Color getLabelColor(TrunkAgent agent, Color currentColor) {
    return Color.YELLOW;
  }


  @Override
  public Font getLabelFont(TrunkAgent agent, Font currentFont) {
    return null;
  }


  @Override
  public LabelPosition getLabelPosition(TrunkAgent agent, LabelPosition currentPosition) {
    return LabelPosition.NORTH;
  }


  @Override
  public float getLabelOffset(TrunkAgent agent) {
    return 0.035f;
  }
  
  @Override
  public TaggedAppearance getAppearance(TrunkAgent agent, TaggedAppearance taggedAppearance, Object shapeID) {
    
	if (taggedAppearance == null)
      taggedAppearance = new TaggedAppearance();
	

	if (agent instanceof TrunkAgent)
	      AppearanceFactory.setMaterialAppearance(taggedAppearance.getAppearance(), trunkColor);
	
	// Only shrubs get transparency. NICEST lets Java 3D choose its best-quality method, and 0.35
	// means 35 percent see-through.
	if (agent.getType() == Plant_Type.SHRUB) {
		TransparencyAttributes ta = new TransparencyAttributes();
		ta.setTransparencyMode(TransparencyAttributes.NICEST);
		ta.setTransparency(0.35f); //0.0 - 1.0
		taggedAppearance.getAppearance().setTransparencyAttributes(ta);
	}
	
    return taggedAppearance;
  }
  


  
  // Scaling of trunk shape depending on trunk radius and height
  @Override
  public float[] getScale(TrunkAgent agent) {
	  
	    // If either dimension is below 1e-6, a tiny fixed 0.01 marker is drawn instead of a
	    // zero-sized shape.
	    if (agent.getRadius_m() < .000001  || agent.getHeight_m() < .000001)
	    	return new float[]{0.01f, 0.01f, 0.01f};
	    else {
	    	
	        // x and y use twice the radius and z uses the full height. For example, radius 0.2 and
	        // height 5 give {0.4, 0.4, 5}.
	        float[] scale = { 2*(float)agent.getRadius_m(), 2*(float)agent.getRadius_m(), (float)agent.getHeight_m() }; 
	        return scale; 
	    }
  }
}
