/*
 * Intensity field agent that also holds its network edge; Agent.remove follows that edge to remove
 * the paired agent.
 */
package fensaNex.application;

import fensaNex.domain.IField;

import repast.simphony.space.graph.RepastEdge;

public class BelowgroundFieldAgent extends IntensityFieldAgent {
	private RepastEdge<Object> myEdge;
	
	public BelowgroundFieldAgent(IField field) {
		super(field);
	}

	public RepastEdge<Object> getMyEdge() {
		return myEdge;
	}

	public void setMyEdge(RepastEdge<Object> myEdge) {
		this.myEdge = myEdge;
	}	

}
