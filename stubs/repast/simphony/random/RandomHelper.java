// Stand-in for Repast Simphony (not the real library): one seeded colt random engine with its distributions.
package repast.simphony.random;

import cern.jet.random.Normal;
import cern.jet.random.Uniform;
import cern.jet.random.engine.MersenneTwister;
import cern.jet.random.engine.RandomEngine;

public class RandomHelper {

	private static int seed;
	private static RandomEngine generator;
	private static Uniform uniform;
	private static Normal normal;
	private static double normalMean;
	private static double normalSd;

	/** Re-creates the engine, the uniform and (if one was created) the normal. */
	public static void setSeed(int newSeed) {
		seed = newSeed;
		generator = new MersenneTwister(newSeed);
		uniform = new Uniform(0.0, 1.0, generator);
		if (normal != null)
			normal = new Normal(normalMean, normalSd, generator);
	}

	private static void init() {
		if (generator == null)
			setSeed((int) System.currentTimeMillis());
	}

	public static int getSeed() {
		init();
		return seed;
	}

	public static RandomEngine getGenerator() {
		init();
		return generator;
	}

	public static Normal createNormal(double mean, double sd) {
		init();
		normalMean = mean;
		normalSd = sd;
		normal = new Normal(mean, sd, generator);
		return normal;
	}

	/** The last created normal; a standard normal if none was created. */
	public static Normal getNormal() {
		if (normal == null)
			createNormal(0, 1);
		return normal;
	}

	/** A uniform on [0, 1). */
	public static Uniform getUniform() {
		init();
		return uniform;
	}

	public static double nextDouble() {
		return getUniform().nextDouble();
	}

	public static double nextDoubleFromTo(double from, double to) {
		return getUniform().nextDoubleFromTo(from, to);
	}

	public static int nextIntFromTo(int from, int to) {
		return getUniform().nextIntFromTo(from, to);
	}
}
