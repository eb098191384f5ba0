/*
 * Calibrates the parameters of a Repast plant-growth simulation with a JGAP genetic algorithm in
 * which lower fitness is better. main derives bounds for each of 62 genes around
 * previousBestSolution, seeds the population with that solution, evolves it and charts the fitness
 * spread of each generation. JGAP hands each population to evaluate. evaluate scores a chromosome
 * by simulating every plot in evaluateSingleChromosome, then bisects the phosphorus gene of each
 * plot flagged as too slow or too fast, with value() rerunning only that plot. These steps pass
 * state through static fields, and the constructor must run first because it loads the shared
 * Parameters.
 */
package fensaNex.application;

import java.awt.Color;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.xml.parsers.ParserConfigurationException;

import fensaNex.domain.IPlant;
import fensaNex.infrastructure.DiscontinuousBisectionSolver;
import fensaNex.infrastructure.ISpeciesParameters;
import fensaNex.infrastructure.I_M_F;

import org.apache.commons.math3.analysis.UnivariateFunction;
import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;
import org.apache.commons.math3.stat.regression.SimpleRegression;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.title.LegendTitle;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.RectangleEdge;
import org.jgap.BulkFitnessFunction;
import org.jgap.Chromosome;
import org.jgap.Configuration;
import org.jgap.DeltaFitnessEvaluator;
import org.jgap.Gene;
import org.jgap.Genotype;
import org.jgap.IChromosome;
import org.jgap.Population;
import org.jgap.impl.CrossoverOperator;
import org.jgap.impl.DefaultConfiguration;
import org.jgap.impl.DoubleGene;
import org.jgap.impl.IntegerGene;
import org.jgap.impl.MutationOperator;
import org.xml.sax.SAXException;

import repast.simphony.context.Context;
import repast.simphony.parameter.ParameterTreeSweeper;
import repast.simphony.parameter.Parameters;
import repast.simphony.parameter.xml.ParameterSweepParser;
import repast.simphony.util.collections.Pair;

public class MesoFONModelOptimizer extends BulkFitnessFunction implements UnivariateFunction {

	private static final long serialVersionUID = 1631079707100167722L;

	// Relative to the project root, the working directory
	private static String MESOFON_SCENARIO_DIR = "fensaNex.rs";
	/**
	 * Parsed by the constructor into the shared Parameters that every simulation run reuses.
	 */
	private static String MODEL_PARAMS = "batch/batch_params.xml";
	/**
	 * Working directory at class load; evaluate scans it after each chromosome and deletes
	 * simulation output files by name prefix.
	 */
	private static String MESOFON_DIR = System.getProperty("user.dir");

	/**
	 * Set by the constructor and passed to every runner.load call.
	 */
	private static File scenarioFile;
	/**
	 * Set by the constructor; evaluateSingleChromosome overwrites nutrientMax and
	 * updateEnvironment in it before every run.
	 */
	private static Parameters params;

	/**
	 * Number of plots, and so of runs; it equals the 36 phosphorus genes from firstPhosphorusGene
	 * to paramNumber - 1, with run r tied to gene firstPhosphorusGene + r.
	 */
	private static int numberOfPlots = 36;

	/**
	 * Chromosome length; paramNames, minParams and maxParams each hold exactly this many entries
	 * and are indexed by gene number.
	 */
	private static int paramNumber = 62;
	/**
	 * Genes below this index get the general search factors; genes from it on get the phosphorus
	 * factors and map one-to-one onto runs.
	 */
	private static int firstPhosphorusGene = 26;
	/**
	 * Also the count passed to getFittestChromosomes for the per-generation statistics.
	 */
	private static int populationSize = 50;
	/**
	 * Generations evolved per repetition, so the generation counter runs from 0 to 18.
	 */
	private static int maxAllowedEvolutions = 19;
	/**
	 * Lowest fitness of a population's fittest chromosome across evaluate calls; main resets it to
	 * 999 and shows it in the chart subtitle and the final statistics.
	 */
	private static double bestFitnessOriginal;
	public static String yieldClass = "0.0";

	// Refinement stuff
	private static int firstRun = 0;
	/**
	 * Together with firstRun, the half-open range [firstRun, lastRun) of runs that
	 * evaluateSingleChromosome simulates; evaluate narrows it to a single run during repair and
	 * restores 0..numberOfPlots afterwards.
	 */
	private static int lastRun = numberOfPlots;
	/**
	 * True while evaluate bisects. It stops evaluateSingleChromosome from adding to tooSlowRuns
	 * and tooFastRuns while evaluate iterates over them; adding during that iteration would throw
	 * ConcurrentModificationException.
	 */
	private static boolean toRepair = false;
	/**
	 * Runs whose plot still held trees at the last tick, collected during the first full pass over
	 * a chromosome, each run at most once.
	 */
	private static List<Integer> tooSlowRuns = new ArrayList<Integer>();
	/**
	 * Runs whose plot emptied before the last tick, collected the same way.
	 */
	private static List<Integer> tooFastRuns = new ArrayList<Integer>();
	/**
	 * Chromosome under repair; value() writes probed phosphorus levels into it.
	 */
	private static IChromosome currentChromosome;
	/**
	 * Outcome flag of the latest simulated runs: 0 neither, 1 plot emptied early, -1 trees left at
	 * the end; whichever condition is met later sets the value. value() returns it, so the
	 * bisection looks for the level where it changes.
	 */
	private static double tooSlowOrFast;

	// Search ranges around the previous best solution (relative factors)
	private static double lowerParamsRange = 0.75;
	/**
	 * Multiplicative factors around the previous best: a general gene may range from 75% to 125%
	 * of its previous value, clipped to minParams and maxParams.
	 */
	private static double upperParamsRange = 1.25;
	/**
	 * Phosphorus genes may range from 70% to 200% of their previous value, clipped the same way.
	 */
	private static double lowerPhosphorusParamsRange = 0.7;
	private static double upperPhosphorusParamsRange = 2.0;

	/**
	 * Generation counter of the evolution loop in main.
	 */
	private static int generation;

	/**
	 * Raw list indexed by gene number; every entry is a Double except index 7, an Integer, so code
	 * that casts entries must treat index 7 apart.
	 */
	private static List previousBestSolution = new ArrayList();
	/**
	 * Fittest chromosome of the latest generation; after the loop it is re-simulated and printed.
	 */
	private static IChromosome bestSolutionSoFar;

	/**
	 * Gene names in chromosome order: indices 0 to 25 are species parameters, 26 to 61 the
	 * phosphorus levels of runs 0 to 35. Joined with spaces, they form the header line of
	 * ParameterSets.
	 */
	private static String[] paramNames = { "A",         "B",  "I_max",   "I_min",   "I_max_below", "I_min_below", "VThreshold", "Sustainability",	// Plasticiy-related 
			"BelowAboveRatio",  "DominantFraction", "DiffHeightForCutting", 
			"deltaDmax", 		"DBH_max",		"H_max",		"RedDmaxByAboveCorr", "RedDmaxByBelowCorr", 
			"RedHmaxByAboveCorr",		"RedHmaxByBelowCorr", 		"Width", 			"d_seg", 					"u_seg",	// Growth-related
			"C1",							"C2",							"C3",							"crownPlasticity",	"revCrownPlasticity" ,    							// Crown phsyiology-related     					

			"P_on_R2_Plot3_30y_a", "P_on_R2_Plot1_30y_a", "P_on_R2_Plot2_30y_a", "P_on_R2_Plot4_30y_a",
			"P_on_R3_Plot1_30y_a", "P_on_R3_Plot2_30y_a", "P_on_R3_Plot3_30y_a", "P_on_R3_Plot4_30y_a",
			"P_on_R4_Plot1_30y_a", "P_on_R4_Plot2_30y_a", "P_on_R4_Plot3_30y_a", "P_on_R4_Plot4_30y_a", 
			"P_on_R2_Plot1_20y_b", "P_on_R2_Plot2_20y_b", "P_on_R2_Plot3_20y_b", "P_on_R2_Plot4_20y_b",
			"P_on_R3_Plot1_20y_a", "P_on_R3_Plot2_20y_a", "P_on_R3_Plot3_20y_a", "P_on_R3_Plot4_20y_a",
			"P_on_R4_Plot1_20y_b", "P_on_R4_Plot2_20y_b", "P_on_R4_Plot3_20y_b", "P_on_R4_Plot4_20y_b", 
			"P_on_R5_Plot1_20y_a", "P_on_R5_Plot2_20y_a", "P_on_R5_Plot3_20y_a", "P_on_R5_Plot4_20y_a", 
			"P_on_Plot1_15y", "P_on_Plot2_15y", "P_on_Plot3_15y", "P_on_Plot4_15y", "P_on_Plot1_7y", "P_on_Plot2_7y", "P_on_Plot3_7y", "P_on_Plot4_7y"}; 

