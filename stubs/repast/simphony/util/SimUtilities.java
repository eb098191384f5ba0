// Stand-in for Repast Simphony (not the real library): shuffles a list with a colt Uniform.
package repast.simphony.util;

import java.util.Collections;
import java.util.List;

import cern.jet.random.Uniform;

public class SimUtilities {

	/** Fisher–Yates shuffle drawing from the given uniform. */
	public static void shuffle(List<?> list, Uniform uniform) {
		for (int i = list.size() - 1; i > 0; i--) {
			int j = uniform.nextIntFromTo(0, i);
			Collections.swap(list, i, j);
		}
	}
}
