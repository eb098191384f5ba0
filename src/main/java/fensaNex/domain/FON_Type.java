package fensaNex.domain;

/**
 * This enumaration defines two types of Field of Neighbours
 * 
 *
 */
public enum FON_Type {
	/**
	 * Selects which of a plant's fields is meant, as returned by IField.getType.
	 */
	ABOVEGROUND, // this one represents aboveground part of a neighbour 
	BELOWGROUND  // undergroud
}