	/**
	 * Absolute lower bounds per gene. Where minParams and maxParams agree, for example 31 at index
	 * 7 or 0.1 at index 9, the gene is pinned; index 28 is pinned at 0, matching run 2, which
	 * evaluateSingleChromosome skips.
	 */
	private static double[] minParams = {3.3376154417295534,0.5046000620449584,0.5014334377376379,0.01,0.02117078687336777,1.0E-6,0.0001838950170376631,31.0,
			1.0,0.1,500.0,1.0,49.0,4500.0,-0.051961196945841046,0.0,-1.1945732121474393,-0.14650274525341508,1.14,-0.25,58.0,0.0,2.1654,-1.17254,0.0,0.0, 15.2, 15.2, 0.0, 15.2, 15.2, 15.2, 15.2, 15.2, 15.2, 15.2, 15.2, 15.2, 15.2, 15.2, 15.2, 15.2, 15.2, 15.2, 15.2, 15.2, 15.2, 15.2, 15.2, 15.2, 15.2, 15.2, 15.2, 15.2, 15.2, 15.2, 15.2, 15.2, 15.2, 15.2, 15.2, 15.2};
	/**
	 * Absolute upper bounds per gene; 369.46 caps every phosphorus gene but index 28, and evaluate
	 * compares an allele against that cap when it picks a bisection interval.
	 */
	private static double[] maxParams = {23.808,1.19,0.9992184299660394,0.262,0.663,0.5143035018214925,0.00048541622142940163,31.0,
			1.994433751368255,0.1,500.0,5.0,52.0,5000.0,0.435,0.925,0.077,0.533,2.783,-0.25,58.0,0.0,2.1654,-1.17254,0.025,0.0041, 369.46, 369.46, 0.0, 369.46, 369.46, 369.46, 369.46, 369.46, 369.46, 369.46, 369.46, 369.46, 369.46, 369.46, 369.46, 369.46, 369.46, 369.46, 369.46, 369.46, 369.46, 369.46, 369.46, 369.46, 369.46, 369.46, 369.46, 369.46, 369.46, 369.46, 369.46, 369.46, 369.46, 369.46, 369.46, 369.46};

	/**
	 * Genes built as DoubleGene with bounds from calculateMinMaxForGene; the other eight (7, 9, 10
	 * and 19 to 23) get fixed-bound genes in main.
	 */
	private static int[] allGenesToVary;

	static { 
		// Slot 0 is never assigned and keeps the default 0, so gene 0 (A) is included in the
		// varied genes.
		allGenesToVary = new int[54];
		allGenesToVary[1] = 1;
		allGenesToVary[2] = 2;
		allGenesToVary[3] = 3;
		allGenesToVary[4] = 4;
		allGenesToVary[5] = 5;
		allGenesToVary[6] = 6;
		allGenesToVary[7] = 8;
		allGenesToVary[8] = 11;
		allGenesToVary[9] = 12;
		allGenesToVary[10] = 13;
		allGenesToVary[11] = 14;
		allGenesToVary[12] = 15;
		allGenesToVary[13] = 16;
		allGenesToVary[14] = 17;
		allGenesToVary[15] = 18;
		allGenesToVary[16] = 24;
		allGenesToVary[17] = 25;
		allGenesToVary[18] = 26;
		allGenesToVary[19] = 27;
		allGenesToVary[20] = 28;
		allGenesToVary[21] = 29;
		allGenesToVary[22] = 30;
		allGenesToVary[23] = 31;
		allGenesToVary[24] = 32;
		allGenesToVary[25] = 33;
		allGenesToVary[26] = 34;
		allGenesToVary[27] = 35;
		allGenesToVary[28] = 36;
		allGenesToVary[29] = 37;
		allGenesToVary[30] = 38;
		allGenesToVary[31] = 39;
		allGenesToVary[32] = 40;
		allGenesToVary[33] = 41;
		allGenesToVary[34] = 42;
		allGenesToVary[35] = 43;
		allGenesToVary[36] = 44;
		allGenesToVary[37] = 45;
		allGenesToVary[38] = 46;
		allGenesToVary[39] = 47;
		allGenesToVary[40] = 48;
		allGenesToVary[41] = 49;
		allGenesToVary[42] = 50;
		allGenesToVary[43] = 51;
		allGenesToVary[44] = 52;
		allGenesToVary[45] = 53;
		allGenesToVary[46] = 54;
		allGenesToVary[47] = 55;
		allGenesToVary[48] = 56;
		allGenesToVary[49] = 57;
		allGenesToVary[50] = 58;
		allGenesToVary[51] = 59;
		allGenesToVary[52] = 60;
		allGenesToVary[53] = 61;
	}

	/**
	 * Parses the batch parameter file with Repast's ParameterSweepParser and keeps only the
	 * Parameters half of the result. It stores that and the scenario directory in static fields
	 * shared by all evaluations. A parse or I/O failure becomes an IllegalStateException, so no
	 * optimizer is built without parameters.
	 */
	public MesoFONModelOptimizer() {

		Pair<Parameters, ParameterTreeSweeper> out = null;

		try {

			scenarioFile = new File(MESOFON_SCENARIO_DIR); // Always give path to parent directory of scenario

			File paramsFile = new File(MODEL_PARAMS);
			URL paramsURL = paramsFile.toURI().toURL();

			ParameterSweepParser parser = new ParameterSweepParser(paramsURL);
			out = parser.parse();

		} catch (ParserConfigurationException | SAXException | IOException e) {
			throw new IllegalStateException("The parameter file could not be read", e);
		}

		// out is non-null here, since every failure in the try block throws.
		params = out.getFirst();

	}

