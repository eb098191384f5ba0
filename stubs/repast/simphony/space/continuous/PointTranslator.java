// Stand-in for Repast Simphony (not the real library): moves a point by a displacement within a space's borders.
package repast.simphony.space.continuous;

public interface PointTranslator {

	/** Writes from + displacement, wrapped into the space, into result (one entry per result element). */
	void translate(NdPoint from, double[] result, double[] displacement);
}
