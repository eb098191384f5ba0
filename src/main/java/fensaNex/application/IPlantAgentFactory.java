package fensaNex.application;

public interface IPlantAgentFactory {

	/** Set plant agent regularly in space.
	 * 
	 * @param distance_m
	 *            distance between adjacent plants in meters
	 * @param species
	 *            species
	 * @param env
	 *            current environment (model context)
	 */
	void locatePlantAgentsRegularly(int distance_m, String species, Environment env);

	/** Set plant agent randomly in space.
	 * 
	 * @param species
	 *            species
	 * @param env
	 *            current environment (model context)
	 */
	void locatePlantAgentRandomly(String species, Environment env);

	void locatePlantAgentFromFile(String species, double dia, double height, double crownRadius, double crownHeight, double stemLength, double rootDepth, double initialBiomass, Environment env);

	/** Set plant agent at spec. location
	 * 
	 * @param species
	 * @param pos_x
	 * @param pos_y
	 * @param env
	 */
	void locatePlantAgent(String species, double pos_x, double pos_y, Environment env);
}
