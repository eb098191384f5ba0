/*
 * Represents one plant's aboveground or belowground field as a disc whose intensity is flat up to
 * the breast-height radius and decays exponentially out to an edge radius. The constructor copies
 * species, IDs, radius, height and position from the plant. computeR must run next: it loads
 * species parameters, derives the shape constants and clips the bounding rectangle to the world.
 * localI evaluates intensity at a distance, and normalize and updateIntegralOfIntensity integrate
 * this field through FON.areaFON. getXLimits and getYLimits flip per-border flags, so repeated
 * calls return first the clipped part and then the part wrapping past the opposite border.
 */
package fensaNex.domain;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import fensaNex.infrastructure.ISpeciesParameters;
import fensaNex.infrastructure.I_M_F;
import fensaNex.infrastructure.Navigation;

public class IntensityField implements IField, IMovedIn3D {

    protected String species;

    protected int speciesID;

    protected int myID;

    protected FON_Type type;

    protected Plant_Type plantType;
    
    protected boolean isDead;

    protected Navigation navigation;

    protected double minX;

    protected double minY;

    protected double maxX;

    protected double maxY;

    /**
     * Radius at breast height in metres; the intensity is flat for distances up to this value.
     */
    protected double m_rbh;

    /**
     * Outer radius of the field; localI returns 0 beyond it.
     */
    protected double m_R;

    protected double m_h_cm;

    /**
     * Intensity of the flat core, including Imax_adder.
     */
    protected double Imax;

    /**
     * Facilitation bonus, (1 - localEnv) * facilitation, added to Imax and subtracted again in
     * localI.
     */
    protected double Imax_adder;

    /**
     * Fraction of Imax reached at m_R, since the decay constants make the raw intensity at m_R
     * equal Imax * Imin.
     */
    protected double Imin;

    /**
     * a and b set the edge radius as max(m_rbh, a) * m_rbh^b.
     */
    protected double a;

    protected double b;

    protected double m_c;

    protected double m_C;

    protected double m_CTKR;

    protected double m_K;

    protected double m_MFNI;

    /**
     * Last intensity record; normalize divides it by the integral of this field.
     */
    protected double m_lastI;

    /**
     * World width and height shared by all fields: index 0 bounds x and index 1 bounds y. It must
     * be set before computeR or updateLocation.
     */
    protected static int[] worldDimensions;

    /**
     * Sets true if plant is on the border of the world
     */
    protected boolean atBorder;

    /**
     * Sets true if plant intensity already intersected left border of the world (x=0).
     * 
     * @see #atBorder
     */
    protected boolean secondRoundLeftX;

    /**
     * Sets true if plant intensity already intersected right border of the world (x=worldDimensions[0]).
     * 
     * @see #atBorder
     */
    protected boolean secondRoundRightX;

    /**
     * Sets true if plant intensity already intersected upper border of the world (y=worldDimensions[1]).
     * 
     * @see #atBorder
     */
    protected boolean secondRoundUpperY;

    /**
     * Sets true if plant intensity already intersected lower border of the world (y=0).
     * 
     * @see #atBorder
     */
    protected boolean secondRoundLowerY;
    
    /**
     * Integral of intensity of this field, as computed by {@link FON#areaFON(IntensityField)}.
     */
    protected double integralOfIntensity;
    
	/**
	 * Sum of intensities of every ABOVEground IntensityField (=plant) of same species
	 * that intersects with this aboveground FON_field.
	 */
	protected double intraSpeciesCompetition;

	/**
	 * Sum of intensities of every ABOVEground IntensityField (=plant) of every other species
	 * that intersects with this aboveground FON_field.
	 */
	protected double interSpeciesCompetition;

	/**
	 * Weighted sums of intensities of the intersecting ABOVEground IntensityFields, one element per species.
	 */
	protected ArrayList<Double> competitionBySpecies;
    
	/**
	 * Insertion-ordered map from each intersecting field to a value; the constructor starts it
	 * empty.
	 */
	protected Map<IntensityField, Double> intersectingFields;
	
	/**
	 * When true, computeR keeps Imax, Imin, a and b, but it still recomputes the radius and decay
	 * constants from the current m_rbh.
	 */
	protected boolean locked;
	