	/**
	 * Sets up JGAP, builds and seeds the chromosome, evolves it while charting fitness, then
	 * re-simulates and prints the final best solution and per-parameter statistics. The outer loop
	 * runs once; per-repetition results go into DescriptiveStatistics, so further repetitions
	 * would be summarised the same way.
	 */
	public static void main(String[] args) throws Exception {

		DescriptiveStatistics[] paramStats = new DescriptiveStatistics[paramNumber];
		String paramNamesStrg = new String();
		for (int p = 0; p < paramNumber; p++) {
			paramStats[p] = new DescriptiveStatistics();

			paramNamesStrg = paramNamesStrg + paramNames[p] + " ";
		}
		// Header line of ParameterSets; evaluate appends one line per scored chromosome below it,
		// in the same column order plus the fitness.
		appendToParameterSets(paramNamesStrg);

		DescriptiveStatistics bestFitnessStats = new DescriptiveStatistics();
		DescriptiveStatistics bestOriginalFitnessStats = new DescriptiveStatistics();
		Configuration conf = new DefaultConfiguration(); 
		// Reset the fitness evaluator property so that a new evaluator can be set
		Configuration.resetProperty("JGAPFITEVALINST");

		// DeltaFitnessEvaluator treats smaller values as fitter, which is why penalties are added
		// to fitness and the minimum is plotted as the best.
		DeltaFitnessEvaluator fitneval = new DeltaFitnessEvaluator();
		conf.setFitnessEvaluator(fitneval);

		// Asks JGAP to carry the fittest chromosome into the next generation.
		conf.setPreservFittestIndividual(true);
		conf.setKeepPopulationSizeConstant(false);
		conf.setPopulationSize(populationSize);
		conf.setKeepPopulationSizeConstant(true);

		// Replaces the operator at index 0 of the DefaultConfiguration list with a crossover
		// operator of rate 90; the cast below relies on index 1 holding a MutationOperator.
		CrossoverOperator crossoverOperator = new CrossoverOperator(conf, 90);
		// Swap first crossover operator
		conf.getGeneticOperators().set(0, crossoverOperator);
		MutationOperator mutationOperator = (MutationOperator) conf.getGeneticOperators().get(1);
		mutationOperator.setMutationRate(10);

		// Construction loads the scenario and parameters into the static fields before any
		// evaluation can run.
		BulkFitnessFunction myFunc = new MesoFONModelOptimizer();
		conf.setBulkFitnessFunction(myFunc);
		FensaNex.optimized = true; // evaluateSingleChromosome places the initial plants

		previousBestSolution.add(9.86D); // A // Rhizophora_apiculata
		previousBestSolution.add(0.8158D); // B
		previousBestSolution.add(0.9150244146524616D); // I_max
		previousBestSolution.add(0.0265D); // I_min
		previousBestSolution.add(0.0855D); // I_max_below
		previousBestSolution.add(0.00144D); // I_min_below
		previousBestSolution.add(0.00032501393664156636D); // vThreshold
		// Autoboxed as an Integer, unlike every other entry, to suit the IntegerGene at index 7.
		previousBestSolution.add(31); // sustainability
		previousBestSolution.add(1.3656217530339372D); // BelowAboveRatio
		previousBestSolution.add(0.1D); // DominantFraction
		previousBestSolution.add(500.0D); // diffHeightForCut 
		previousBestSolution.add(3.2671D); // DeltaDmax
		previousBestSolution.add(49.0781D); // Dmax
		previousBestSolution.add(4997.3819D); // Hmax
		previousBestSolution.add(0.0017240398351935102D); // DmaxByAboveCorr
		previousBestSolution.add(0.0024282252507374976D); // DmaxByBelowCorr
		previousBestSolution.add(-0.0021852100802159983D); // HmaxByAboveCorr
		previousBestSolution.add(0.000169712D); // HmaxByBelowCorr
		previousBestSolution.add(2.4678D); // Width
		previousBestSolution.add(-0.25D); // d_seg
		previousBestSolution.add(58D); // u_seg, for Rhizo this is 58
		previousBestSolution.add(0.0D); // C1, for Rhizo this is 0
		previousBestSolution.add(2.1654D); // C2
		previousBestSolution.add(-1.17254D); // C3	
		previousBestSolution.add(0.023339936049969943D); // crownPlasticity
		previousBestSolution.add(0.0040395D); // revCrownPlasticity
		previousBestSolution.add(28.652565625D); // for R2_plot3_30y
		previousBestSolution.add(24.1079D); // for R2_plot1_30y 
		previousBestSolution.add(0.0D); // for R2_plot2_30y
		previousBestSolution.add(22.26382128594974D); // for R2_plot4_30y
		previousBestSolution.add(21.0812D ); // for R3_plot1_30y
		previousBestSolution.add(24.04362251586914D); // for R3_plot2_30y
		previousBestSolution.add(24.5333D ); // for R3_plot3_30y
		previousBestSolution.add(19.731169326381163D ); // for R3_plot4_30y
		previousBestSolution.add(29.30318603515625D ); // for R4_plot1_30y
		previousBestSolution.add(21.897870978071346D); // for R4_plot2_30y
		previousBestSolution.add(21.382783618541392D ); // for R4_plot3_30y
		previousBestSolution.add(39.84940625D); // for R4_plot4_30y
		previousBestSolution.add(31.853089354293004D); // for R2_plot1_20y
		previousBestSolution.add(23.5891D); // for R2_plot2_20y
		previousBestSolution.add(22.200197244420302D ); // for R2_plot3_20y
		previousBestSolution.add(24.940762499999998D); // for R2_plot4_20y
		previousBestSolution.add(28.8731D); // for R3_plot1_20y
		previousBestSolution.add(27.50321022549779D); // for R3_plot2_20y
		previousBestSolution.add(27.364378643188076D ); // for R3_plot3_20y
		previousBestSolution.add(25.679492480468753D); // for R3_plot4_20y
		previousBestSolution.add(24.355860937499997D ); // for R4_plot1_20y
		previousBestSolution.add(23.584552875899686D ); // for R4_plot2_20y
		previousBestSolution.add(22.491023959472187D ); // for R4_plot3_20y
		previousBestSolution.add(22.55972880821774D ); // for R4_plot4_20y
		previousBestSolution.add(25.480423909302928D ); // for R5_plot1_20y
		previousBestSolution.add(23.6558D); // for R5_plot2_20y
		previousBestSolution.add(24.3422635381056D ); // for R5_plot3_20y
		previousBestSolution.add(25.1349D ); // for R5_plot4_20y
		previousBestSolution.add(25.20041349756664D ); // for plot1_15y
		previousBestSolution.add(23.979140625D); // for plot2_15y
		previousBestSolution.add(24.550975740352214D ); // for plot3_15y
		previousBestSolution.add(31.237636623071914D ); // for plot4_15y
		previousBestSolution.add(59.5208951111893D ); // for plot1_7y
		previousBestSolution.add(43.58588125D); // for plot2_7y
		previousBestSolution.add(60.998048422266564D); // for plot3_7y
		previousBestSolution.add(57.52644147641111D); // for plot4_7y

		// Indexed by gene number; every slot is filled either by the loop over allGenesToVary or
		// by the fixed genes below.
		Gene[] genes = new Gene[paramNumber];

		// For gene 0, the previous 9.86 gives 7.395 to 12.325, inside the absolute 3.34 to 23.81,
		// so the gene spans 7.395 to 12.325.
		for (int t = 0; t < allGenesToVary.length; t++) {
			int id = allGenesToVary[t];

			// Find min-max for the specific gene
			double[] minMax = calculateMinMaxForGene(id);
			genes[id] = new DoubleGene(conf, minMax[0], minMax[1]);
		}

		// Sustainability
		int geneID = 7;
		// The cast needs the Integer stored at index 7; with equal bounds the gene stays at 31.
		Integer minInt = new Integer((int) previousBestSolution.get(geneID));
		Integer maxInt = new Integer((int) previousBestSolution.get(geneID));
		genes[geneID] = new IntegerGene(conf, minInt, maxInt);

		// Dominant fraction
		geneID = 9;
		// Genes 9, 10 and 19 to 23 get equal lower and upper bounds, so they keep the values
		// listed in previousBestSolution.
		Double min = new Double(0.1);
		Double max = new Double(0.1);
		genes[geneID] = new DoubleGene(conf, min, max);

		// Height difference for cutting
		geneID = 10;
		min = new Double(500);
		max = new Double(500);
		genes[geneID] = new DoubleGene(conf, min, max);

		// D_seg (d_codominant)
		geneID = 19;
		min = new Double(-0.25);
		max = new Double(-0.25);
		genes[geneID] = new DoubleGene(conf, min, max);

		// u_seg
		geneID = 20;
		min = new Double(58.);
		max = new Double(58.);
		genes[geneID] = new DoubleGene(conf, min, max);

		// c1
		geneID = 21;
		min = new Double(0.);
		max = new Double(0.);
		genes[geneID] = new DoubleGene(conf, min, max);

		// c2
		geneID = 22;
		min = new Double(2.1654);
		max = new Double(2.1654);
		genes[geneID] = new DoubleGene(conf, min, max);

		// c3
		geneID = 23;
		min = new Double(-1.17254);
		max = new Double(-1.17254);
		genes[geneID] = new DoubleGene(conf, min, max);


		// The sample chromosome fixes the gene types and bounds for every chromosome JGAP creates.
		Chromosome sampleChromosome = new Chromosome(conf, genes);
		conf.setSampleChromosome(sampleChromosome);

		bestSolutionSoFar = null;

		//Repeat here is useful for graphic output
		for (int j = 0; j < 1; j++) {

			// Alleles start random within each gene's bounds; the next lines overwrite the
			// chromosome returned as fittest with previousBestSolution, so the known solution is
			// in the starting population.
			Genotype population = Genotype.randomInitialGenotype(conf);
			IChromosome aChromosome = population.getFittestChromosome();
			if (aChromosome != null) {
				Gene[] locGenes = aChromosome.getGenes();
				for (int m = 0; m < locGenes.length; m++) {
					locGenes[m].setAllele(previousBestSolution.get(m));
				}
			}

			// Series go into the dataset in the order min, mean, -SD, +SD, max, so renderer series
			// 0 to 4 are painted green, black, blue, blue and red; reordering addSeries changes
			// the colours.
			XYSeries seriesMin = new XYSeries("FitnessMin");
			XYSeries seriesMax = new XYSeries("FitnessMax");
			XYSeries seriesMean = new XYSeries("FitnessMean");
			XYSeries seriesLow = new XYSeries("Fitness-SD");
			XYSeries seriesHigh = new XYSeries("Fitness+SD");
			XYSeriesCollection dataset = new XYSeriesCollection();
			dataset.addSeries(seriesMin);
			dataset.addSeries(seriesMean);
			dataset.addSeries(seriesLow);
			dataset.addSeries(seriesHigh);
			dataset.addSeries(seriesMax);
			ValueAxis xAxis = new NumberAxis("Generation");
			ValueAxis yAxis = new NumberAxis("Fitness");
			XYItemRenderer renderer = new XYLineAndShapeRenderer();
			renderer.setSeriesPaint(0, Color.green);
			renderer.setSeriesPaint(1, Color.black);
			renderer.setSeriesPaint(2, Color.blue);
			renderer.setSeriesPaint(3, Color.blue);
			renderer.setSeriesPaint(4, Color.red);
			XYPlot plot = new XYPlot(dataset, xAxis, yAxis, renderer);
			JFreeChart chart = new JFreeChart(plot);
			chart.setTitle("Fitness Chart " + j);
			LegendTitle legend = chart.getLegend();
			legend.setPosition(RectangleEdge.LEFT);
			// EXIT_ON_CLOSE ends the JVM, and with it any running optimization, when the chart
			// window is closed.
			JFrame frame = new JFrame();
			frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
			frame.getContentPane().add(new ChartPanel(chart));
			frame.pack();
			frame.setVisible(true);

			generation = 0;
			double bestFitness = 1.0d;
			// Starts high so the first evaluate call records a lower value.
			bestFitnessOriginal = 999.0d;


			while (generation < maxAllowedEvolutions) {

				// Each evolve call makes JGAP score the population through evaluate, which
				// simulates every plot for each chromosome.
				population.evolve(); // evolve one generation

				// After the second evolve of the first repetition, the current fittest chromosome
				// is overwritten with previousBestSolution and given a fixed fitness value instead
				// of a simulated one.
				if (generation == 1 && j == 0) {
					IChromosome fittestChromosome = population.getFittestChromosome();
					fittestChromosome.setFitnessValue(0.3437157906904036);
					Gene[] fittestGenes = fittestChromosome.getGenes();
					for (int m = 0; m < fittestGenes.length; m++) {
						fittestGenes[m].setAllele(previousBestSolution.get(m));
					}
				}
				// For repetitions after the first only: copies the previous repetition's best
				// alleles and fitness into the fittest chromosome of the first generation.
				if (generation == 0 && j != 0) {
					IChromosome fittestChromosome = population.getFittestChromosome();
					fittestChromosome.setFitnessValue(bestSolutionSoFar.getFitnessValue());
					Gene[] fittestGenes = fittestChromosome.getGenes();
					Gene[] bestGenesSoFar = bestSolutionSoFar.getGenes();
					for (int m = 0; m < fittestGenes.length; m++) {
						fittestGenes[m].setAllele(bestGenesSoFar[m].getAllele());
					}
				}

				// Statistics over up to populationSize fittest chromosomes; the band is mean plus
				// or minus half a standard deviation, e.g. mean 10 and SD 4 give 8 and 12.
				List<IChromosome> fitChromosomes = population.getFittestChromosomes(populationSize);
				DescriptiveStatistics stats = new DescriptiveStatistics();
				for (IChromosome c : fitChromosomes) {
					stats.addValue(c.getFitnessValue());
				}
				double meanFitness = stats.getMean();
				double stdFitness = stats.getStandardDeviation();
				double lowFitness = meanFitness - (stdFitness / 2.0d);
				double highFitness = meanFitness + (stdFitness / 2.0d);
				double maxFitness = stats.getMax();
				bestSolutionSoFar = population.getFittestChromosome();
				// The smallest fitness is the best under DeltaFitnessEvaluator.
				bestFitness = stats.getMin();
				// Make the fitness axis shorter
				yAxis.setAutoRange(false);
				// With a fixed 0 to 50 range, values above it, such as a single 999 dead-tree
				// penalty, fall outside the visible area.
				yAxis.setRange(0.0d, 50.0d);

				seriesMin.add(generation, bestFitness);
				seriesMean.add(generation, meanFitness);
				seriesLow.add(generation, lowFitness);
				seriesHigh.add(generation, highFitness);
				seriesMax.add(generation, maxFitness);
				// Rebuilt every generation so the subtitle shows the current best alleles and
				// fitness.
				addBestChromosomeAsTitle(bestSolutionSoFar, chart);

				System.out.println("Best solution for " + Arrays.toString(paramNames) +
						" after " + generation + " generations: " + bestSolutionSoFar);

				generation++;
			} // end of loop over generations

			// Gene 7 holds an Integer allele and all others a Double, so each needs its own cast.
			for (int r = 0; r < paramNumber; r++) {
				if (r != 7) {
					paramStats[r].addValue((Double) bestSolutionSoFar.getGene(r).getAllele());
				} else {
					paramStats[r].addValue((int) bestSolutionSoFar.getGene(r).getAllele());
				}
			}
			bestFitnessStats.addValue(bestSolutionSoFar.getFitnessValue());
			bestOriginalFitnessStats.addValue(bestFitnessOriginal);
		} // end of for loop of j

		System.out.println("Fittest:");
		// evaluate always leaves firstRun and lastRun at 0 and numberOfPlots, so this re-simulates
		// every plot for the final best and prints its diagnostics.
		evaluateSingleChromosome(bestSolutionSoFar);

		// Prints the best alleles as add statements of the same form as the previousBestSolution
		// list above.
		printPreviousBestSolution(bestSolutionSoFar);

		for (int s = 0; s < paramNumber; s++) {
			String paramName = paramNames[s];
			System.out.println("");
			System.out.println(paramName + " stats = " + paramStats[s].toString());
			System.out.println("");
			for (double val : paramStats[s].getValues()) {
				System.out.println(paramName + " = " + (val));
			}
		}

		System.out.println("");
		System.out.println("Fitness stats = " + bestFitnessStats.toString());
		System.out.println("");
		for (double val: bestFitnessStats.getValues()) {
			System.out.println("Fitnesss = " + val);
		}

		System.out.println("");
		System.out.println("origFitness stats = " + bestOriginalFitnessStats.toString());
		System.out.println("");
		for (double val: bestOriginalFitnessStats.getValues()) {
			System.out.println("bestFitnessOriginal = " + val);
		}


	}

