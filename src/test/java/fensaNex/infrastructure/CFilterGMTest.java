/*
 * Checks the moving-average filter: before the window fills, the first value sets the average and
 * each later value moves it by (value − average)/window, so 2 then 6 with a window of 4 gives 2 +
 * 4/4 = 3; once full, it is the plain mean of the last window values.
 */
package fensaNex.infrastructure;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CFilterGMTest {

	@Test
	public void beforeTheWindowIsFullTheFirstValueFillsItAndANewValueMovesTheAverageByItsShare() {
		CFilterGM filter = new CFilterGM();
		filter.init(4);
		filter.putNewValue(2.0);
		assertEquals(2.0, filter.getM_val(), 1e-12);
		filter.putNewValue(6.0);
		assertEquals(2.0 + (6.0 - 2.0) / 4, filter.getM_val(), 1e-12);
	}

	@Test
	public void onceTheWindowIsFullTheOldestValueDropsOut() {
		CFilterGM filter = new CFilterGM();
		filter.init(3);
		for (double value : new double[] { 1, 2, 3, 4 }) {
			filter.putNewValue(value);
		}
		assertEquals((2 + 3 + 4) / 3.0, filter.getM_val(), 1e-12);
		filter.putNewValue(5);
		assertEquals((3 + 4 + 5) / 3.0, filter.getM_val(), 1e-12);
	}
}
