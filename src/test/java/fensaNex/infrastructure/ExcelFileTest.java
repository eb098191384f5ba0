/*
 * Reads sheet 0 of the shipped plot workbook through ExcelFile: the species names keyed by a
 * numeric code, the traits of each tree, one integer cell, and the errors for a non-integer cell
 * or a missing file. Both failures come out as IllegalArgumentException whose cause is the
 * underlying exception.
 */
package fensaNex.infrastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;

public class ExcelFileTest {

	@Test
	public void readsTheSpeciesNamesAndTheTreesOfTheShippedPlot() {
		ExcelFile plot = new ExcelFile("batch/plot.xls", 0);
		assertEquals(Collections.singletonMap(1.0, "Rhizophora_apiculata"), plot.getSpeciesNames());
		HashMap<Integer, HashMap> trees = plot.getTreeTraits();
		assertEquals(6, trees.size());
		// The entry under key 3 has an id cell of 4.0, so the keys are not the ids; numeric cells
		// come back as Double.
		HashMap tree = trees.get(3);
		assertEquals(4.0, tree.get("id"));
		assertEquals(0.03, tree.get("rbh_m"));
		assertEquals(3.0, tree.get("posX"));
		assertEquals(6.5, tree.get("posY"));
		assertEquals(12.0, tree.get("heightFinal_m"));
	}

	@Test
	public void aMissingFileOrACellWithoutAnIntegerIsAnError() {
		ExcelFile plot = new ExcelFile("batch/plot.xls", 0);
		// The species rows start one below the cell reading def; column 0 there holds the integer
		// code 1 and column 1 the species name, which cannot be parsed as an integer.
		int speciesRow = plot.getRowOf("def") + 1;
		assertEquals(1, plot.getInteger(0, speciesRow));
		try {
			plot.getInteger(1, speciesRow);
			fail("read Rhizophora_apiculata as an Integer");
		} catch (IllegalArgumentException e) {
			assertTrue(e.getCause() instanceof NumberFormatException);
		}
		try {
			new ExcelFile("batch/missing.xls", 0);
			fail("opened a missing file");
		} catch (IllegalArgumentException e) {
			assertTrue(e.getCause() instanceof FileNotFoundException);
		}
	}
}
