package fensaNex.application;

/**
 * Implements how Plant of mf reproduces
 * */
public interface IReproducer {
	
	/**
	 * Let mature Plants reproduce.
	 * 
	 * @param env
	 *            the Environment to work with
	 */
	public void reproducePlants(Environment env);
	
}
