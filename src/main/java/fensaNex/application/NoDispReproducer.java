/*
 * Reproduction is a no-op, so this reproducer adds no plants.
 */
package fensaNex.application;

public class NoDispReproducer implements IReproducer {

	@Override
	public void reproducePlants(Environment env) {
		
	}

}
