/*
 * Sets the shared average seed count to total current seed production, then scatters seeds
 * randomly.
 */
package fensaNex.application;

public class AvgRecruitReproducer extends AbstractReproducer implements IReproducer {

	@Override
	public void reproducePlants(Environment env) {
		int currentNoSeeds = getCurrentNoSeeds(env);

		avgNoSeeds = currentNoSeeds;

		disperseAvgSeedsRandomly(env);
		}
	}
