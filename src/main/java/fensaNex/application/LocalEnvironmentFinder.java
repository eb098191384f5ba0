/*
 * Reads the value of a named environment value layer at an object's position, rounded to whole
 * coordinates.
 */
package fensaNex.application;

import fensaNex.domain.ILocatedIn2D;

import repast.simphony.util.ContextUtils;
import repast.simphony.valueLayer.ContinuousValueLayer;

/**
 * Offers a number of convenience methods to facilitate retrieving the local environment of a FieldAgent.
 *
 */
public class LocalEnvironmentFinder {
	
	private Object inSpace;
	private ILocatedIn2D locatedIn2D;
	private Environment envContext;
	
	public LocalEnvironmentFinder(Object locatedIn2D) {
		// The same object serves both to find the Environment and as the located position.
		this(locatedIn2D, locatedIn2D);
	}
	
	public LocalEnvironmentFinder(Object inSpace, Object locatedIn2D) {
		this(inSpace, locatedIn2D, null);
	}
	
	public LocalEnvironmentFinder(Object locatedIn2D, Environment env ) {
		this(locatedIn2D, locatedIn2D, env);
	}
	
	public LocalEnvironmentFinder(Object inSpace, Object locatedIn2D, 
			Environment env) {
		this.inSpace = inSpace;
		// The located object must implement ILocatedIn2D or this cast throws ClassCastException.
		this.locatedIn2D = (ILocatedIn2D) locatedIn2D;
		// Without an explicit Environment, the context containing inSpace is looked up and cast,
		// which throws ClassCastException if it is not an Environment.
		if (env == null)
			this.envContext = (Environment) ContextUtils.getContext(inSpace);
		else
			this.envContext = env;
	}
	
	public double findLocalAbovegroundEnvironment() {
		ContinuousValueLayer env = (ContinuousValueLayer) envContext.getValueLayer("abovegroundEnv");
		return getLocalEnvironment(env);
	}
	
	public double findLocalBelowgroundEnvironment() {
		ContinuousValueLayer env = (ContinuousValueLayer) envContext.getValueLayer("belowgroundEnv");
		return getLocalEnvironment(env);
	}
	
	public double findLocalNutrientEnvironment() {
		ContinuousValueLayer env = (ContinuousValueLayer) envContext.getValueLayer("nutrientEnv");
		return getLocalEnvironment(env);
	}
	public double findLocalSalinityEnvironment() {
		ContinuousValueLayer env = (ContinuousValueLayer) envContext.getValueLayer("salinityEnv");
		return getLocalEnvironment(env);
	}
	public double findLocalSurvivalEnvironment() {
		ContinuousValueLayer env = (ContinuousValueLayer) envContext.getValueLayer("survivalEnv");
		return getLocalEnvironment(env);
	}
	
	private double getLocalEnvironment(ContinuousValueLayer env) {
		// Math.round takes each coordinate to the nearest integer, so a position of (3.5, 2.49) is
		// read at (4, 2).
		double posX = Math.round(locatedIn2D.getPosX());
		double posY = Math.round(locatedIn2D.getPosY());
		return env.get(new double[] {posX, posY});
	}


}