    public IntensityField(IPlant plant, FON_Type type) {
		this.species = plant.getSpecies();
		this.speciesID = plant.getSpeciesID();
		this.type = type;
		this.plantType = plant.getType();
		this.myID = plant.getMyID();
		
		this.m_rbh = plant.getRbh_m();
		switch(type) {
		case ABOVEGROUND:
			this.navigation = new Navigation(plant.getShiftedPosX(), plant.getShiftedPosY(), plant.getPosZ());
			// Height is read only for ABOVEGROUND, so belowground fields keep a zero height and
			// skip the height scaling in computeR.
			this.m_h_cm = plant.getHeight_cm();
			break;
		case BELOWGROUND:
			// A belowground field is centred on the plant's shifted below-ground position, 0.5
			// below the plant's z.
			this.navigation = new Navigation(plant.getShiftedBelowPosX(), plant.getShiftedBelowPosY(), plant.getPosZ() - 0.5);
			break;
		default:
			break;
		}
		this.competitionBySpecies = new ArrayList<Double>();
		// Ten zero entries are filled in so that per-species values can be written by index with
		// ArrayList.set.
		for(int i = 0; i < 10; i++) this.competitionBySpecies.add(0.0);
		this.intersectingFields = new LinkedHashMap<IntensityField, Double>();
	}
    
    @Override
	public void computeR(I_M_F mf) {
    	// A localEnv of 1.0 makes Imax_adder zero, so no facilitation is added.
    	this.computeR(1.0, mf);
    }
    
    /**
     * Computes the radius and the shape parameters of this field.
     */
    @Override
	public void computeR(double localEnv, I_M_F mf) {
    	// Parameters load on the first call, when Imax is still 0, or when mf requests an update,
    	// and never while the field is locked.
    	if (!isLocked() && (this.Imax == 0. || mf.isUpdateParameters())) {
            ISpeciesParameters sP = mf.getSpeciesParametersFor(this.species); 
            switch (this.type) {
            case ABOVEGROUND:
                double Imax_param = sP.getImax(); 
                if (this.m_h_cm != 0.0) 
                	Imax_param = sP.getImax() * m_h_cm / (m_rbh * 200.0);
                this.Imax_adder = (1.0 - localEnv)
                        * mf.getFacilitation();
                this.Imax = Imax_param + Imax_adder;
                // Shrinking Imin by the non-facilitation share of Imax makes Imax * Imin equal
                // Imax_param * species Imin.
                this.Imin = sP.getImin() * (Imax_param / (Imax_param + Imax_adder));
                this.a = sP.getA();
                this.b = sP.getB();
                break;
            case BELOWGROUND:
                this.Imax = sP.getImax_below();
                this.Imin = sP.getImin_below();
                this.a = sP.getA_below();
                this.b = sP.getB_below();
                break;
            default:
                break;
            }
        }
    	
    	ISpeciesParameters sP = mf.getSpeciesParametersFor(this.species); 
    	// Runs on every unlocked aboveground call with a nonzero height. It replaces the Imax set
    	// above with one scaled by height relative to the species hmax, plus the current
    	// Imax_adder.
    	if (!isLocked() && this.type == FON_Type.ABOVEGROUND && this.m_h_cm != 0.0) {
    		this.Imax = sP.getImax() * m_h_cm / sP.getGrowthParameters().get("hmax") + Imax_adder;
    	}
    	
        // Edge radius: with a = 10, b = 0.5 and m_rbh = 0.04 it is 10 * 0.2 = 2.0.
        this.m_R = Math.max(this.m_rbh, this.a)
                * Math.pow(this.m_rbh, this.b);
        /*
         * [1] I(r_BH) shall be equal to Imax, where r_BH is m_rbh.
         */
        if (this.m_R > this.m_rbh) {
            // With Imax = 1, Imin = 0.1, m_rbh = 0.1 and m_R = 1.1, c = ln 0.1 / 1 ≈ -2.303, d ≈
            // 0.794 and C ≈ 1.259, so C * e^(c * 1.1) ≈ 0.1. An Imin below 1 keeps c negative, so
            // intensity decays.
            this.m_c = Math.log(this.Imin)
                    / (this.m_R - this.m_rbh); // [1]
            double d = Math.exp(this.m_c * this.m_rbh); // [1]
            this.m_C = this.Imax / d; // [1]
            // m_CTKR is 2C/c^2 and m_K is e^(cr)(cr - 1) at r = m_rbh; these are the pieces of the
            // antiderivative of r * C * e^(cr) over the decaying ring.
            this.m_CTKR = 2.0 * this.m_C
                    / (this.m_c * this.m_c); // [1]
            this.m_K = d * (this.m_c * this.m_rbh - 1); // [1]
        } else {
            // A radius not beyond m_rbh leaves no decaying ring, so localI returns the flat value
            // up to m_R and 0 beyond it.
            this.m_c = 0.0;
            this.m_C = 0.0;
            this.m_CTKR = 0.0;
            this.m_K = 0.0;
        }
         // Integral of the flat core: Imax times the area of the breast-height disc.
         this.m_MFNI = this.Imax * Math.PI * this.m_rbh * this.m_rbh;
        // The bounds are rebuilt here because m_R may have changed.
        this.setMinX();
        this.setMaxX();
        this.setMinY();
        this.setMaxY();
    }

