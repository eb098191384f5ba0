/*
 * Tests the 2D and 3D display styles on agents placed by the model's own PlantAgentFactory, in a
 * model built by FensaNex.build with zero initial plants of each species and no plot file. Placing
 * a plant also creates its field, crown, trunk and root agents, and last() finds the newest agent
 * of an exact class, so each test inspects what it has just placed. The tests cover colour by
 * species and by the gap to final size, surface cell colours, scales, Java 3D branch groups that
 * are kept or rebuilt by tag, and appearances with material colour and transparency.
 */
package fensaNex.visualization;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;

import org.jogamp.java3d.Appearance;
import org.jogamp.java3d.Shape3D;
import org.jogamp.java3d.Transform3D;
import org.jogamp.java3d.TransformGroup;
import org.jogamp.java3d.TransparencyAttributes;
import org.jogamp.vecmath.Color3f;
import org.jogamp.vecmath.Vector3d;
import org.junit.Before;
import org.junit.Test;

import fensaNex.application.BelowgroundFieldAgent;
import fensaNex.application.CrownAgent;
import fensaNex.application.Environment;
import fensaNex.application.FensaNex;
import fensaNex.application.IntensityFieldAgent;
import fensaNex.application.PlantAgent;
import fensaNex.application.TrunkAgent;
import fensaNex.domain.Plant_Type;

import repast.simphony.context.DefaultContext;
import repast.simphony.engine.environment.RunEnvironment;
import repast.simphony.engine.schedule.Schedule;
import repast.simphony.parameter.Parameters;
import repast.simphony.parameter.xml.ParameterSweepParser;
import repast.simphony.valueLayer.ContinuousValueLayer;
import repast.simphony.visualization.visualization3D.style.TaggedAppearance;
import repast.simphony.visualization.visualization3D.style.TaggedBranchGroup;

/** The display styles, on agents that the model's own factory builds (the 3D ones need a display: xvfb-run). */
public class StylesTest {

	/**
	 * The order matters: plant(i, ...) places species i, and species 0, 1 and 2 are coloured
	 * ColorSpecies1, 2 and 3.
	 */
	private static final String[] SPECIES = { "Rhizophora_apiculata", "Avicennia_germinans", "Laguncularia_racemosa" };

	private final IntensityFieldAgentStyle2D fieldStyle = new IntensityFieldAgentStyle2D();
	private final BelowgroundFieldAgentStyle2D rootStyle2D = new BelowgroundFieldAgentStyle2D();
	private final CrownAgentStyle3D crownStyle = new CrownAgentStyle3D();
	private final TrunkAgentStyle3D trunkStyle = new TrunkAgentStyle3D();
	private final BelowgroundFieldAgentStyle3D rootStyle = new BelowgroundFieldAgentStyle3D();
	private Environment env;

	@Before
	public void buildModelWithoutPlants() throws Exception {
		Parameters params = new ParameterSweepParser(new File("batch/batch_params.xml").toURI().toURL()).parse().getFirst();
		params.setValue("excelUse", false);
		params.setValue("speciesNamesInitialNumbers", SPECIES[0] + " 0 " + SPECIES[1] + " 0 " + SPECIES[2] + " 0");
		RunEnvironment.init(new Schedule(), params, false);
		// build returns the root context; the agents and value layers live in its subcontext with
		// id M_F.
		env = (Environment) new FensaNex().build(new DefaultContext<Object>()).getSubContext("M_F");
	}

	/** A tree placed as from the plot file; it and its component agents are the last of their classes. */
	private PlantAgent plant(int species, double rbh_m, double rbhFinal_m) {
		// Both position pairs are (5, 5); rbh_m is the current size and rbhFinal_m the final size,
		// with −999 used below for an unknown final size.
		env.getPlantAgentFactory().locatePlantAgentFromFile(SPECIES[species], 5, 5, 5, 5, rbh_m, rbhFinal_m, 0, env);
		return last(PlantAgent.class);
	}

	/**
	 * Matches the exact class only, not subclasses, and keeps the last match in context order,
	 * which this context gives as insertion order, so the result is the agent placed most
	 * recently.
	 */
	private <T> T last(Class<T> type) {
		T last = null;
		for (Object agent : env.getObjects(type))
			if (agent.getClass() == type)
				last = type.cast(agent);
		return last;
	}

