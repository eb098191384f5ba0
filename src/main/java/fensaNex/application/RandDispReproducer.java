package fensaNex.application;

/**
 * Reproducer that places new plant agents at random positions.
 */

public class RandDispReproducer extends AbstractReproducer implements
		IReproducer {


	/**
	 * Delegates to the random placement inherited from AbstractReproducer.
	 */
	@Override
	public void reproducePlants(Environment env) {
		reproducePlantsRandomly(env);
	}


}
