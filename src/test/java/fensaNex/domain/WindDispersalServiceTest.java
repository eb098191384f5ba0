/*
 * From a base case of 2.0 and 5.0 at 3 m/s wind, raising the second argument or the wind must
 * lengthen the distance, and raising the first must shorten it.
 */
package fensaNex.domain;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WindDispersalServiceTest {

	@Test
	public void seedsGoFurtherFromHigherUpInStrongerWindAndLessFarTheFasterTheyFall() {
		WindDispersalService wind = new WindDispersalService(10.0);
		wind.setWindSpeedAtReferenceHeight_m_per_s(3.0);
		double base = wind.getDispersalDistance_m(2.0, 5.0);
		assertTrue(base > 0);
		assertTrue(wind.getDispersalDistance_m(2.0, 8.0) > base);
		assertTrue(wind.getDispersalDistance_m(4.0, 5.0) < base);
		wind.setWindSpeedAtReferenceHeight_m_per_s(6.0);
		assertTrue(wind.getDispersalDistance_m(2.0, 5.0) > base);
	}
}