	/**
	 * Returns {min, max} for a gene: the previous best times its group's lower and upper factors,
	 * widened by 0.1 on each side when both products coincide, clipped to the absolute bounds,
	 * then ordered. previousBestSolution.get(id) must be a Double, so id must not be 7.
	 */
	private static double[] calculateMinMaxForGene(int id) {
		double[] minMax = new double[2];
		double lowerRange = 0.0;
		double upperRange = 0.0;

		if (id < firstPhosphorusGene) {
			lowerRange = lowerParamsRange;
			upperRange = upperParamsRange;
		} else {
			lowerRange = lowerPhosphorusParamsRange;
			upperRange = upperPhosphorusParamsRange;
		}
		double absMin = minParams[id];
		double absMax = maxParams[id];
		double minAroundBest = lowerRange * (double) previousBestSolution.get(id) ;
		double maxAroundBest = upperRange * (double) previousBestSolution.get(id) ;
		// Happens when the previous value is 0: gene 28 gives 0 and 0, widened to -0.1 and 0.1,
		// then clipped to its absolute 0 and 0, so the gene stays at 0.
		if (Math.abs(minAroundBest - maxAroundBest) < 1e-9) {
			minAroundBest = minAroundBest - 0.1;
			maxAroundBest = maxAroundBest + 0.1;
		}
		// For gene 26, 0.7 and 2.0 times 28.65 give 20.06 and 57.31, both within 15.2 to 369.46,
		// so both are kept.
		double min = Math.max(minAroundBest, absMin);
		double max = Math.min(maxAroundBest, absMax);
		// Negative values invert the factors: gene 16 at -0.002185 gives -0.001639 as min and
		// -0.002732 as max, and the swap yields -0.002732 to -0.001639. It also orders the pair
		// when clipping pushes min above max.
		if (min > max) {
			double temp = min;
			min = max;
			max = temp;
		}
		minMax[0] = min;
		minMax[1] = max;
		return minMax;
	}

