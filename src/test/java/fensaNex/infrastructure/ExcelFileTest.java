package fensaNex.infrastructure;

import static org.junit.Assert.assertEquals;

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
		HashMap tree = trees.get(3);
		assertEquals(4.0, tree.get("id"));
		assertEquals(0.03, tree.get("rbh_m"));
		assertEquals(3.0, tree.get("posX"));
		assertEquals(6.5, tree.get("posY"));
		assertEquals(12.0, tree.get("heightFinal_m"));
	}
}
