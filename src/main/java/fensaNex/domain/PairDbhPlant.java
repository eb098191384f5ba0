/*
 * Pairs a plant with a diameter key so that plants sort by that key in ascending order.
 */
package fensaNex.domain;

public class PairDbhPlant implements Comparable<PairDbhPlant> {
	private double dbh;
	private IPlant plant;
	
	public PairDbhPlant(double dbh, IPlant plant) {
		this.dbh = dbh;
		this.plant = plant;
	}
	
	public double getKey() {
		return this.dbh;
	}
	
	public IPlant getValue() {
		return this.plant;
	}
	
	@Override
	public int compareTo(PairDbhPlant aThat) {
		int BEFORE = -1;
		int EQUAL  = 0;
		int AFTER  = 1;

		// Ascending by key; equal keys, and any NaN key, compare as EQUAL.
		if ( this == aThat ) return EQUAL;
		if( this.getKey() < aThat.getKey() ) return BEFORE;
		return this.getKey() > aThat.getKey() ? AFTER : EQUAL;
	} 

}
