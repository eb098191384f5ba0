package fensaNex.domain;

/**
 * 
 * This class provides methods that allow for computing the area of a field of neighbours in 2D 
 * 
 *
 */
public final class FON {

	/**
	 * When the rings would be narrower than this, the overlap is left unintegrated.
	 */
	private static final double _eps = 1.e-6;	
	/**
	 * Number of midpoint rings used to integrate a partial overlap.
	 */
	private static final int _strides = 5;

	private FON() {}
    
	/**
	 * computes the area of the FON at distance Ri/c
	 * @param neighbor
	 * @return
	 */
	public static double areaFON(IField neighbor) {
		double m_Imax_adder = neighbor.getImax_adder();
		double m_R = neighbor.getM_R();
		double m_CTKR = neighbor.getM_CTKR(); 
		double m_c = neighbor.getM_c();
		double m_K = neighbor.getM_K();
		return Math.PI*m_CTKR*
				(Math.exp(m_c*m_R)*(m_c*m_R - 1.0) - m_K)
			+ neighbor.getM_MFNI()
			- Math.PI*m_Imax_adder*m_R*m_R;
	}
	
	
	public static double partialAreaFON(IField neighbor, double r) {
		double m_Imax = neighbor.getImax();
		double m_Imax_adder = neighbor.getImax_adder();
		double m_rbh = neighbor.getM_rbh();
		double m_CTKR = neighbor.getM_CTKR(); 
		double m_c = neighbor.getM_c();
		double m_K = neighbor.getM_K();
		double m_MFNI  = neighbor.getM_MFNI();
		// Within rbh the intensity is flat at Imax - Imax_adder, so the area is that level times
		// the disk.
		if (r<= m_rbh) {
			return Math.PI*(m_Imax - m_Imax_adder)*r*r;
		}
		
		return Math.PI*m_CTKR*
				(Math.exp(m_c*r)*(m_c*r - 1.0) - m_K)
			+ m_MFNI
			- Math.PI*m_Imax_adder*r*r;
	}
	
	/**
	 * phi is the half-angle of the arc kept, so a full ring has phi = pi; 4*phi*r*drh equals
	 * phi*(R2^2 - R1^2).
	 */
	public static double partialRingFON(IField neighbor, double r, double drh, double phi) {
		double m_Imax = neighbor.getImax();
		double m_Imax_adder = neighbor.getImax_adder();
		double m_rbh = neighbor.getM_rbh();
		double m_CTKR = neighbor.getM_CTKR(); 
		double m_c = neighbor.getM_c();
		double m_K = neighbor.getM_K();
		double R2 = r+drh; // outer radius
		if (R2<=m_rbh) { // no saturation yet
			return 4.0*phi*(m_Imax - m_Imax_adder)*r*drh;
		}
		double R1 = r-drh; // inner radius
		if (R1<m_rbh) { // partial saturation
			return phi*m_Imax*(m_rbh*m_rbh - R1*R1)
				+  phi*m_CTKR*(Math.exp(m_c*(R2))*(m_c*(R2) - 1.0) - m_K)
				-  phi*m_Imax_adder*(R2*R2 - R1*R1);
		} else { // no saturation
			return        phi*m_CTKR*(Math.exp(m_c*(R2))*(m_c*(R2) - 1.0) - Math.exp(m_c*R1)*(m_c*R1 - 1.0))
				- phi*m_Imax_adder*(R2*R2 - R1*R1);
		}
	}	
	
	
	/**
	 * Sums the neighbour's field over my disk, using rings centred on the neighbour from r0 out to
	 * r1.
	 */
	public static double  fonOfNeighborFieldOnMyself(IField neighbor, IField myField, double sqDistance) {
		double fon = 0.0;
		double m_R = neighbor.getM_R();
		
		// Generic case: 2 intersecting fields
		double AA = sqDistance;
		double A  = Math.sqrt(AA);
		if (A > m_R + myField.getM_R()) return fon; // they don't overlap at all
		double r0 = A - myField.getM_R(); // no reason for computation from 0! 
		// A lot of my r will be inside neighbor
		if (r0 < 0.0) { // myself inside neighbor!
			// Here the neighbour's centre lies within my radius, so every ring up to myR - A lies
			// wholly in my disk and is added in closed form.
			r0 = -r0;
			if (r0 > m_R) { // myself is totally inside neighbor
				fon += areaFON(neighbor);
				return fon;
			} else { // myself is partly outside neighbor
				fon += partialAreaFON(neighbor, r0);
				
			}
		}
		double r1 = Math.min(m_R, A + myField.getM_R());		
		double dr  = (r1-r0)/_strides; // distances between rings
		if (dr < _eps) return fon;
		double drh = 0.5*dr;			
		double r = r0 + drh;
		double a = 0.5/A;
		double RRAA = myField.rr()-AA;
		for (int iStride = 0; iStride < _strides; ++iStride) {
			double rr = r*r;
			// Law of cosines: x is the projection onto the centre line where a ring of radius r
			// crosses my edge, so rr() must equal my radius squared.
			double x =  a*(rr - RRAA);
			double phi = Math.atan2(Math.sqrt(rr - x*x),x);
			
			fon += partialRingFON(neighbor, r, drh, phi);

			r += dr;
		}	
		return fon;
	}
	
}
