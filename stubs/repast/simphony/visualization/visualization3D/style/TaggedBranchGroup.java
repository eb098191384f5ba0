// Stand-in for Repast Simphony (not the real library): a Java 3D branch group with a tag naming its shape.
package repast.simphony.visualization.visualization3D.style;

import org.jogamp.java3d.BranchGroup;

public class TaggedBranchGroup {

	private final BranchGroup branchGroup = new BranchGroup();
	private String tag;

	public TaggedBranchGroup(String tag) {
		this.tag = tag;
		branchGroup.setCapability(BranchGroup.ALLOW_DETACH);
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public BranchGroup getBranchGroup() {
		return branchGroup;
	}
}
