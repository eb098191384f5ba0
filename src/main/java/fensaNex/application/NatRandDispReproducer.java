/*
 * Each step applies natural reproduction first, then random reproduction.
 */
package fensaNex.application;

public class NatRandDispReproducer extends AbstractReproducer implements IReproducer {

	@Override
	public void reproducePlants(Environment env) {
		reproducePlantsNaturally(env);
		reproducePlantsRandomly(env);
		
	}

}
