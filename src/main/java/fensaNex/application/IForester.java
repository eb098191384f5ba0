package fensaNex.application;

import java.util.List;

/** IForester provides algorithms to define and implement forest management */
public interface IForester {
	/**
	 * numberOfCut selects the cutting rule for this management round.
	 */
	public void manageForest(Environment env, int numberOfCut);

	public List<Double> getRemovedStemVolume();
	
}