    /**
     * Calculates intensity of the plant in the arbitrary position
     * 
     * @param r distance from the centre of the field
     */
    @Override
	public double localI(double r) {
        if (r > this.m_R)
            return 0;
        // Both branches subtract Imax_adder, so the returned intensity excludes facilitation; at r
        // = m_rbh the two branches agree, because C * e^(c * m_rbh) = Imax.
        if (r > this.m_rbh)
            return this.m_C * Math.exp(this.m_c * r) - Imax_adder;
        return this.Imax - Imax_adder;
    }
    
	/**
	 * Normalizes the last intensity record by the integral of this field.
	 */
    @Override
	public void normalize() {
		// Recomputes the integral instead of reading the cached integralOfIntensity.
		double integralOfMyField = FON.areaFON(this);

		this.m_lastI /= integralOfMyField;		
    }
    
    @Override
	public String getSpecies() {
		return this.species;
	}

    @Override
	public int getMyID() {
		return this.myID;
	}
    
    @Override
	public FON_Type getType() {
        return this.type;
    }
    
    @Override
	public void setM_rbh(double m_rbh) {
    	this.m_rbh = m_rbh;
    }
    
    @Override
	public double getM_R() {
        return this.m_R;
    }
    
    @Override
	public double getM_lastI() {
        return this.m_lastI;
    }

    @Override
	public double getM_rbh() {
        return this.m_rbh;
    }
    
    @Override
	public double getM_c() {
        return this.m_c;
    }
    
    @Override
	public double getM_C() {
        return this.m_C;
    }

    @Override
	public double getM_CTKR() {
        return this.m_CTKR;
    }

    @Override
	public double getM_K() {
        return this.m_K;
    }

    @Override
	public double getM_MFNI() {
        return this.m_MFNI;
    }
    
    @Override
	public void setM_lastI(double m_lastI) {
        this.m_lastI = m_lastI;
    }
    
    @Override
	public double distXY(double posx, double posy) {
        double X = posx - this.getPosX();
        double Y = posy - this.getPosY();
        X *= X;
        Y *= Y;
        return Math.sqrt(X + Y);
    }
    
    @Override
	public double sqr_distXY(double posx, double posy) {
        // The squared distance avoids a square root when comparing against rr().
        double X = posx - this.getPosX();
        double Y = posy - this.getPosY();
        X *= X;
        Y *= Y;
        return X + Y;
    }
    
    @Override
	public double r() {
        return this.m_R;
    }

    @Override
	public double rr() {
        return this.m_R * this.m_R;
    }
    
    @Override
	public double area() {
        return Math.PI * this.m_R * this.m_R;
    }

    @Override
	public double getPosX() {
        return this.navigation.getXPos();
    }
    
    @Override
	public double getPosY() {
        return this.navigation.getYPos();
    }
    
    @Override
	public double getPosZ() {
        return this.navigation.getZPos();
    }
    
    @Override
	public Navigation getNavigation() {
        return this.navigation;
    }
    
