/*
 * Holds one mutable double value, which RootShifter uses to rank grid cells.
 */
package fensaNex.application;

public class SimpleAgent {

	private double val;
	
	public SimpleAgent(double value){
		val = value;
	}
	
	public double getVal() {
		return val;
	}

	public void setVal(double val) {
		this.val = val;
	}
	
	
}