	/**
	 * Overwrites each list entry in place with the chromosome's allele and returns the same list;
	 * the list must already hold at least as many entries as the chromosome has genes, since set
	 * does not grow it.
	 */
	private static List updatePreviousBestSolution(List previousBestSolution, IChromosome bestSolutionSoFar) {
		for (int l = 0; l < bestSolutionSoFar.size(); l++) {
			previousBestSolution.set(l, bestSolutionSoFar.getGene(l).getAllele());
		}
		return previousBestSolution;
	}

	/**
	 * Prints one previousBestSolution.add statement per gene with its name as a trailing comment;
	 * gene 7 prints as an int, the others as doubles.
	 */
	private static void printPreviousBestSolution(IChromosome bestSolutionSoFar) {
		for (int l = 0; l < bestSolutionSoFar.size(); l++) {
			if (l != 7) {
				System.out.println("previousBestSolution.add(" + ((Double) bestSolutionSoFar.getGene(l).getAllele()).doubleValue() + ");" +
						" // " + paramNames[l]);				
			} else {
				System.out.println("previousBestSolution.add(" + ((Integer) bestSolutionSoFar.getGene(l).getAllele()).intValue() + ");" +
						" // " + paramNames[l]);				
			}
		}
	}

	/**
	 * Keeps the chart's first subtitle, the legend JFreeChart adds when the chart is built, and
	 * replaces all other subtitles with one text line of gene values, the chromosome's fitness and
	 * bestFitnessOriginal. Without the reset a new subtitle would pile up every generation.
	 */
	private static void addBestChromosomeAsTitle(IChromosome bestSolutionSoFar, JFreeChart chart) {
		List subtitles = new ArrayList();
		subtitles.add(chart.getSubtitle(0));
		StringBuffer optimResults = new StringBuffer();
		for (int u = 0; u < paramNumber; u++) {
			optimResults.append(paramNames[u]);
			optimResults.append(" = ");
			if (u != 7) {
				optimResults.append(((Double)bestSolutionSoFar.getGene(u).getAllele()).doubleValue());	
			} else {
				optimResults.append(((Integer) bestSolutionSoFar.getGene(u).getAllele()).intValue());
			}
			optimResults.append(" ");
		}
		optimResults.append(" bestFitness = " + bestSolutionSoFar.getFitnessValue() + " ");
		optimResults.append(" bestOriginalFitness = " + bestFitnessOriginal);
		TextTitle subtitle = new TextTitle(optimResults.toString());
		chart.setSubtitles(subtitles);
		chart.addSubtitle(subtitle);
	}

	/**
	 * JGAP's bulk fitness callback. For each chromosome it resets the refinement state, simulates
	 * all plots, and bisects the phosphorus gene of each flagged run. If anything was repaired it
	 * re-simulates all plots. It then stores the fitness, logs a line to ParameterSets and deletes
	 * output files. Finally it records the population's best fitness in bestFitnessOriginal.
	 */
	public void evaluate(Population chromosomes) {

		for (IChromosome chromosome : (List<IChromosome>) chromosomes.getChromosomes()) {

			// Initialise refinement-related variables
			tooSlowRuns = new ArrayList<Integer>();
			tooFastRuns = new ArrayList<Integer>();
			firstRun = 0;
			lastRun = numberOfPlots;
			// 0.0 = neither too slow nor too fast
			tooSlowOrFast = 0.0d;

			// Evaluate the individual
			double fitness = evaluateSingleChromosome(chromosome);
			System.out.println("Fitness before repair = " + fitness);

			// Repair runs that were too slow or too fast by adjusting their phosphorus level
			toRepair = true;
			// value() changes this chromosome's genes in place, so the repaired alleles end up in
			// the chromosome JGAP holds.
			currentChromosome = chromosome;
			double root;
			// Bisection (on discontinuous function)
			DiscontinuousBisectionSolver solver = new DiscontinuousBisectionSolver();
			// For a run with trees left at the end, the interval runs from the current phosphorus
			// allele up to the gene's computed upper bound.
			if (!tooSlowRuns.isEmpty()) { 				
				for (Integer slowRun : tooSlowRuns) {
					firstRun = slowRun;
					lastRun = slowRun + 1;
					// Run r maps to gene 26 + r.
					int id = firstPhosphorusGene + slowRun;
					double[] minMax = calculateMinMaxForGene(id);
					double min = (double) chromosome.getGene(id).getAllele();
					// 369.46 is the absolute cap; when the allele sits there, the interval starts
					// at the computed lower bound, e.g. 20.06 to 57.31 for gene 26 with a previous
					// best of 28.65.
					if (min == 369.46d) {
						min = minMax[0];
					}
					// The solver gets this object as the function, so each probe calls value(),
					// which simulates only this run at the probed level and returns -1, 0 or 1.
					root = solver.solve(100, this, min, minMax[1]);
					currentChromosome.getGene(id).setAllele(root);
				}
			}
			// For a run whose plot emptied early, the interval runs from the gene's computed lower
			// bound up to the current allele.
			if (!tooFastRuns.isEmpty()) { 				
				for (Integer fastRun : tooFastRuns) {
					firstRun = fastRun;
					lastRun = fastRun + 1;
					int id = firstPhosphorusGene + fastRun;
					double[] minMax = calculateMinMaxForGene(id);
					double max = (double) chromosome.getGene(id).getAllele();
					root = solver.solve(100, this, minMax[0], max);
					currentChromosome.getGene(id).setAllele(root);
				}
			}
			// Re-enables flagging of slow and fast runs for the next chromosome's first pass.
			toRepair = false;

			// The lists still hold the runs flagged in the first pass, so the full re-simulation
			// happens only when at least one run was bisected, and its fitness replaces the first
			// one.
			if (!tooSlowRuns.isEmpty() || !tooFastRuns.isEmpty()) {
				// Finally, run the thing again
				firstRun = 0;
				lastRun = numberOfPlots;
				chromosome = currentChromosome;
				fitness = evaluateSingleChromosome(chromosome);
				System.out.println("Fitness after repair = " + fitness);
			}


			chromosome.setFitnessValue(fitness);

			// One space-separated line: every allele in gene order followed by the fitness,
			// matching the header written in main.
			String genomePlusFitness = new String();
			for (int m = 0; m < chromosome.size(); m++) {
				genomePlusFitness = genomePlusFitness + chromosome.getGene(m).getAllele() + " ";
			}
			genomePlusFitness = genomePlusFitness + fitness;
			appendToParameterSets(genomePlusFitness);

			// Deletes the output files the simulation runs write into the working directory, so
			// they do not build up across chromosomes.
			File directory = new File(MESOFON_DIR);
			for (File f : directory.listFiles()) {
				if (f.getName().startsWith("MF_Canopy_Out") || f.getName().startsWith("MF_Trees_Out") || f.getName().startsWith("MF_Params_Out")) {
					f.delete();
				}
			}
		}

		// Takes JGAP's fittest chromosome of this population and keeps the lowest such fitness
		// seen across calls.
		IChromosome fittestInOriginalPopulation = chromosomes.determineFittestChromosome();
		double fitnessOriginal = fittestInOriginalPopulation.getFitnessValue();
		if (fitnessOriginal < bestFitnessOriginal) {
			bestFitnessOriginal = fitnessOriginal;
		}
	}