    @Override
	public boolean isDead() {
        return this.isDead;
    }
    
	@Override
	public void setDead(boolean isDead) {
		this.isDead = isDead;
	}

    public static int[] getWorldDimensions() {
        return worldDimensions;
    }

    public static void setWorldDimensions(int... worldDimensions) {
        IntensityField.worldDimensions = worldDimensions;
    }
    
    @Override
	public boolean isAtBorder() {
		return this.atBorder;
	}

	@Override
	public void setAtBorder(boolean atBorder) {
		this.atBorder = atBorder;
	}

	private void setMinX() {
		// Math.max yields exactly 0 when the bound is clipped, which lets getXLimits test minX ==
		// 0 exactly.
		this.minX =  Math.max(0, this.getPosX() - this.m_R);
	}
    
	private void setMaxX() {
		this.maxX = Math.min(worldDimensions[0], this.getPosX() + this.m_R);
	}
	
	private void setMinY() {
		this.minY =  Math.max(0, this.getPosY() - this.m_R);
	}

	private void setMaxY() {
		this.maxY = Math.min(worldDimensions[1], this.getPosY() + this.m_R);
	}

	private void setMinX(double minx) {
		this.minX = minx;
	}

	private void setMaxX(double maxx) {
		this.maxX = maxx;
	}

	private void setMinY(double miny) {
		this.minY = miny;
	}

	private void setMaxY(double maxy) {
		this.maxY = maxy;
	}
    
	@Override
	public double[] getXLimits() {
		double xLimits[] = new double[2];
		double localMinX, localMaxX;
		xLimits[0] = this.minX;
		xLimits[1] = this.maxX;
		
		// The first call at the left border returns the clipped [0, maxX] and sets the flag; the
		// next call returns the wrapped slice and clears it.
		if ((this.minX == 0) && (!this.secondRoundLeftX)) {
			this.atBorder = true;					// intersects with left border
			this.secondRoundLeftX = true;			// is intersecting left border
		} else if ((this.maxX == worldDimensions[0]) && (!this.secondRoundRightX)) {
			this.atBorder = true;					// intersects right border
			this.secondRoundRightX = true;			// is intersecting right border
		} else if ((this.minX == 0) && (this.secondRoundLeftX)) {
			// part that wraps around to the right border
			localMinX = worldDimensions[0] + (this.getPosX() - m_R);
			localMaxX = worldDimensions[0];
			if (localMinX > localMaxX) System.out.println("X");
			// With world width 100, x = 1 and m_R = 3, the first call gives [0, 4] and this call
			// gives [98, 100].
			xLimits[0] = localMinX;
			xLimits[1] = localMaxX;
			// atBorder stays true while a Y border still has its wrapped slice pending.
			if ((!this.secondRoundLowerY) && (!this.secondRoundUpperY)) this.atBorder = false;
			this.secondRoundLeftX = false;

		} else if ((this.maxX == worldDimensions[0]) && (this.secondRoundRightX)) {
			// part that wraps around to the left border
			localMinX = 0;					
			// With width 100, x = 99 and m_R = 3, the first call gives [96, 100] and this call
			// gives [0, 2].
			localMaxX = (this.getPosX() + m_R) - worldDimensions[0];
			if (localMinX > localMaxX) System.out.println("X");
			xLimits[0] = localMinX;
			xLimits[1] = localMaxX;
			if ((!this.secondRoundLowerY) && (!this.secondRoundUpperY)) this.atBorder = false;
			this.secondRoundRightX = false;
		}
			

		return xLimits;
	}

