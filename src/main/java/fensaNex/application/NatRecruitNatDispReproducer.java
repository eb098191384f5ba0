/*
 * Reproduction uses only the inherited natural routine.
 */
package fensaNex.application;

public class NatRecruitNatDispReproducer extends AbstractReproducer implements IReproducer {

	@Override
	public void reproducePlants(Environment env) {
		reproducePlantsNaturally(env);
		
	}

}