	@Test
	public void fieldsAreColouredBySpeciesAndPlantsByTheirGapToTheirFinalSize() {
		// The five plants in order: 0.5 below final, 0.25 above, 0.125 above, 0.25 below, and with
		// no final size.
		plant(0, 0.25, 0.75);
		assertEquals(SpeciesColor.ColorSpecies1.toColor(), fieldStyle.getColor(last(IntensityFieldAgent.class)));
		plant(2, 0.5, 0.25);
		assertEquals(SpeciesColor.ColorSpecies3.toColor(), fieldStyle.getColor(last(IntensityFieldAgent.class)));
		plant(1, 0.375, 0.25);
		assertEquals(SpeciesColor.ColorSpecies2.toColor(), rootStyle2D.getColor(last(BelowgroundFieldAgent.class)));
		plant(0, 0.25, 0.5);
		plant(0, 0.25, -999);

		// Against the largest gaps drawn so far: larger than final, red, the redder the nearer to it;
		// smaller, black, the more transparent the farther from it; final size unknown, pink
		PlantAgentStyle2D plantStyle = new PlantAgentStyle2D();
		// The expectations follow from the getColor calls running in insertion order: the first
		// plant sets the largest gap below final, 0.5, and is fully transparent; the second sets
		// the largest gap above, 0.25, and gets no red; the fourth, 0.25 of 0.5 below, gets alpha
		// 128; the third, 0.125 of 0.25 above, gets red 64.
		Color[] expected = { new Color(0, 0, 0, 0), Color.BLACK, new Color(64, 0, 0), new Color(0, 0, 0, 128), Color.PINK };
		int i = 0;
		for (Object plant : env.getObjects(PlantAgent.class))
			assertEquals("plant " + i, expected[i++], plantStyle.getColor(plant));
	}

	@Test
	public void surfaceCellsAreYellowerTheHigherTheirValueUpToTheLayersMaximum() {
		SurfaceStyle2D style = new SurfaceStyle2D();
		((ContinuousValueLayer) env.getValueLayer("salinityEnv")).set(15.0, 2, 3); // salinityMax is 30
		// init must be called with a layer before getColor, since the colour is taken against that
		// layer's maximum.
		style.init(env.getValueLayer("salinityEnv"));
		// By these expectations blue is 1 minus value over maximum, with red and green full: 15 of
		// 30 gives 0.5 and 0.25 of 1 gives 0.75; by the same rule a yellow cell is at the maximum
		// and a white one at zero, for cells this test leaves as the model built them.
		assertEquals(new Color(1f, 1f, 0.5f), style.getColor(2, 3));
		assertEquals(Color.YELLOW, style.getColor(4, 4));
		((ContinuousValueLayer) env.getValueLayer("abovegroundEnv")).set(0.25, 2, 3); // environmentMax is 1
		style.init(env.getValueLayer("abovegroundEnv"));
		assertEquals(new Color(1f, 1f, 0.75f), style.getColor(2, 3));
		style.init(env.getValueLayer("belowgroundEnv"));
		assertEquals(Color.YELLOW, style.getColor(2, 3));
		style.init(env.getValueLayer("nutrientEnv"));
		assertEquals(Color.WHITE, style.getColor(2, 3));
	}

	@Test
	public void scalesFollowTheFieldRadiiAndTheCrownAndTrunkSizes() {
		// The tree has an rbh of 0.05 m and a height of 300 cm, and putComponentTraits(1.0, 0.75)
		// sets crown sizes that the crown scale shows as 0.75, 0.75 and 0.5.
		PlantAgent tree = plant(0, 0.05, 0);
		tree.getMyPlant().setHeight_cm(300);
		tree.getMyPlant().putComponentTraits(1.0, 0.75);
		IntensityFieldAgent above = last(IntensityFieldAgent.class);
		BelowgroundFieldAgent below = last(BelowgroundFieldAgent.class);
		float aboveR = (float) above.getM_R(), belowR = (float) below.getM_R();
		assertTrue(aboveR > 0.001 && belowR > 0.001);
		// The 2D styles draw a field at 3.75 times its radius R; the aboveground style gives a
		// belowground field its default scale of 1, while the belowground style scales it by its
		// own R.
		assertEquals(3.75f * aboveR, fieldStyle.getScale(above), 1e-6);
		assertEquals(1f, fieldStyle.getScale(below), 0);
		assertEquals(3.75f * belowR, rootStyle2D.getScale(below), 1e-6);
		// The trunk's 0.1 across is twice the rbh of 0.05 m, and the 3D root is 2R across and 1
		// high.
		assertArrayEquals(new float[] { 0.75f, 0.75f, 0.5f }, crownStyle.getScale(last(CrownAgent.class)), 1e-6f);
		assertArrayEquals(new float[] { 0.1f, 0.1f, 2.5f }, trunkStyle.getScale(last(TrunkAgent.class)), 1e-6f);
		assertArrayEquals(new float[] { 2 * belowR, 2 * belowR, 1f }, rootStyle.getScale(below), 1e-6f);

		plant(0, 0, 0); // of no size: the styles' least scales
		assertEquals(1f, fieldStyle.getScale(last(IntensityFieldAgent.class)), 0);
		assertEquals(1f, rootStyle2D.getScale(last(BelowgroundFieldAgent.class)), 0);
		assertArrayEquals(new float[] { 0.2f, 0.2f, 0.2f }, crownStyle.getScale(last(CrownAgent.class)), 0);
		assertArrayEquals(new float[] { 0.01f, 0.01f, 0.01f }, trunkStyle.getScale(last(TrunkAgent.class)), 0);
		assertArrayEquals(new float[] { 0.5f, 0.5f, 0.5f }, rootStyle.getScale(last(BelowgroundFieldAgent.class)), 0);
	}

