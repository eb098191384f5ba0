package fensaNex.application;

public interface IPlantAgentFactory {

	/** Set plant agent regularly in space.
	 * 
	 * @param numberOfIndividuals
	 *            number of plants to set
	 * @param species
	 *            species
	 * @param env
	 *            current environment (model context)
	 */
	void locatePlantAgentsRegularly(int numberOfIndividuals, String species, Environment env);

	/** Set plant agent randomly in space.
	 * 
	 * @param species
	 *            species
	 * @param env
	 *            current environment (model context)
	 */
	void locatePlantAgentRandomly(String species, Environment env);

	/**
	 * Takes the trunk position and the shifted position separately, together with rbh and final
	 * size values read from a file.
	 */
	void locatePlantAgentFromFile(String species, double posX, double posY, double shiftedPosX, double shiftedPosY, double rbh_m, double rbhFinal_m, double heightFinal_m, Environment env);

	/** Set plant agent at spec. location
	 * 
	 * @param species
	 * @param pos_x
	 * @param pos_y
	 * @param env
	 */
	void locatePlantAgent(String species, double pos_x, double pos_y, Environment env);
}
