/*
 * Contract for coppicing trees within a given model environment.
 */
package fensaNex.application;

public interface ICoppicer {
	public void coppiceTrees(Environment env);
}
