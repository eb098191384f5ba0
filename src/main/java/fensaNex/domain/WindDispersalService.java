package fensaNex.domain;

/**
 * Wind dispersal service, calculating the distance a seed can be blown.
 * 
 */
public class WindDispersalService {

	/** reference height for the wind speed. */
	private static double referenceHeight_m = 50;

	/**
	 * The reference height of 50 m is static and shared by all instances.
	 */
	private double canopyHeight_m;
	private double windSpeedAtReferenceHeight_m_per_s;

	/**
	 * Constructor for the WindDispersalService
	 * 
	 * @param windSpeed_m_per_s
	 * @param canopyHeight_m
	 */
	public WindDispersalService(double windSpeed_m_per_s, double canopyHeight_m) {
		this.windSpeedAtReferenceHeight_m_per_s = windSpeed_m_per_s;
		this.canopyHeight_m = canopyHeight_m;
	}

	/**
	 * Uses a reference wind speed of 1 m/s.
	 */
	public WindDispersalService(double canopyHeight_m) {
		this.windSpeedAtReferenceHeight_m_per_s = 1.0;
		this.canopyHeight_m = canopyHeight_m;
	}

	public void setWindSpeedAtReferenceHeight_m_per_s(double windSpeed_m_per_s) {
		this.windSpeedAtReferenceHeight_m_per_s = windSpeed_m_per_s;
	}

	/**
	 * 
	 * @param terminalVelocity_m_per_s
	 * @param height_m
	 * @return calculated horizontal wind dispersal distance in m.
	 */
	public double getDispersalDistance_m(double terminalVelocity_m_per_s, double height_m) {
		// A terminal velocity of 0 gives an infinite distance.
		double dispersalDistance_m = getWindSpeedAtHeight_m_per_s(height_m) / terminalVelocity_m_per_s * height_m;
		return dispersalDistance_m;
	}

	/**
	 * 
	 * @param kSeedMass_g
	 * @param seedWidth_mm
	 * @param dragCoefficient
	 * @return the terminal velocity in m/s
	 */
	public double getTerminalVelocity_m_per_s(double kSeedMass_g, double seedWidth_mm, double dragCoefficient) {
		// seed weight in N
		double seedWeight_N = kSeedMass_g * 1e-06 * 9.80665;
		// seed radius in m
		double seedRadius_m = seedWidth_mm / 2000.0;
		// surface area in m^2
		double surfaceArea_m2 = Math.PI * seedRadius_m * seedRadius_m;
		// air density in kg/m^3
		double airDensity_kg_per_m3 = 1.5;
		// The terminal Velocity in m/s
		double terminalVelocity_m_per_s = Math
				.sqrt(2.0 * seedWeight_N / (dragCoefficient * airDensity_kg_per_m3 * surfaceArea_m2));
		return terminalVelocity_m_per_s;
	}

	/**
	 * 
	 * @param height_m
	 * @return the wind speed at a certain height, m/s
	 */
	public double getWindSpeedAtHeight_m_per_s(double height_m) {
		// Exponential decay below the canopy. At the canopy height the factor is 1, at the ground
		// it is exp(-2.65), about 0.071, and above the canopy it exceeds 1. canopyHeight_m must
		// not be 0.
		double windSpeedAtHeight_m_per_s = getWindSpeedAtCanopyHeight_m_per_s()
				* Math.exp(-2.65 * (1 - height_m / canopyHeight_m));
		return windSpeedAtHeight_m_per_s;
	}

	/**
	 * 
	 * @return the wind speed at the canopy height, m/s.
	 */
	public double getWindSpeedAtCanopyHeight_m_per_s() {
		// Log wind profile with displacement 0.64h, roughness 0.13h and constant 0.4. At the
		// canopy height, the log term is ln(0.36 / 0.13), about 1.018, for any h.
		double windSpeedAtCanopyHeight_m_per_s = getFrictionVelocity_m_per_s() / 0.4
				* Math.log((canopyHeight_m - 0.64 * canopyHeight_m) / (0.13 * canopyHeight_m));
		return windSpeedAtCanopyHeight_m_per_s;
	}

	/**
	 * 
	 * @return the friction velocity, m/s
	 */
	public double getFrictionVelocity_m_per_s() {
		// The log argument must exceed 1. Canopies at or above about 64.9 m give an infinite
		// result or NaN. For example, h = 20 m gives ln(37.2 / 2.6), about 2.661, so u* is about
		// 0.150 m/s at 1 m/s.
		double frictionVelocity_m_per_s = 0.4 * windSpeedAtReferenceHeight_m_per_s
				/ Math.log((referenceHeight_m - 0.64 * canopyHeight_m) / (0.13 * canopyHeight_m));
		return frictionVelocity_m_per_s;
	}

	/**
	 * 
	 * @return friction velocity on bare ground, m/s
	 */
	public double getFrictionVelocityBareGround_m_per_s() {
		// roughness length of 1.1 mm
		double frictionVelocityBareGround_m_per_s = 0.4 * windSpeedAtReferenceHeight_m_per_s
				/ Math.log(referenceHeight_m / 0.0011);
		return frictionVelocityBareGround_m_per_s;
	}

}