	// Appends one line to the file ParameterSets
	private static void appendToParameterSets(String genomePlusFitness) {
		// Opens the file in append mode for each line and closes it through try-with-resources; an
		// I/O failure is only printed and does not stop the optimization.
		try (
				PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter("ParameterSets", true)))) {
			out.println(genomePlusFitness);
		} catch (IOException e) {
			System.err.println(e);
		}
	}

	/**
	 * Simulates runs firstRun to lastRun - 1 (run 2 never runs) and returns a summed penalty: 999
	 * per dying tree, 9999 per non-last tick with an empty plot, 9999.9 times (rbh - 0.003) per
	 * final survivor, a crown-offset term on the range's last run and the mean relative height
	 * error. A simulated height of 999 m returns 999999 at once. It sets tooSlowOrFast and, unless
	 * toRepair, flags runs.
	 */
	private static double evaluateSingleChromosome(IChromosome chromosome) {

		// Regression of observed on simulated initial heights over all runs; it is only printed
		// and does not enter the fitness.
		SimpleRegression simpleRegression = new SimpleRegression(true);
		List<Integer> allRuns = new ArrayList<Integer>();
		List<Double> allObservedHs = new ArrayList<Double>();
		List<Double> allSimulatedHs = new ArrayList<Double>();
		// Trees alive at the last tick of any run, mapped to their run, for the summary printed at
		// the end.
		HashMap<PlantAgent, Integer> allRemainingTrees = new HashMap<PlantAgent, Integer>();

		double fitness = 0.0d;

		for (int run = firstRun; run < lastRun; run++) {

			if (run == 2) { // Run 2 is skipped
				continue;
			}
			System.out.println("Run " + run + " starts!");
			String phosphorusLevelsStrg = "";
			// The same string of all 36 phosphorus levels, space-separated in gene order, is
			// passed for every run; modifyMF separately sets the run number on the model.
			for (int phosphorusGene = firstPhosphorusGene; phosphorusGene < paramNumber; phosphorusGene++) {
				phosphorusLevelsStrg = phosphorusLevelsStrg + chromosome.getGene(phosphorusGene).getAllele();
				if (phosphorusGene != paramNumber - 1) {
					phosphorusLevelsStrg = phosphorusLevelsStrg + " ";
				}
			}
			params.setValue("nutrientMax", phosphorusLevelsStrg);
			params.setValue("updateEnvironment", new Boolean(true));
			// A new runner per run; it is stopped and cleaned up at the end of the loop body or
			// before the early return.
			MesoFONModelRunner runner = new MesoFONModelRunner();

			// Initialise and run the simulation
			try {
				runner.load(scenarioFile, params);
			} catch (Exception e) {
				throw new IllegalStateException("The scenario could not be loaded", e);
			}
			runner.runInitialize(params);
			// Plant agents are created only after modifyMF has written the chromosome into the
			// species parameters; keep this order.
			Environment env = modifyMF(runner, chromosome, run);
			I_M_F mf = env.getMf();
			env.createPlantAgents();
			ICanopyFacadeAgent canFAgent = CanopyFacadeAgent.getInstance(mf);

			// Fitness-related variables
			int oldNoDeadTrees = 0;

			// Number of trees a plot may keep and still count as empty: one for plot
			// R3_Plot2_20y_a, zero for the rest.
			int noSeedTrees = 0;
			if (mf.getExcelPath().equals("R3_Plot2_20y_a.xls")) {
				noSeedTrees = 1;
			}

			// The loop steps noTicks + 1 times; tick 0 also collects the initial height
			// comparison, every tick but the last checks deaths and emptiness, and the last tick
			// runs the final checks instead.
			int noTicks = env.getMf().getSimTime();
			for (int i = 0; i <= noTicks; i++) {
				runner.step();
				if (i == 0) {
					List<Agent> agents = env.getAnyAgentsAsList(PlantAgent.class);
					List<Double> observedRbhs_cm = new  ArrayList<Double>();
					List<Double> simulatedRbhs_cm = new  ArrayList<Double>();
					List<Double> observedHeights_m = new  ArrayList<Double>();
					List<Double> simulatedHeights_m = new  ArrayList<Double>();
					List<Double> posXs = new  ArrayList<Double>();
					List<Double> posYs = new  ArrayList<Double>();
					for (Agent agent : agents) {
						if (agent instanceof PlantAgent ) {
							PlantAgent pAgent = (PlantAgent) agent;
							IPlant myPlant = pAgent.getMyPlant();
							double posX = myPlant.getPosX();
							double posY = myPlant.getPosY();
							double observedHeight_m = myPlant.getHeightFinal_m();
							// Only plants inside the 1.5 to 8.5 window on both axes count, except
							// on plot R2_Plot3_30y_a, where position is ignored; an observed
							// height of 999 marks a plant without an observation and excludes it
							// on every plot.
							boolean withinBounds = posX >= 1.5 && posX <= 8.5 && posY >= 1.5 && posY <= 8.5;
							if ((observedHeight_m != 999.0d && mf.getExcelPath().equals("R2_Plot3_30y_a.xls"))||
									( observedHeight_m != 999.0d && withinBounds)){
								// Radii go from m to cm and height from cm to m: rbh 0.05 m
								// becomes 5 cm, a height of 350 cm becomes 3.5 m.
								observedRbhs_cm.add(myPlant.getRbhFinal_m() * 100d);
								simulatedRbhs_cm.add(myPlant.getRbh_m() * 100d);
								observedHeights_m.add(observedHeight_m);
								double simulatedHeight_m = myPlant.getHeight_cm() / 100d;
								// A simulated height that converts to 999 m aborts the whole
								// evaluation with 999999, skipping any remaining runs; the runner
								// is stopped and cleaned up first.
								if (simulatedHeight_m == 999.0d) {
									runner.stop();
									runner.cleanUpRun();
									return 999999.0d;
								}
								simulatedHeights_m.add(simulatedHeight_m);
								posXs.add(myPlant.getNavigation().getPosition()[0]);
								posYs.add(myPlant.getNavigation().getPosition()[1]);
								// x is the simulated height, y the observed one.
								simpleRegression.addData(simulatedHeight_m, observedHeight_m);
								allRuns.add(run);
								allObservedHs.add(observedHeight_m);
								allSimulatedHs.add(simulatedHeight_m);
							}
						}
					}
					System.out.println("posX " + posXs);
					System.out.println("posY " + posYs);
					System.out.println("observed RBH (cm)" + observedRbhs_cm);
					System.out.println("simulated RBH (cm)" + simulatedRbhs_cm);
					System.out.println("observed_H = c(" + observedHeights_m);
					System.out.println("simulated_H = c(" + simulatedHeights_m);
				}

				if (i != noTicks) { // In all other ticks (not last one)...
					// The dead count is treated as a running total, so only the increase since the
					// last check is charged at 999 per tree: a count going from 2 to 5 adds 2997.
					int currentNoDeadTrees = canFAgent.getCountDead();
					if (currentNoDeadTrees > oldNoDeadTrees) {

						int newDeadTrees = currentNoDeadTrees - oldNoDeadTrees;
						System.out.println("Found " + newDeadTrees + " wrongly dead trees!");
						fitness = fitness + newDeadTrees * 999.0d;
						// Update oldNo
						oldNoDeadTrees = currentNoDeadTrees;
					}
					List<Agent> agents = env.getAnyAgentsAsList(PlantAgent.class);
					// Charged on every remaining non-last tick once the plot is empty: emptying at
					// tick 25 of 30 costs ticks 25 to 29, or 5 times 9999. The run is flagged
					// once, and never while toRepair is set.
					if (agents.size() <= noSeedTrees) {
						// If plot is already empty, punish the system
						fitness = fitness + 9999.0d;
						tooSlowOrFast = 1.0d;
						// If plot is already empty, run too fast - still punish the system but also mark the run
						if (!toRepair && (tooFastRuns.isEmpty() || !tooFastRuns.contains(run))) {
							tooFastRuns.add(run);
							System.out.println("Run " + run + " is too fast!");
						}
						System.out.println("Found plot already empty at " + i + " years!"); 
					}
				} else { // I.e. if last tick..
					// Last-tick deaths are charged the same way; oldNoDeadTrees is not updated
					// since no tick follows.
					int currentNoDeadTrees = canFAgent.getCountDead();
					if (currentNoDeadTrees > oldNoDeadTrees) {

						int newDeadTrees = currentNoDeadTrees - oldNoDeadTrees;
						System.out.println("Found " + newDeadTrees + " wrongly dead trees!");
						fitness = fitness + newDeadTrees * 999.0d;
					}
					List<Agent> agents = env.getAnyAgentsAsList(PlantAgent.class);
					// Any count other than noSeedTrees enters the branch, but only trees actually
					// present add penalties and flags; an empty R3_Plot2_20y_a plot gives diff 1
					// and no charge.
					double diff = Math.abs(agents.size() - noSeedTrees);
					if (diff != 0.0d) {
						System.out.println(diff + " not zero!");
						for (Agent agent : agents) {
							PlantAgent pA = (PlantAgent) agent;
							// Each survivor costs 9999.9 times its radius minus 0.003 m: a 0.05 m
							// tree adds about 470, and one below 0.003 m lowers the fitness.
							fitness = fitness + (pA.getMyPlant().getRbh_m() - 0.003) * 9999.9d;
							tooSlowOrFast = -1.0d;
							// If there are too many survivors after last run, it's too slow
							if (!toRepair && (tooSlowRuns.isEmpty() || !tooSlowRuns.contains(run))) {
								tooSlowRuns.add(run);
								System.out.println("Run " + run + " is too slow!");
							}
							allRemainingTrees.put(pA, run);
							printRemainingTree(pA);
						}
					}
					// True only for the last run of the range, so the crown-offset term is added
					// once per call; during repair that run is the one being bisected.
					if (run == lastRun - 1) {
						// Penalize high mean relative error for coordinates
						ArrayList<Double> listDistances = canFAgent.getDistancesTrunkCrownCenters_m();
						// Each trunk-to-crown distance is compared with 0.0001 m; for positive
						// distances each term stays below pi/2, so dividing by 10 times size keeps
						// the added value below pi/20, about 0.157.
						int size = listDistances.size();
						// Calculate desired mean relative error
						ArrayList<Double> listOfTrueValues = new ArrayList<Double>(Collections.nCopies(size, 1.0d / 10000.0d));
						// Calculate mean relative difference between desired MRE and current MRE
						double meanRelativeError = calculateSumRelativeErrors(listOfTrueValues, listDistances) / (10 * size);
						fitness = fitness + meanRelativeError;
					}
				}
			} // End of all iterations

			runner.stop();
			runner.cleanUpRun();
		} // End of loop over runs

		// Mean relative error of heights
		double meanRelativeError = calculateSumRelativeErrors(allObservedHs, allSimulatedHs) / allObservedHs.size();
		// Averages the relative height error over every plant collected in all simulated runs.
		fitness = fitness + meanRelativeError;

		System.out.println("Regression results: ");
		System.out.println("observed_H = c(" + allObservedHs + ");");
		System.out.println("simulated_H = c(" + allSimulatedHs + ");");
		System.out.println("runs = c(" + allRuns + ");");

		System.out.println("slope = " + simpleRegression.getSlope());
		System.out.println("slope 95% confidence interval = " + simpleRegression.getSlopeConfidenceInterval());
		System.out.println("slope standard error = " + simpleRegression.getSlopeStdErr());
		System.out.println("intercept = " + simpleRegression.getIntercept());
		System.out.println("intercept standard error = " + simpleRegression.getInterceptStdErr());
		System.out.println("R squared = " + simpleRegression.getRSquare());
		System.out.println("Fitness = " + fitness);

		// Survivors already printed during their run are printed again here, each followed by its
		// run.
		for (Map.Entry<PlantAgent, Integer> entry : allRemainingTrees.entrySet()) {
			printRemainingTree(entry.getKey());
			System.out.println("Run: " + entry.getValue());
		}

		return fitness;
	}

	/**
	 * Sums calculateRelativeError over pairs matched by index; simulated must be at least as long
	 * as observed.
	 */
	private static double calculateSumRelativeErrors(List<Double> observed, List<Double> simulated) {
		double sumRelativeErrors = 0d;
		for (int i = 0; i < observed.size(); i++) {
			sumRelativeErrors = sumRelativeErrors + calculateRelativeError(observed.get(i), simulated.get(i));
		}
		return sumRelativeErrors;
	}

	/**
	 * Error of y against x as |2 atan(y/x) - pi/2|: 0 when they are equal, the same for a ratio
	 * and its inverse, and below pi/2 for positive values. E.g. y = 2, x = 1 gives |2.214 -
	 * 1.571|, about 0.644, and y = 1, x = 2 gives the same.
	 */
	private static double calculateRelativeError(double y, double x) {
		return Math.abs(2.0d * Math.atan(y / x) - Math.PI / 2.0);
	}

	/**
	 * Prints one surviving plant's position, age, radius and observed final height.
	 */
	private static void printRemainingTree(PlantAgent pA) {
		IPlant myPlant = pA.getMyPlant();
		double rbh_m = myPlant.getRbh_m();
		double heightFinal_m = myPlant.getHeightFinal_m();
		System.out.println("Plant not zero at posX " + myPlant.getPosX() + " and posY " + myPlant.getPosY()
		+ " at age " + myPlant.getAge() + " with rbh " + rbh_m + " and final H " + heightFinal_m);
	}

	/**
	 * Looks up the M_F sub-context. If it is an Environment, sets the run number on its model and
	 * writes the chromosome into the parameters of species Rhizophora_apiculata; otherwise returns
	 * null without changes.
	 */
	private static Environment modifyMF(MesoFONModelRunner runner, IChromosome chromosome, int run) {
		Environment env = null;
		Context envContext = runner.context.getSubContext("M_F");
		if (envContext instanceof Environment) {
			env = (Environment) envContext;
			I_M_F mf = env.getMf();
			mf.setRun(run);

			ISpeciesParameters sParams = mf.getSpeciesParametersFor("Rhizophora_apiculata");
			sParams.setA((double) chromosome.getGene(0).getAllele());
			sParams.setB((double) chromosome.getGene(1).getAllele());
			// The below-ground A is BelowAboveRatio times A, about 13.47 for the previous best
			// (1.3656 times 9.86), while the below-ground B equals B.
			sParams.setA_below((double) chromosome.getGene(8).getAllele() * (double) chromosome.getGene(0).getAllele());
			sParams.setB_below((double) chromosome.getGene(1).getAllele());
			sParams.setImax((double) chromosome.getGene(2).getAllele());
			sParams.setImin((double) chromosome.getGene(3).getAllele());
			sParams.setImax_below((double) chromosome.getGene(4).getAllele());
			sParams.setImin_below((double) chromosome.getGene(5).getAllele());
			sParams.setvThreshold_m3((double) chromosome.getGene(6).getAllele());
			// Gene 7 is an IntegerGene, so its allele unboxes from Integer.
			sParams.setSustainability_yrs((int) chromosome.getGene(7).getAllele());
			sParams.setDominantFraction((double) chromosome.getGene(9).getAllele());
			sParams.setHeightDiffForCutting_cm((double) chromosome.getGene(10).getAllele());
			sParams.setCrownPlasticity((double) chromosome.getGene(24).getAllele());	
			sParams.setRevCrownPlasticity((double) chromosome.getGene(25).getAllele());

			// Both maps are changed in place: dmax, hmax, the four correction terms and width go
			// into both, while deltaDmax, dmaxInit, hmaxInit, dseg, useg and c1 to c3 go only into
			// the growth map.
			HashMap<String,Double> specGrowthParams = sParams.getGrowthParameters();
			HashMap<String,Double> specHeightParams = sParams.getHeightParameters();
			specGrowthParams.put("deltaDmax", (double) chromosome.getGene(11).getAllele());
			specGrowthParams.put("dmax", (double) chromosome.getGene(12).getAllele());
			specGrowthParams.put("dmaxInit", (double) chromosome.getGene(12).getAllele());
			specHeightParams.put("dmax", (double) chromosome.getGene(12).getAllele());
			specGrowthParams.put("hmax", (double) chromosome.getGene(13).getAllele());
			specGrowthParams.put("hmaxInit", (double) chromosome.getGene(13).getAllele());
			specHeightParams.put("hmax", (double) chromosome.getGene(13).getAllele());
			specGrowthParams.put("redDmaxByAboveCorr", (double) chromosome.getGene(14).getAllele());
			specHeightParams.put("redDmaxByAboveCorr", (double) chromosome.getGene(14).getAllele());
			specGrowthParams.put("redDmaxByBelowCorr", (double) chromosome.getGene(15).getAllele());
			specHeightParams.put("redDmaxByBelowCorr", (double) chromosome.getGene(15).getAllele());
			specGrowthParams.put("redHmaxByAboveCorr", (double) chromosome.getGene(16).getAllele());
			specHeightParams.put("redHmaxByAboveCorr", (double) chromosome.getGene(16).getAllele());
			specGrowthParams.put("redHmaxByBelowCorr", (double) chromosome.getGene(17).getAllele());
			specHeightParams.put("redHmaxByBelowCorr", (double) chromosome.getGene(17).getAllele());
			specGrowthParams.put("width", (double) chromosome.getGene(18).getAllele());
			specHeightParams.put("width", (double) chromosome.getGene(18).getAllele());
			specGrowthParams.put("dseg", (double) chromosome.getGene(19).getAllele());
			specGrowthParams.put("useg", (double) chromosome.getGene(20).getAllele());
			specGrowthParams.put("c1", (double) chromosome.getGene(21).getAllele());
			specGrowthParams.put("c2", (double) chromosome.getGene(22).getAllele());
			specGrowthParams.put("c3", (double) chromosome.getGene(23).getAllele());
		}
		return env;

	}

	/**
	 * Mean squared deviation of paired values: observed 1 and 3 against simulated 2 and 1 give (1
	 * + 4) / 2 = 2.5.
	 */
	private static double calculateFitnessCriterion(List<Double> observedValues, List<Double> simulatedValues) {
		int n = observedValues.size();

		double meanSquaredDeviation = 0.0;

		for (int i = 0; i < n; i++) {
			double observedValue = observedValues.get(i);
			double simulatedValue = simulatedValues.get(i);

			double squaredDeviation = Math.pow(observedValue - simulatedValue, 2);
			meanSquaredDeviation += squaredDeviation;
		}

		meanSquaredDeviation /= n;
		return meanSquaredDeviation;
	}

	/**
	 * Returns the sum of squared deviations from the simulation divided by the sum of squared
	 * deviations from the observed mean, skipping every index whose yield-table value is 999. This
	 * ratio is 1 minus the Nash-Sutcliffe efficiency, so 0 means a perfect fit. E.g. table 2, 4,
	 * 999 against simulation 3, 4, 0: mean 3, ratio 1 / 2 = 0.5.
	 */
	private static double calculateNormalizedRootMeanSquaredDeviation(List<Double> fromYieldTable, List<Double> fromSimulation){
		int n = fromYieldTable.size();
		int number999 = 0;

		double sumObserved = 0.0d;
		for (int i = 0; i < n; i++) {
			double locFromYieldTable = fromYieldTable.get(i);
			if (locFromYieldTable != 999.0d) {
				sumObserved += locFromYieldTable;						
			} else {
				number999++;
			}
		}
		int redN = n - number999;
		double meanObserved = sumObserved / redN;

		double sumSquaredDeviations = 0.0d;
		double sumSquaredDeviationsFromObsMean = 0.0d;
		for (int i = 0; i < n; i++) {
			double locFromYieldTable = fromYieldTable.get(i);
			if (locFromYieldTable != 999.0d) {
				double squaredDeviation = Math.pow(fromYieldTable.get(i) - fromSimulation.get(i),2.0);
				sumSquaredDeviations = sumSquaredDeviations + squaredDeviation;
				double squaredDeviationFromObsMean = Math.pow(fromYieldTable.get(i) - meanObserved,2.0);
				sumSquaredDeviationsFromObsMean = sumSquaredDeviationsFromObsMean + squaredDeviationFromObsMean;
			}
		}

		double nashSutcliffeEfficiency = sumSquaredDeviations / sumSquaredDeviationsFromObsMean;

		return nashSutcliffeEfficiency;
	}

	/**
	 * Probe function for the bisection solver: writes p into the phosphorus gene of run firstRun
	 * on currentChromosome, simulates runs firstRun to lastRun - 1, and returns tooSlowOrFast (-1
	 * trees left, 1 emptied early, 0 neither), discarding the fitness. evaluate must first set
	 * currentChromosome, the run range and toRepair.
	 */
	public double value(double p) {
		// Modify chromosome and run only for 1 value of run
		tooSlowOrFast = 0.0d;
		currentChromosome.getGene(firstPhosphorusGene + firstRun).setAllele(p);
		evaluateSingleChromosome(currentChromosome);
		System.out.println("In Refinement!");
		if (tooSlowOrFast == 0.0d) {
			System.out.println("Refinement ready!");
			System.out.println("With P = " +p);
		}
		return tooSlowOrFast;

	}



}
