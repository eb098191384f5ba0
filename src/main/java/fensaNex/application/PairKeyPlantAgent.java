package fensaNex.application;

/**
 * Stores a key (double) and a PlantAgent in an implementation of 
 * comparable in order to be used in sorted tree approaches.
 *
 */
public class PairKeyPlantAgent implements Comparable<PairKeyPlantAgent>{

	private double key;
	private PlantAgent plantAgent;
	
	public PairKeyPlantAgent(double key, PlantAgent pAgent) {
		this.key = key;
		this.plantAgent = pAgent;
	}
	
	/**
	 * Returns the key of the key, value pair (useful for e.g. returning a prefound distance).
	 * @return the numeric key in the pair
	 */
	public double getKey() {
		return key;
	}
	
	/**
	 * Returns the PlantAgent of the key, value pair.
	 * @return the PlantAgent in the pair
	 */
	public PlantAgent getValue() {
		return plantAgent;
	}

	/**
	 * Orders by key alone, so pairs with equal keys but different agents compare EQUAL, and a
	 * sorted set or map keeps only one of them. A NaN key compares EQUAL to everything.
	 */
	@Override
	public int compareTo(PairKeyPlantAgent aThat) {
		final int BEFORE = -1;
		final int EQUAL = 0;
		final int AFTER = 1;

	    if ( this == aThat ) return EQUAL;

	    if(this.getKey() < aThat.getKey()) return BEFORE;

	    if(this.getKey() > aThat.getKey()) return AFTER;

	    return EQUAL;
	}

}
