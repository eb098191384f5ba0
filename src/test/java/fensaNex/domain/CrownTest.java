package fensaNex.domain;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CrownTest {

	@Test
	public void aCrownWiderThanTallHasTheSurfaceOfAnOblateSpheroid() {
		Crown crown = new Crown(new Plant("Rhizophora_apiculata", 1, Plant_Type.TREE, 1));
		// The crown's vertical semi-axis is half its height.
		crown.setHeight_m(2.0);
		crown.setRadius_m(2.0);
		// semi-axes 2, 2 and 1 m
		assertEquals(34.6875, crown.getSurfaceArea_m2(), 1e-4);
	}
}
