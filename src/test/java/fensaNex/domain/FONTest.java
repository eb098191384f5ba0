/*
 * Tests the field-of-neighbourhood geometry of IntensityField with the shipped parameters: the FON
 * that a neighbour's field puts on a plant, the radial intensity profile, and how a field crossing
 * the plot edge is clipped and then wrapped. The @Before installs the parameters in RunEnvironment
 * and through I_M_FFactory, and sets a static 10 by 10 world, which the wrap-around expectations
 * rely on.
 */
package fensaNex.domain;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

import fensaNex.infrastructure.ISpeciesParameters;
import fensaNex.infrastructure.I_M_F;
import fensaNex.infrastructure.I_M_FFactory;
import repast.simphony.engine.environment.RunEnvironment;
import repast.simphony.engine.schedule.Schedule;
import repast.simphony.parameter.Parameters;
import repast.simphony.parameter.xml.ParameterSweepParser;

public class FONTest {

	private I_M_F mf;

	@Before
	public void shippedParameters() throws Exception {
		Parameters params = new ParameterSweepParser(new File("batch/batch_params.xml").toURI().toURL()).parse().getFirst();
		RunEnvironment.init(new Schedule(), params, false);
		mf = new I_M_FFactory().replaceI_M_F(params);
		IntensityField.setWorldDimensions(10, 10);
	}

	/**
	 * Builds an aboveground field for a tree of the given rbh centred at (x, y) and computes its
	 * radius R for the given local environment value; the comments at the calls give the R this
	 * yields.
	 */
	private IntensityField field(double x, double y, double rbh_m, double localEnv) {
		IPlant plant = new Plant("Rhizophora_apiculata", 0, Plant_Type.TREE, 1, x, y, 1.0, x, y, rbh_m, 0.0, 0.0);
		IntensityField field = new IntensityField(plant, FON_Type.ABOVEGROUND);
		field.computeR(localEnv, mf);
		return field;
	}

	@Test
	public void theFonOfANeighbourOnMeIsTheShareOfItsFieldThatOverlapsMine() {
		IntensityField neighbour = field(5, 5, 0.1, 1.0); // R about 1.5 m
		IntensityField small = field(5, 5, 0.01, 1.0); // R about 0.23 m
		double whole = FON.areaFON(neighbour);
		// The third argument is the squared distance between centres: 2 m exceeds the sum of the
		// radii, about 1.5 + 0.23 = 1.73 m, so nothing overlaps and the FON is zero; at 1.5 m the
		// fields overlap in part.
		assertEquals(0.0, FON.fonOfNeighborFieldOnMyself(neighbour, small, 2.0 * 2.0), 0.0);
		double part = FON.fonOfNeighborFieldOnMyself(neighbour, small, 1.5 * 1.5);
		assertTrue(part > 0 && part < whole);
		// the neighbour's field lies wholly inside mine: all of it weighs on me
		assertEquals(whole, FON.fonOfNeighborFieldOnMyself(neighbour, field(5, 5, 0.2, 1.0), 0.1 * 0.1), 1e-12);
		// I lie wholly inside the neighbour's field: only the part over my disc weighs on me
		double inside = FON.fonOfNeighborFieldOnMyself(neighbour, small, 0.1 * 0.1);
		assertTrue(inside > part && inside < whole);
	}

	@Test
	public void theIntensityIsFlatInsideBreastHeightDecaysOutsideAndEndsAtTheRadius() {
		IntensityField f = field(5, 5, 0.05, 0.5); // facilitation gives an adder
		double rbh = f.getM_rbh(), R = f.getM_R(), r = (rbh + R) / 2;
		assertTrue(f.getImax_adder() > 0 && R > rbh);
		// Inside rbh the intensity is flat, Imax less the adder; between rbh and R it follows
		// C·exp(c·r) less the adder, joins the flat part at rbh and falls outward; just beyond R
		// it is exactly zero.
		assertEquals(f.getImax() - f.getImax_adder(), f.localI(rbh / 2), 1e-12);
		assertEquals(f.getM_C() * Math.exp(f.getM_c() * r) - f.getImax_adder(), f.localI(r), 1e-12);
		assertEquals(f.localI(rbh), f.localI(rbh + 1e-9), 1e-6);
		assertTrue(f.localI(r) < f.localI(rbh));
		assertEquals(0.0, f.localI(R + 1e-6), 0.0);

		// a field with a height: its Imax grows with the height, the adder is on top of it
		RunEnvironment.getInstance().getParameters().setValue("updateParams", true);
		// updateParams is switched on first; the expected value at rbh/2, inside the flat part, is
		// the species Imax scaled by 500 over hmax.
		f.setM_h_cm(500.0);
		f.computeR(0.5, mf);
		ISpeciesParameters sP = mf.getSpeciesParametersFor("Rhizophora_apiculata");
		assertEquals(sP.getImax() * 500.0 / sP.getGrowthParameters().get("hmax"), f.localI(rbh / 2), 1e-12);
	}

	@Test
	public void aFieldCrossingThePlotBorderIsClippedThenWrappedToTheOtherSide() {
		// The field at (0.3, 9.8) crosses x = 0 and y = 10. Successive calls to getXLimits and
		// getYLimits alternate: first the part inside the plot, e.g. [0, 0.3 + R], with isAtBorder
		// true, then the part wrapped to the opposite side, [10.3 − R, 10], with isAtBorder false,
		// so the calls must come in this order.
		IntensityField f = field(0.3, 9.8, 0.05, 1.0);
		double R = f.getM_R();
		assertArrayEquals(new double[] {0, 0.3 + R}, f.getXLimits(), 1e-12);
		assertTrue(f.isAtBorder());
		assertArrayEquals(new double[] {10 + 0.3 - R, 10}, f.getXLimits(), 1e-12);
		assertFalse(f.isAtBorder());
		assertArrayEquals(new double[] {9.8 - R, 10}, f.getYLimits(), 1e-12);
		assertTrue(f.isAtBorder());
		assertArrayEquals(new double[] {0, 9.8 + R - 10}, f.getYLimits(), 1e-12);
		assertFalse(f.isAtBorder());
	}
}