	/** The group's one upright shape: Java 3D's y-axis primitive turned onto the model's vertical z axis. */
	private static void assertOneUprightShape(TaggedBranchGroup group) {
		assertEquals(1, group.getBranchGroup().numChildren());
		TransformGroup turned = (TransformGroup) group.getBranchGroup().getChild(0);
		assertTrue(turned.getChild(0) instanceof Shape3D);
		Transform3D transform = new Transform3D();
		turned.getTransform(transform);
		// The transform must carry the y unit vector onto ±z, so the shape stands along the
		// model's vertical whichever way up.
		Vector3d axis = new Vector3d(0, 1, 0);
		transform.transform(axis);
		assertEquals(1, Math.abs(axis.z), 1e-9);
	}

	@Test
	public void aTrunkIsBuiltAsATreeAndRebuiltOnceWhenItBecomesAShrub() {
		plant(0, 0.05, 0);
		TrunkAgent trunk = last(TrunkAgent.class);
		// With no current group the style builds one tagged with the trunk's type; given the
		// current group and an unchanged type it returns null, which keeps that group. After the
		// type changes to SHRUB it builds a new group with the new tag, once, and a later call
		// with no group is tagged SHRUB.
		TaggedBranchGroup tree = trunkStyle.getBranchGroup(trunk, null);
		assertEquals("TREE", tree.getTag());
		assertOneUprightShape(tree);
		assertNull(trunkStyle.getBranchGroup(trunk, tree));

		last(PlantAgent.class).getMyPlant().getTrunk().setType(Plant_Type.SHRUB); // coppiced, as the Coppicer does
		TaggedBranchGroup shrub = trunkStyle.getBranchGroup(trunk, tree);
		assertEquals("SHRUB", shrub.getTag());
		assertNotSame(tree.getBranchGroup(), shrub.getBranchGroup());
		assertOneUprightShape(shrub);
		assertNull(trunkStyle.getBranchGroup(trunk, shrub));
		assertEquals("SHRUB", trunkStyle.getBranchGroup(trunk, null).getTag());
	}

	@Test
	public void crownAndRootShapesAreBuiltOnceAndThenKept() {
		plant(0, 0.05, 0);
		// Crown and root groups carry the DEFAULT tag here; the crown's shape is a direct child
		// with no turning transform, while the root's shape is turned upright as the trunk's is.
		TaggedBranchGroup crown = crownStyle.getBranchGroup(last(CrownAgent.class), null);
		assertEquals("DEFAULT", crown.getTag());
		assertEquals(1, crown.getBranchGroup().numChildren());
		assertTrue(crown.getBranchGroup().getChild(0) instanceof Shape3D);
		assertNull(crownStyle.getBranchGroup(last(CrownAgent.class), crown));

		TaggedBranchGroup root = rootStyle.getBranchGroup(last(BelowgroundFieldAgent.class), null);
		assertEquals("DEFAULT", root.getTag());
		assertOneUprightShape(root);
		assertNull(rootStyle.getBranchGroup(last(BelowgroundFieldAgent.class), root));
	}

	/**
	 * Compares the material's diffuse colour with the AWT colour scaled from 0–255 to 0–1.
	 */
	private static void assertMaterial(Color expected, Appearance appearance) {
		Color3f colour = new Color3f();
		appearance.getMaterial().getDiffuseColor(colour);
		assertEquals(new Color3f(expected.getRed() / 255f, expected.getGreen() / 255f, expected.getBlue() / 255f), colour);
	}

	@Test
	public void appearancesColourCrownsBySpeciesAndMakeRootsAndShrubTrunksSeeThrough() {
		plant(1, 0.05, 0);
		assertMaterial(SpeciesColor.ColorSpecies2.toColor(),
				crownStyle.getAppearance(last(CrownAgent.class), null, "DEFAULT").getAppearance());

		TrunkAgent trunk = last(TrunkAgent.class);
		TaggedAppearance given = new TaggedAppearance();
		// A TaggedAppearance passed in is filled and returned as the same object.
		TaggedAppearance tree = trunkStyle.getAppearance(trunk, given, "DEFAULT");
		assertSame(given, tree);
		assertMaterial(new Color(125, 0, 0), tree.getAppearance());
		assertNull(tree.getAppearance().getTransparencyAttributes());
		// A tree trunk has no transparency attributes; once the trunk is a shrub it is drawn
		// NICEST at 0.35 transparency.
		last(PlantAgent.class).getMyPlant().getTrunk().setType(Plant_Type.SHRUB);
		TransparencyAttributes shrub = trunkStyle.getAppearance(trunk, null, "DEFAULT").getAppearance()
				.getTransparencyAttributes();
		assertEquals(TransparencyAttributes.NICEST, shrub.getTransparencyMode());
		assertEquals(0.35f, shrub.getTransparency(), 0);

		// The root appearance is dark red and blended at 0.3 transparency.
		Appearance root = rootStyle.getAppearance(last(BelowgroundFieldAgent.class), null, "DEFAULT").getAppearance();
		assertMaterial(new Color(100, 0, 0), root);
		assertEquals(TransparencyAttributes.BLENDED, root.getTransparencyAttributes().getTransparencyMode());
		assertEquals(0.3f, root.getTransparencyAttributes().getTransparency(), 0);
	}
}
