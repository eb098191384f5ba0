/*
 * Fills a value layer with field intensity sampled on a whole-number grid. The finder is built
 * over the shared field tree and space, and each call walks every grid point and writes the
 * intensity found there into the layer.
 */
package fensaNex.application;

import fensaNex.infrastructure.I_M_F;

import org.khelekore.prtree.PRTree;

import repast.simphony.space.continuous.ContinuousSpace;
import repast.simphony.valueLayer.ContinuousValueLayer;

public class IntensitySpaceManager {
	private PRTree prtree;
	private ContinuousValueLayer intensityLayer;
	private LocalIntensityFinder finder;
	
	public IntensitySpaceManager(PRTree fieldTree, ContinuousSpace space, ContinuousValueLayer layer, int maxChildren){
		this.prtree = fieldTree;
		this.intensityLayer = layer;
		this.finder = new LocalIntensityFinder(fieldTree, space, maxChildren);
	}
	
	/** assign new intensity value to value layer */
	public void updateIntensitySpace(I_M_F mf){
		// Samples cover 0 to Xdim-1 by 0 to Ydim-1: dimensions 3 by 2 give six points.
		for(int i = 0; i < mf.getXdim(); i++){
			for(int j = 0; j < mf.getYdim(); j++){
				double x = i;
				double y = j;
				double val = finder.getIntensityFieldAt(x, y);
				this.intensityLayer.set(val, new double[] {x, y});
			}
		}
	}

}