	@Override
	public double[] getYLimits() {
		double yLimits[] = new double[2];
		double localMinY, localMaxY;
		yLimits[0] = this.minY;
		yLimits[1] = this.maxY;

		// Follows the same two-call scheme as getXLimits, with worldDimensions[1] as the upper
		// border.
		if ((this.minY == 0) && (!this.secondRoundLowerY)) {
			this.atBorder = true;					// intersects lowest border
			this.secondRoundLowerY = true;			// is intersecting lowest border

		} else if ((this.maxY == worldDimensions[1]) && (!this.secondRoundUpperY)) {
			this.atBorder = true;					// intersects upper border
			this.secondRoundUpperY = true;			// is intersecting upper border
		} else if ((this.minY == 0) && (this.secondRoundLowerY)) {
			// part that wraps around to the upper border
			localMinY = worldDimensions[1] + (this.getPosY() - m_R);
			localMaxY = worldDimensions[1];
			if (localMinY > localMaxY) System.out.println("Y");
			yLimits[0] = localMinY;
			yLimits[1] = localMaxY;
			if ((!this.secondRoundLeftX) && (!this.secondRoundRightX)) this.atBorder = false;
			this.secondRoundLowerY = false;

		} else if ((this.maxY == worldDimensions[1]) && (this.secondRoundUpperY)) {
			// part that wraps around to the lowest border
			localMinY = 0;					
			localMaxY = (this.getPosY() + m_R) - worldDimensions[1];
			if (localMinY > localMaxY) System.out.println("Y");
			yLimits[0] = localMinY;
			yLimits[1] = localMaxY;
			// atBorder stays true while an X border still has its wrapped slice pending.
			if ((!this.secondRoundLeftX) && (!this.secondRoundRightX)) this.atBorder = false;
			this.secondRoundUpperY = false;
		}
		
		return yLimits;
	}

	@Override
	public Plant_Type getPlantType() {
		return this.plantType;
	}

	@Override
	public double getImax() {
		return this.Imax;
	}

	@Override
	public double getImax_adder() {
		return this.Imax_adder;
	}

	@Override
	public double getImin() {
		return this.Imin;
	}

	public void setM_MFNI(double m_MFNI) {
		this.m_MFNI = m_MFNI;
	}

	@Override
	public Map<IntensityField, Double> getIntersectingFields() {
		return this.intersectingFields;
	}

	@Override
	public void setIntersectingFields(Map<IntensityField, Double> intersectingFields) {
		this.intersectingFields = intersectingFields;
	}
	
	/**
	 * Leaves the field unchanged; moving it needs the three-argument form.
	 */
	@Override
	public void updateLocation() {
		
	}

	@Override
	public void updateLocation(double posx, double posy, double posz) {
		this.navigation.setXPos(posx);
		this.navigation.setYPos(posy);
		this.navigation.setZPos(posz);
		// The bounds are re-clipped with the current m_R, and the border flags are not reset.
		this.setMinX();
		this.setMaxX();
		this.setMinY();
		this.setMaxY();
	}

	@Override
	public double getMinX() {
		return this.minX;
	}

	@Override
	public double getMinY() {
		return this.minY;
	}

	@Override
	public double getMaxX() {
		return this.maxX;
	}

	@Override
	public double getMaxY() {
		return this.maxY;
	}

	@Override
	public double getIntraSpeciesCompetition() {
		return this.intraSpeciesCompetition;
	}

	@Override
	public void setIntraSpeciesCompetition(double intraSpeciesCompetition) {
		this.intraSpeciesCompetition = intraSpeciesCompetition;
	}

	@Override
	public double getInterSpeciesCompetition() {
		return this.interSpeciesCompetition;
	}

	@Override
	public void setInterSpeciesCompetition(double interSpeciesCompetition) {
		this.interSpeciesCompetition = interSpeciesCompetition;
	}

	@Override
	public ArrayList<Double> getCompetitionBySpecies() {
		return this.competitionBySpecies;
	}

	@Override
	public void setCompetitionBySpecies(ArrayList<Double> competitionBySpecies) {
		this.competitionBySpecies = competitionBySpecies;
	}
	
	@Override
	public double getIntegralOfIntensity() {
		return this.integralOfIntensity;
	}
	
	@Override
	public void updateIntegralOfIntensity() {
		// Caches the integral that getIntegralOfIntensity returns.
		this.integralOfIntensity = FON.areaFON(this);
	}

	@Override
	public int getSpeciesID() {
		return this.speciesID;
	}

	@Override
	public boolean isLocked() {
		return this.locked;
	}

	@Override
	public void setLocked(boolean locked) {
		this.locked = locked;		
	}

	@Override
	public double getM_h_cm() {
		return this.m_h_cm;
	}

	@Override
	public void setM_h_cm(double m_h_cm) {
		this.m_h_cm = m_h_cm;
	}
}
