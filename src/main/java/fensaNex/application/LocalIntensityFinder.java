/*
 * Sums the intensity that all fields overlapping a point contribute there, using a PR-tree of
 * field agents and the continuous space for distances.
 */
package fensaNex.application;

import java.util.ArrayList;

import org.khelekore.prtree.PRTree;

import repast.simphony.space.continuous.ContinuousSpace;
import repast.simphony.space.continuous.NdPoint;

/**
 * Offers a number of convenience methods to facilitate retrieving the local FieldAgent of a PlantAgent.
 */
public class LocalIntensityFinder {
	private PRTree prtree;
	private ContinuousSpace space;
	private int maxNeighborhoodSize;
	
	public LocalIntensityFinder(PRTree prtree, ContinuousSpace space, int maxNeighborhoodSize) {
		this.prtree = prtree;
		this.space = space;
		this.maxNeighborhoodSize = maxNeighborhoodSize;
	}
	
	public double getIntensityFieldAt(double x, double y) {
		ArrayList<IntensityFieldAgent> intersectingNeighbors =
				new ArrayList<IntensityFieldAgent>(maxNeighborhoodSize);
		// A zero-size query box finds every field whose bounding box contains the point; with none
		// found the result is 0.
		prtree.find(x, y, x, y, intersectingNeighbors);
		double intensity = 0;
		for (IntensityFieldAgent intersectingNeighbor : intersectingNeighbors) {
			NdPoint pointField = new NdPoint(
					new double[] {intersectingNeighbor.getPosX(), intersectingNeighbor.getPosY()});
			NdPoint searchedPoint = new NdPoint(new double[] {x, y});
			// Each field adds its localI at the Euclidean distance from its position to the point.
			double distance = space.getDistance(pointField, searchedPoint);
			intensity += intersectingNeighbor.localI(distance);
		}
		return intensity;
	}


}
