/*
 * Holds a fixed table of numeric lists, one slot per run, and turns it into per-position bounds
 * printed as Java source text. The constructor fills the slots in order through a running index
 * and one reused local list, so a list's place in the sequence decides which run number it gets.
 * main builds the default table and scans positions 0 to 59 across the runs it can read. For each
 * position it prints the smallest and the largest value as two array declarations named minParams
 * and maxParams. The table is built once and only read afterwards, so the printed bounds change
 * only when the literals in the constructor change.
 */
package fensaNex.infrastructure;

import java.util.ArrayList;

/**
 * The class has no accessors and both fields are private, so only code inside the class can read
 * the table, as main does through the fields directly.
 */
public class BestSolutions {
	
	/**
	 * Raw-typed array of lists indexed by run number; entry j of a list is that run's value at
	 * position j. Because the element type is raw, add accepts any Object, so each literal is
	 * boxed by its own type and every reader has to cast entries itself, as main does with
	 * (Double).
	 */
	private ArrayList[] bestSolutions;
	/**
	 * Length of bestSolutions, fixed at construction. main uses it as the run loop bound, so it
	 * also visits the slots the constructor never fills, and those are null.
	 */
	private int noRuns;
	
	/**
	 * Delegates with 36 slots. The constructor fills indices 0 to 34, so slot 35 stays null, and
	 * main tolerates that through its null check.
	 */
	public BestSolutions() {
		this(36);
	}
	
	/**
	 * Allocates noRuns slots, then fills them strictly in order. noRuns must be at least 35,
	 * because the last store writes index 34; a smaller positive value throws
	 * ArrayIndexOutOfBoundsException partway through. Zero fails at the first store, and a
	 * negative value throws NegativeArraySizeException when the array is created. Any slot past 34
	 * stays null.
	 */
	public BestSolutions(int noRuns) {
		this.noRuns = noRuns;
		// Creates only the array of references; every slot is null until the sequence below stores
		// a list into it.
		this.bestSolutions = new ArrayList[this.noRuns];
		// raw list: position 7 of each run holds an Integer, the rest are Doubles
		ArrayList currentSol = new ArrayList();
		// Running slot index: each store below uses its current value and then increments it.
		// Adding, removing or reordering a block therefore shifts the run number of every later
		// list, including which list lands on slot 2, the one main skips.
		int i = 0;
		
		// Run 0, stored into slot 0. Values are appended in position order, so the n-th add call
		// fills position n-1; this run ends with 60 entries, the count that main's position loop
		// reads.
		currentSol.add(7.159); currentSol.add(0.879); currentSol.add(0.858); currentSol.add(0.213);
		// The bare int literal 20 is the eighth add, position 7. On a raw list add takes Object,
		// so it boxes to Integer, not Double. Any other entry written without a decimal point
		// would box to Integer the same way and make main's (Double) cast throw
		// ClassCastException.
		currentSol.add(0.46); currentSol.add(0.198); currentSol.add(0.00038777103826588013); currentSol.add(20);
		// Positions 8 to 12. The 0.1, 500.0, 1.495 and 50.35 here, with 4720.731 at position 13,
		// appear as the same literals in every run. minParams and maxParams therefore print one
		// and the same number at each of positions 9 to 13, for example 500.0 at position 10.
		currentSol.add(1.237); currentSol.add(0.1); currentSol.add(500.0); currentSol.add(1.495); currentSol.add(50.35);
		currentSol.add(4720.731); currentSol.add(0.435); currentSol.add(0.698); currentSol.add(0.077); currentSol.add(0.533);
		// Positions 18 to 22. The values -0.25, 58.0 and 0.0 at positions 19 to 21, like 369.46 at
		// position 24, recur unchanged in every run, so both printed bounds coincide there.
		currentSol.add(2.783); currentSol.add(-0.25); currentSol.add(58.0); currentSol.add(0.0); currentSol.add(2.165);
		// Positions 23 and 24 close the first 25 entries of this run.
		currentSol.add(-1.173); currentSol.add(369.46); 
		// Positions 25 to 59: each of these seven lines adds five values, 35 in all, which brings
		// the list to 60 entries.
		currentSol.add(44.276); currentSol.add(25.622); currentSol.add(50.698); currentSol.add(47.798); currentSol.add(47.909);
		currentSol.add(47.919); currentSol.add(51.655); currentSol.add(50.185); currentSol.add(49.447); currentSol.add(52.087);
		currentSol.add(52.550); currentSol.add(49.661); currentSol.add(51.155); currentSol.add(49.544); currentSol.add(52.743);
		currentSol.add(50.850); currentSol.add(46.815); currentSol.add(50.712); currentSol.add(52.829); currentSol.add(52.684);
		currentSol.add(50.372); currentSol.add(49.599); currentSol.add(48.088); currentSol.add(46.611); currentSol.add(50.476);
		currentSol.add(50.740); currentSol.add(49.210); currentSol.add(52.744); currentSol.add(50.608); currentSol.add(52.139);
		currentSol.add(50.124); currentSol.add(46.683); currentSol.add(48.141); currentSol.add(49.728); currentSol.add(50.197); 		
		// Stores the reference, not a copy, so the list has to be replaced rather than cleared
		// before the next run; calling clear() here would empty the list already sitting in slot
		// 0. The new ArrayList<Double>() is assigned to a raw-typed variable, so its type argument
		// has no effect, and a later int literal still boxes to Integer.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();
		
		// Run 1, slot 1, with the same five-per-line layout as run 0; its Integer at position 7 is
		// 28.
		currentSol.add(23.676); currentSol.add(1.014); currentSol.add(0.600); currentSol.add(0.206); currentSol.add(0.506);
		currentSol.add(0.258); currentSol.add(0.00028836071682555983); currentSol.add(28); currentSol.add(1.225); currentSol.add(0.1);
		currentSol.add(500.0); currentSol.add(1.495); currentSol.add(50.35); currentSol.add(4720.731); currentSol.add(0.287);
		currentSol.add(0.705); currentSol.add(-0.177); currentSol.add(0.297); currentSol.add(1.192); currentSol.add(-0.25);
		currentSol.add(58.0); currentSol.add(0.0); currentSol.add(2.165); currentSol.add(-1.173); currentSol.add(369.46);
		currentSol.add(49.145); currentSol.add(40.731); currentSol.add(47.554); currentSol.add(62.025); currentSol.add(59.956);
		// The first value on this line, 100.000, is position 30; run 0 has 47.919 there.
		currentSol.add(100.000); currentSol.add(94.490); currentSol.add(145.645); currentSol.add(99.090); currentSol.add(96.389);
		currentSol.add(58.894); currentSol.add(96.206); currentSol.add(89.877); currentSol.add(78.107); currentSol.add(105.855);
		currentSol.add(73.456); currentSol.add(69.916); currentSol.add(96.254); currentSol.add(73.233); currentSol.add(93.546);
		currentSol.add(62.501); currentSol.add(102.314); currentSol.add(70.903); currentSol.add(64.393); currentSol.add(64.465); 
		currentSol.add(88.462); currentSol.add(70.813); currentSol.add(89.741); currentSol.add(68.401); currentSol.add(87.418);
		currentSol.add(95.938); currentSol.add(76.940); currentSol.add(115.760); currentSol.add(69.822); currentSol.add(84.240); 		
		// Stores run 1 into slot 1 and advances i to 2.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();	
		// Stores a fresh list into slot 2 without adding anything, so slot 2 holds an empty list,
		// not null. Calling get on it would throw IndexOutOfBoundsException, and a null test alone
		// would not catch that, so main has to skip index 2 explicitly.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();		
		
		// Run 3: this block follows the empty slot, so its values land in slot 3. Its position 7
		// Integer is 28.
		currentSol.add(21.346); currentSol.add(1.075); currentSol.add(0.560); currentSol.add(0.206); currentSol.add(0.556);
		currentSol.add(0.262); currentSol.add(0.00037830773739744913); currentSol.add(28); currentSol.add(1.224); currentSol.add(0.1);
		currentSol.add(500.0); currentSol.add(1.495); currentSol.add(50.35); currentSol.add(4720.731); currentSol.add(0.266);
		currentSol.add(0.598); currentSol.add(-0.188); currentSol.add(0.366); currentSol.add(1.14); currentSol.add(-0.25);
		currentSol.add(58.0); currentSol.add(0.0); currentSol.add(2.165); currentSol.add(-1.173); currentSol.add(369.46);
		currentSol.add(50.548); currentSol.add(48.206); currentSol.add(31.381); currentSol.add(78.160); currentSol.add(54.850);
		currentSol.add(147.532); currentSol.add(98.403); currentSol.add(133.416); currentSol.add(93.887); currentSol.add(91.952);
		currentSol.add(76.577); currentSol.add(92.845); currentSol.add(94.403); currentSol.add(82.488); currentSol.add(116.014);
		currentSol.add(77.399); currentSol.add(81.569); currentSol.add(116.021); currentSol.add(69.296); currentSol.add(146.326);
		currentSol.add(63.946); currentSol.add(126.877); currentSol.add(83.971); currentSol.add(66.507); currentSol.add(67.090); 
		currentSol.add(83.028); currentSol.add(78.198); currentSol.add(109.623); currentSol.add(80.306); currentSol.add(130.060);
		currentSol.add(107.987); currentSol.add(110.175); currentSol.add(115.832); currentSol.add(70.132); currentSol.add(83.821);	
		// Stores run 3 into slot 3; i becomes 4.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();	
		
		// Run 4, slot 4; its position 7 Integer is 30 and position 8 is 0.988.
		currentSol.add(19.706); currentSol.add(1.000); currentSol.add(0.696); currentSol.add(0.193); currentSol.add(0.561);
		currentSol.add(0.218); currentSol.add(0.00031654886953464393); currentSol.add(30); currentSol.add(0.988); currentSol.add(0.1);
		currentSol.add(500.0); currentSol.add(1.495); currentSol.add(50.35); currentSol.add(4720.731); currentSol.add(0.300);
		currentSol.add(0.598); currentSol.add(-0.170); currentSol.add(0.332); currentSol.add(1.149); currentSol.add(-0.25);
		currentSol.add(58.0); currentSol.add(0.0); currentSol.add(2.165); currentSol.add(-1.173); currentSol.add(369.46);
		currentSol.add(60.843); currentSol.add(35.022); currentSol.add(34.609); currentSol.add(61.026); currentSol.add(54.118);
		currentSol.add(86.934); currentSol.add(74.784); currentSol.add(128.600); currentSol.add(101.401); currentSol.add(77.856);
		currentSol.add(53.437); currentSol.add(79.200); currentSol.add(64.548); currentSol.add(91.334); currentSol.add(97.113);
		currentSol.add(61.812); currentSol.add(60.243); currentSol.add(78.425); currentSol.add(72.397); currentSol.add(89.865);
		currentSol.add(63.065); currentSol.add(89.901); currentSol.add(70.134); currentSol.add(65.521); currentSol.add(58.036); 
		currentSol.add(65.583); currentSol.add(58.447); currentSol.add(78.128); currentSol.add(82.814); currentSol.add(81.825); 			
		currentSol.add(94.213); currentSol.add(77.915); currentSol.add(99.533); currentSol.add(66.621); currentSol.add(75.540);
		// Stores run 4 into slot 4.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();
		
		// Run 5, slot 5. Position 0 here is 23.808, the largest position-0 value of all runs, so
		// maxParams[0] prints it.
		currentSol.add(23.808); currentSol.add(1.119); currentSol.add(0.503); currentSol.add(0.170); currentSol.add(0.663);
		currentSol.add(0.415); currentSol.add(0.00042254068960644866); currentSol.add(28); currentSol.add(1.637); currentSol.add(0.1);
		currentSol.add(500.0); currentSol.add(1.495); currentSol.add(50.35); currentSol.add(4720.731); currentSol.add(0.308);
		currentSol.add(0.925); currentSol.add(-0.164); currentSol.add(0.216); currentSol.add(1.803); currentSol.add(-0.25);
		currentSol.add(58.0); currentSol.add(0.0); currentSol.add(2.165); currentSol.add(-1.173); currentSol.add(369.46);
		// The second value on this line, 0.000, is position 26. Runs 0 and 1 have 25.622 and
		// 40.731 there, so once main's scan reaches this run the minimum for position 26 drops to
		// 0.0.
		currentSol.add(38.615); currentSol.add(0.000); currentSol.add(38.085); currentSol.add(37.598); currentSol.add(60.228);
		currentSol.add(130.252); currentSol.add(67.024); currentSol.add(116.457); currentSol.add(68.536); currentSol.add(114.509);
		currentSol.add(65.852); currentSol.add(102.477); currentSol.add(103.988); currentSol.add(67.531); currentSol.add(108.087);
		currentSol.add(82.117); currentSol.add(104.139); currentSol.add(87.524); currentSol.add(66.050); currentSol.add(123.367); 
		currentSol.add(61.885); currentSol.add(84.371); currentSol.add(65.498); currentSol.add(57.635); currentSol.add(73.966); 
		currentSol.add(95.604); currentSol.add(72.555); currentSol.add(78.577); currentSol.add(60.197); currentSol.add(91.147);
		currentSol.add(96.420); currentSol.add(103.982); currentSol.add(90.426); currentSol.add(62.484); currentSol.add(64.678); 			
		// Stores run 5 into slot 5.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();	
		
		// Run 6, slot 6; its position 7 Integer is 17, and position 26 is 0.000 again.
		currentSol.add(10.147); currentSol.add(0.993); currentSol.add(0.660); currentSol.add(0.203); currentSol.add(0.296);
		currentSol.add(0.189); currentSol.add(0.0003492590015892476); currentSol.add(17); currentSol.add(1.834); currentSol.add(0.1);
		currentSol.add(500.0); currentSol.add(1.495); currentSol.add(50.35); currentSol.add(4720.731); currentSol.add(0.099);
		currentSol.add(0.504); currentSol.add(-0.166); currentSol.add(0.023); currentSol.add(2.054); currentSol.add(-0.25);
		currentSol.add(58.0); currentSol.add(0.0); currentSol.add(2.165); currentSol.add(-1.173); currentSol.add(369.46);
		currentSol.add(49.642); currentSol.add(0.000); currentSol.add(40.495); currentSol.add(16.684); currentSol.add(48.277);
		// The first value here, 365.049, is position 30. Against 47.919 in run 0 and 100.000 in
		// run 1, it raises main's running maximum for position 30 to at least 365.049.
		currentSol.add(365.049); currentSol.add(55.139); currentSol.add(141.269); currentSol.add(44.594); currentSol.add(267.788);
		currentSol.add(35.765); currentSol.add(119.721); currentSol.add(33.616); currentSol.add(92.973); currentSol.add(150.914);
		currentSol.add(54.761); currentSol.add(148.510); currentSol.add(51.864); currentSol.add(92.207); currentSol.add(162.656); 
		currentSol.add(82.535); currentSol.add(102.623); currentSol.add(71.459); currentSol.add(53.527); currentSol.add(50.082); 
		currentSol.add(74.583); currentSol.add(113.193); currentSol.add(76.382); currentSol.add(80.775); currentSol.add(83.988);
		currentSol.add(169.732); currentSol.add(115.848); currentSol.add(74.142); currentSol.add(47.112); currentSol.add(45.343); 			
		// Stores run 6 into slot 6.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();	
		
		// Run 7, slot 7; its position 7 Integer is 27, and position 26 is 0.000.
		currentSol.add(8.382); currentSol.add(0.917); currentSol.add(0.526); currentSol.add(0.262); currentSol.add(0.221);
		currentSol.add(0.138); currentSol.add(0.0002463282053223137); currentSol.add(27); currentSol.add(1.045); currentSol.add(0.1);
		currentSol.add(500.0); currentSol.add(1.495); currentSol.add(50.35); currentSol.add(4720.731); currentSol.add(0.084);
		currentSol.add(0.268); currentSol.add(-0.145); currentSol.add(0.037); currentSol.add(1.323); currentSol.add(-0.25);
		currentSol.add(58.0); currentSol.add(0.0); currentSol.add(2.165); currentSol.add(-1.173); currentSol.add(369.46);
		currentSol.add(50.108); currentSol.add(0.000); currentSol.add(39.004); currentSol.add(20.676); currentSol.add(62.161);
		currentSol.add(340.318); currentSol.add(22.171); currentSol.add(149.043); currentSol.add(46.963); currentSol.add(261.379);
		currentSol.add(25.840); currentSol.add(134.112); currentSol.add(26.236); currentSol.add(119.122); currentSol.add(170.131);
		currentSol.add(65.951); currentSol.add(147.525); currentSol.add(55.748); currentSol.add(79.768); currentSol.add(171.779); 
		currentSol.add(80.914); currentSol.add(107.386); currentSol.add(64.548); currentSol.add(44.794); currentSol.add(44.912); 
		currentSol.add(68.166); currentSol.add(85.337); currentSol.add(71.986); currentSol.add(75.465); currentSol.add(78.535);
		currentSol.add(185.687); currentSol.add(123.136); currentSol.add(63.493); currentSol.add(60.764); currentSol.add(55.333); 			
		// Stores run 7 into slot 7; i becomes 8.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();	
				
		// Run 8, slot 8. From here the literals carry full precision and are spread unevenly over
		// the lines, so positions can't be read off by column; count the add calls instead. The
		// lone 31 below is the eighth add and therefore position 7, boxed to Integer.
		currentSol.add(4.975559769354799); currentSol.add(0.8418917716337622); currentSol.add(0.5388295347759592); 
		currentSol.add(0.08088659298266024);
		currentSol.add(0.02117078687336777); currentSol.add(0.029091474777282533); currentSol.add(0.0001838950170376631); 
		currentSol.add(31); 
		currentSol.add(1.994433751368255); currentSol.add(0.1); currentSol.add(500.0); currentSol.add(1.495); currentSol.add(50.35); 
		currentSol.add(4720.731); currentSol.add(-0.051961196945841046); currentSol.add(0.6195457225870609); 
		currentSol.add(-1.1945732121474393);
		currentSol.add(-0.008196755936168263); currentSol.add(1.4090802140770702); 
		currentSol.add(-0.25); currentSol.add(58.0); currentSol.add(0.0); 
		// Positions 22 to 24. Here 2.1654 and -1.17254 take the place of the 2.165 and -1.173 used
		// by runs 0 to 7, and every later run keeps them. As a result main prints minParams[22] as
		// 2.165 and maxParams[22] as 2.1654, and for position 23 prints -1.173 as the minimum and
		// -1.17254 as the maximum.
		currentSol.add(2.1654); currentSol.add(-1.17254); currentSol.add(369.46);
		// Position 25 onward; position 26 is 0.000 again in this run.
		currentSol.add(51.448871177611174); currentSol.add(0.000); 
		currentSol.add(30.281722516424658); currentSol.add(23.65035151743001); 
		currentSol.add(61.41989446594161); currentSol.add(219.36123171022814); 
		currentSol.add(32.26618613652051); currentSol.add(65.38524337051288);
		currentSol.add(95.75581856096336); currentSol.add(323.9962706254698); 
		currentSol.add(26.692868212722633); currentSol.add(124.55866693877236);
		currentSol.add(25.43468219240774); currentSol.add(127.05723394099915); 
		currentSol.add(209.3086421181314); currentSol.add(82.24093061920296);
		currentSol.add(101.45975600726888); currentSol.add(60.94586781640895); currentSol.add(143.0673436015317);
		currentSol.add(149.60383307981715); currentSol.add(174.04086777915413); currentSol.add(75.01169021912769);
		currentSol.add(38.36753823895757); currentSol.add(51.39038786240943); currentSol.add(32.17055381218792);
		currentSol.add(41.121401356834525); currentSol.add(125.56540530295898); currentSol.add(91.29243475679232); 
		currentSol.add(49.77653583112999); 
		currentSol.add(76.1941247939949); currentSol.add(238.40447415533274);
		currentSol.add(149.6247263753951); currentSol.add(46.1152790868437); currentSol.add(71.41329622028096); 		
		currentSol.add(45.1374386853329);
		// Stores run 8 into slot 8.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();	
		
		// Run 9, slot 9. Its position 7 Integer is 28; runs 8 and 11 onward use 31. It uses the
		// same fixed literals at positions 9 to 13, 19 to 21 and 22 to 24 as run 8.
		currentSol.add(10.734671790791714); currentSol.add(0.8144301463687655); 
		currentSol.add(0.6249461533324787); currentSol.add(0.1539253255833004); 
		currentSol.add(0.043218633067636264); currentSol.add(0.36110243935729147); currentSol.add(0.00027900515828045474);
		currentSol.add(28);  
		currentSol.add(1.6082526409077675); currentSol.add(0.1); currentSol.add(500.0); 
		currentSol.add(1.495); currentSol.add(50.35); currentSol.add(4720.731); 
		currentSol.add(0.04437687472821607); currentSol.add(0.5146757961181121); 
		currentSol.add(-0.5848153241391445); currentSol.add(-0.09411040990561514); 
		currentSol.add(1.5120038550690649); currentSol.add(-0.25); currentSol.add(58.0); currentSol.add(0.0);
		currentSol.add(2.1654); currentSol.add(-1.17254); currentSol.add(369.46);
		// Positions 25 onward, three per line; the final line of this block adds two, reaching
		// position 59.
		currentSol.add(30.305780031485725); currentSol.add(50.90292365370189); currentSol.add(36.605942814511685);
		currentSol.add(136.787056760033); currentSol.add(41.168992200799444); currentSol.add(131.0275958669929); 
		currentSol.add(91.63385234671382); currentSol.add(180.74641935054473); currentSol.add(31.905275069285572);
		currentSol.add(80.5661418717044); currentSol.add(68.81563223675204); currentSol.add(69.72492337652268);
		currentSol.add(74.54044576219246); currentSol.add(73.70539919121009); currentSol.add(106.75386127109924);
		currentSol.add(55.92319031727842); currentSol.add(94.66370340350758); currentSol.add(118.32359423904732);
		currentSol.add(51.55680995270033); currentSol.add(152.74857885894212); currentSol.add(93.56059254895493);
		currentSol.add(127.68069636168303); currentSol.add(69.45430242520432); currentSol.add(56.716222767867876);
		currentSol.add(69.75076176119768); currentSol.add(93.90199594956874); currentSol.add(77.21144679281544);
		currentSol.add(140.41754897865997); currentSol.add(93.58030688839901); currentSol.add(139.80658134677404);
		currentSol.add(125.36485629622868); currentSol.add(150.74530856422248); currentSol.add(132.86372409873215);
		currentSol.add(78.43341587017784); currentSol.add(119.33858893889247);

		
		// Stores run 9 into slot 9.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();	
		
		// Run 10, slot 10. Its position 1 value 0.7132761317060534 recurs at position 1 of runs 19
		// and 27 to 30; the duplicates do not change main's bounds.
		currentSol.add(10.280231086540327); currentSol.add(0.7132761317060534); 
		currentSol.add(0.6446736586941415); currentSol.add(0.08898011613975122); 
		currentSol.add(0.05649837834980997); currentSol.add(0.29023644928788184); currentSol.add(0.00036611847702127504);
		currentSol.add(28);  
		currentSol.add(1.5412614694742521); currentSol.add(0.1); currentSol.add(500.0); 
		currentSol.add(1.495); currentSol.add(50.35); currentSol.add(4720.731); 
		currentSol.add(0.02484972868581691); currentSol.add(0.4145537617367844); 
		currentSol.add(-0.2329394048787037); currentSol.add(0.05742052832066014); 
		currentSol.add(1.2876509947962924); currentSol.add(-0.25); currentSol.add(58.0); currentSol.add(0.0);
		currentSol.add(2.1654); currentSol.add(-1.17254); currentSol.add(369.46);
		currentSol.add(50.123096748279565); currentSol.add(58.41993485175306); currentSol.add(42.11889539712158);
		currentSol.add(128.3857394365973); currentSol.add(47.053004491342094); currentSol.add(121.43521774350552); 
		currentSol.add(82.23156237994243); currentSol.add(198.0386175726487); currentSol.add(34.62096937981596);
		currentSol.add(46.10566482338663); currentSol.add(70.16046845127018); currentSol.add(81.94875837718715);
		currentSol.add(68.29162799429561); currentSol.add(54.46809524216114); currentSol.add(106.19772376611296);
		currentSol.add(48.74004711347294); currentSol.add(88.8034433667801); currentSol.add(120.18800746068088);
		currentSol.add(63.979651635719954); currentSol.add(133.19382639785002); currentSol.add(80.12960905704531);
		currentSol.add(103.67144400356696); currentSol.add(64.70905238339735); currentSol.add(33.244324081424345);
		currentSol.add(69.87896017398836); currentSol.add(80.94598617137746); currentSol.add(68.02270688810128);
		currentSol.add(172.55448210441074); currentSol.add(72.43446208293608); currentSol.add(147.80193571087187); 
		currentSol.add(82.64722011212076); currentSol.add(90.80244775211173); currentSol.add(92.09407054567494); 
		currentSol.add(95.74106215179876); currentSol.add(85.20651561680219); 

		
		// Stores run 10 into slot 10.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();	
		
		// Run 11, slot 11; its position 7 Integer is 31, as in every later run.
		currentSol.add(3.7512589878475637); currentSol.add(0.829342980704689); 
		currentSol.add(0.9751793309152621); currentSol.add(0.07019289201217455); 
		currentSol.add(0.0632741532407218); currentSol.add(0.20435856691695578); currentSol.add(0.0002690542012231506);
		currentSol.add(31);  
		currentSol.add(1.989210193543569); currentSol.add(0.1); currentSol.add(500.0); 
		currentSol.add(1.495); currentSol.add(50.35); currentSol.add(4720.731); 
		currentSol.add(0.01706766685684621); currentSol.add(0.206686220391596); 
		currentSol.add(-0.7122781702752548); currentSol.add(-0.03655260883644909); 
		currentSol.add(1.185502927862762); currentSol.add(-0.25); currentSol.add(58.0); currentSol.add(0.0);
		currentSol.add(2.1654); currentSol.add(-1.17254); currentSol.add(369.46);
		currentSol.add(56.922377248454204); currentSol.add(57.03614422967499); currentSol.add(34.11537116881621);
		currentSol.add(92.77118843445429); currentSol.add(34.57397417072318); currentSol.add(120.59128747566007); 
		currentSol.add(58.88366617601143); currentSol.add(189.26277107028397); currentSol.add(26.92118310402859);
		currentSol.add(61.8901720543802); currentSol.add(364.1419758955339); currentSol.add(62.89002735501993);
		currentSol.add(67.53793143678006); currentSol.add(48.14397538320121); currentSol.add(110.56474100615061);
		currentSol.add(47.38289253196985); currentSol.add(103.34012655407301); currentSol.add(118.16516104712494);
		currentSol.add(82.14443595478046); currentSol.add(110.61611974712156); currentSol.add(79.96205607087964);
		currentSol.add(93.40804054355318); currentSol.add(63.35978970748039); currentSol.add(35.341153742406355);
		currentSol.add(60.074481504545965); currentSol.add(72.28239915463908); currentSol.add(75.4255560473147);
		currentSol.add(183.22120864891892); currentSol.add(53.73244534522251); currentSol.add(188.87465472664957); 
		currentSol.add(81.80989913469737); currentSol.add(90.57015681071952); currentSol.add(82.57672363890241); 
		currentSol.add(71.4380950364701); currentSol.add(89.92562002444107); 

		
		// Stores run 11 into slot 11.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();	
		
		// Run 12, slot 12, following the same layout as runs 9 to 11.
		currentSol.add(4.875666516439978); currentSol.add(0.949777737060338); 
		currentSol.add(0.8609844647536747); currentSol.add(0.050163418078061475); 
		currentSol.add(0.05759144711566898); currentSol.add(0.26489505276866); currentSol.add(0.00024681474766888436);
		currentSol.add(31);  
		currentSol.add(1.942527827251748); currentSol.add(0.1); currentSol.add(500.0); 
		currentSol.add(1.495); currentSol.add(50.35); currentSol.add(4720.731); 
		currentSol.add(0.0174338393298423); currentSol.add(0.20760332501375248); 
		currentSol.add(-0.9771926564706717); currentSol.add(-0.036634169420511675); 
		currentSol.add(1.3490722162311213); currentSol.add(-0.25); currentSol.add(58.0); currentSol.add(0.0);
		currentSol.add(2.1654); currentSol.add(-1.17254); currentSol.add(369.46);
		currentSol.add(72.81500360673108); currentSol.add(55.49348198586925); currentSol.add(32.98465424952495);
		currentSol.add(100.26664603979525); currentSol.add(30.39100146015073); currentSol.add(109.46051499494394); 
		currentSol.add(62.35981514013365); currentSol.add(166.24324109711395); currentSol.add(33.32634697146159);
		currentSol.add(60.86454393219307); currentSol.add(300.9744295903791); currentSol.add(362.602002773956);
		currentSol.add(75.60277954497477); currentSol.add(23.556121309965615); currentSol.add(121.07241351069604);
		currentSol.add(35.52061742660305); currentSol.add(130.20552142496948); currentSol.add(147.8701516080459);
		currentSol.add(82.080051278675); currentSol.add(131.85340507876168); currentSol.add(82.00372822912641);
		currentSol.add(81.74300031881015); currentSol.add(76.84807397689504); currentSol.add(40.247038399588234);
		currentSol.add(79.57233685594105); currentSol.add(81.44455339404443); currentSol.add(57.22257197087547);
		currentSol.add(171.01552424118879); currentSol.add(45.781171721734054); currentSol.add(160.9683969642666); 
		currentSol.add(86.20761761206336); currentSol.add(96.27248476519037); currentSol.add(98.54445856658995); 
		currentSol.add(95.00531809659842); currentSol.add(129.11467573999252); 

		
		// Stores run 12 into slot 12.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();	
		
		// Run 13, slot 13.
		currentSol.add(4.547048432368514); currentSol.add(0.6803247399782856); 
		currentSol.add(0.7222643595018652); currentSol.add(0.08779398476205826); 
		currentSol.add(0.040849027776835405); currentSol.add(0.2282551502817833); currentSol.add(0.0004199839178153886);
		currentSol.add(31);  
		currentSol.add(1.8857044685155908); currentSol.add(0.1); currentSol.add(500.0); 
		currentSol.add(1.495); currentSol.add(50.35); currentSol.add(4720.731); 
		currentSol.add(0.023231508580196677); currentSol.add(0.20891854237597776); 
		currentSol.add(-0.15357684112965625); currentSol.add(-0.054646032177869015); 
		currentSol.add(1.3354552477503905); currentSol.add(-0.25); currentSol.add(58.0); currentSol.add(0.0);
		currentSol.add(2.1654); currentSol.add(-1.17254); currentSol.add(369.46);
		currentSol.add(52.89967261079591); currentSol.add(51.41749970458246); currentSol.add(44.30049900706062);
		currentSol.add(136.18142752808507); currentSol.add(54.132192404969146); currentSol.add(143.60353721116473); 
		currentSol.add(89.88679757548037); currentSol.add(199.59188974475708); currentSol.add(34.59655486391906);
		currentSol.add(41.88305835212342); currentSol.add(76.86492285081505); currentSol.add(368.773640504119);
		currentSol.add(41.166762951811435); currentSol.add(63.81384275443686); currentSol.add(97.8123605955834);
		currentSol.add(52.83086048363523); currentSol.add(64.86747782802327); currentSol.add(165.01864571845957);
		currentSol.add(62.3438156068007); currentSol.add(158.64087669807589); currentSol.add(66.32791132612526);
		currentSol.add(102.83478712905332); currentSol.add(51.25940611163236); currentSol.add(23.63408524391271);
		currentSol.add(61.278057447596794); currentSol.add(68.26875061578906); currentSol.add(76.2092625472011);
		currentSol.add(190.42621118490263); currentSol.add(72.06773314802422); currentSol.add(168.32886443437118);
		currentSol.add(70.28375583673564); currentSol.add(82.98443924850011); currentSol.add(110.42654637846611); 
		currentSol.add(80.28075014835011); currentSol.add(77.50568351907059); 

		
		// Stores run 13 into slot 13.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();	
		
		// Run 14, slot 14.
		currentSol.add(5.487600211568492); currentSol.add(0.6496632489877812); 
		currentSol.add(0.5488886294979792); currentSol.add(0.0784384912420021); 
		currentSol.add(0.052846936145525644); currentSol.add(0.2961177226635069); currentSol.add(0.00034718134397202643);
		currentSol.add(31);  
		currentSol.add(1.4330937653463636); currentSol.add(0.1); currentSol.add(500.0); 
		currentSol.add(1.495); currentSol.add(50.35); currentSol.add(4720.731); 
		currentSol.add(0.0219162170060766); currentSol.add(0.22036422901305247); 
		currentSol.add(-0.15326639623122004); currentSol.add(-0.09197170415143925); 
		currentSol.add(1.4769176846367817); currentSol.add(-0.25); currentSol.add(58.0); currentSol.add(0.0);
		currentSol.add(2.1654); currentSol.add(-1.17254); currentSol.add(369.46);
		currentSol.add(58.31215818149666); currentSol.add(60.021958711252424); currentSol.add(45.965810061126334);
		currentSol.add(132.0192777273699); currentSol.add(44.25361049112833); currentSol.add(141.49208933784405); 
		currentSol.add(77.42527951010048); currentSol.add(271.2412953024618); currentSol.add(30.05589256486622);
		currentSol.add(59.275034115942695); currentSol.add(78.46047885680468); currentSol.add(316.3222157279707);
		currentSol.add(40.37962862296922); currentSol.add(29.237457372352434); currentSol.add(110.19256250185651);
		currentSol.add(55.44115493379822); currentSol.add(79.84510006824375); currentSol.add(167.02355807696352);
		currentSol.add(78.59866132454012); currentSol.add(134.82807512894942); currentSol.add(65.56905371613084);
		currentSol.add(108.22125818946881); currentSol.add(54.10341486383956); currentSol.add(33.13846327666238);
		currentSol.add(74.06166170219153); currentSol.add(87.41805725978028); currentSol.add(68.18967016727227);
		currentSol.add(151.55400400832116); currentSol.add(80.41063385023563); currentSol.add(148.78991351105137); 
		currentSol.add(53.98312336310771); currentSol.add(90.0353645866524); currentSol.add(92.97143988985624); 
		currentSol.add(94.09482556427251); currentSol.add(82.28749331051779); 

		
		// Stores run 14 into slot 14.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();	
		
		// Run 15, slot 15.
		currentSol.add(3.706635985161982); currentSol.add(0.5702427867831779); 
		currentSol.add(0.7294219741030024); currentSol.add(0.060545937761027256); 
		currentSol.add(0.047653543084620074); currentSol.add(0.3528751532513122); currentSol.add(0.00035788104253034155);
		currentSol.add(31);  
		currentSol.add(1.3450404372422777); currentSol.add(0.1); currentSol.add(500.0); 
		currentSol.add(1.495); currentSol.add(50.35); currentSol.add(4720.731); 
		currentSol.add(0.019728576292010882); currentSol.add(0.36645654002836753); 
		currentSol.add(-0.1771651606335582); currentSol.add(-0.08048701816979542); 
		currentSol.add(1.8740078433338543); currentSol.add(-0.25); currentSol.add(58.0); currentSol.add(0.0);
		currentSol.add(2.1654); currentSol.add(-1.17254); currentSol.add(369.46);
		currentSol.add(47.16735071672333); currentSol.add(60.4648851602866); currentSol.add(41.265947171893956);
		currentSol.add(133.8408571986301); currentSol.add(49.97689376226415); currentSol.add(144.1112097077185); 
		currentSol.add(81.9995712897072); currentSol.add(205.95337308162303); currentSol.add(33.480364141691496);
		currentSol.add(46.5639752191846); currentSol.add(59.96994253079254); currentSol.add(324.91088362406197);
		currentSol.add(28.248526793313772); currentSol.add(27.439201157531983); currentSol.add(39.33813345468877);
		currentSol.add(40.38066583272372); currentSol.add(76.61904116471504); currentSol.add(162.70946069191376);
		currentSol.add(72.67508123527313); currentSol.add(137.56060229103932); currentSol.add(84.3352238754746);
		currentSol.add(123.45622402566414); currentSol.add(63.251691984581356); currentSol.add(26.609172479523835);
		currentSol.add(74.81505499222087); currentSol.add(82.79848558741742); currentSol.add(67.2074510249638);
		currentSol.add(157.10263029745613); currentSol.add(84.279341109254); currentSol.add(156.8212606552559); 
		currentSol.add(72.70271308893463); currentSol.add(116.2734744287282); currentSol.add(89.48574457436165); 
		currentSol.add(102.00926099385421); currentSol.add(72.23007260111504); 

		// Stores run 15 into slot 15.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();
		
		// Run 16, slot 16.
		currentSol.add(4.476823360489947); currentSol.add(0.9001891390927586); 
		currentSol.add(0.9620035988719132); currentSol.add(0.05902727554396311); 
		currentSol.add(0.06867370743526369); currentSol.add(0.20713738568605425); currentSol.add(0.0002421215779238866);
		currentSol.add(31);  
		currentSol.add(1.512803003553806); currentSol.add(0.1); currentSol.add(500.0); 
		currentSol.add(1.495); currentSol.add(50.35); currentSol.add(4720.731); 
		currentSol.add(0.017380337103915736); currentSol.add(0.3220927189089803); 
		currentSol.add(-1.0992782152362457); currentSol.add(-0.039105807298508086); 
		currentSol.add(1.1935189145017993); currentSol.add(-0.25); currentSol.add(58.0); currentSol.add(0.0);
		currentSol.add(2.1654); currentSol.add(-1.17254); currentSol.add(369.46);
		currentSol.add(61.25127929968629); currentSol.add(63.2056139815312); currentSol.add(47.448357487778736); 
		currentSol.add(117.92262996944692); currentSol.add(31.728275402443394); currentSol.add(101.52616518498964);
		currentSol.add(57.52701409849879); currentSol.add(149.0742011420446); currentSol.add(28.03181269082886); 
		currentSol.add(52.78613587004734); currentSol.add(322.0347204660347); currentSol.add(359.89401353824513);
		currentSol.add(63.47058101349151); currentSol.add(26.948197130980102); currentSol.add(138.39722282016282);
		currentSol.add(98.02902199385943); currentSol.add(102.87615928583251); currentSol.add(140.43096819623082);
		currentSol.add(76.08606173599429); currentSol.add(125.73689150390213); currentSol.add(89.75519941468); 
		currentSol.add(95.58419082421948); currentSol.add(76.01041392083333); currentSol.add(29.60064370592683); 
		currentSol.add(57.4017098806447); currentSol.add(70.21849081811241); currentSol.add(55.1845626767388); 
		currentSol.add(178.1013136987046); currentSol.add(46.42426270943141); currentSol.add(163.85215675451877); 
		currentSol.add(75.95609017104638); currentSol.add(83.51325515375146); currentSol.add(78.48897129145206); 
		currentSol.add(98.32943842630947); currentSol.add(107.77895264243998);  
		
		// Stores run 16 into slot 16.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();
		
		// Run 17, slot 17.
		currentSol.add(4.659960190112518); currentSol.add(0.641957036077756); 
		currentSol.add(0.7564465044860027); currentSol.add(0.10456434585050411); 
		currentSol.add(0.06915251242985714); currentSol.add(0.21741111157726747); currentSol.add(0.00030895575080107954);
		currentSol.add(31);  
		currentSol.add(1.148207711704981); currentSol.add(0.1); currentSol.add(500.0); 
		currentSol.add(1.495); currentSol.add(50.35); currentSol.add(4720.731); 
		currentSol.add(0.013629095785978571); currentSol.add(0.3654078662643968); 
		currentSol.add(-0.11557064502992127); currentSol.add(-0.0912062821280973); 
		currentSol.add(2.00019948715134); currentSol.add(-0.25); currentSol.add(58.0); currentSol.add(0.0);
		currentSol.add(2.1654); currentSol.add(-1.17254); currentSol.add(369.46);
		currentSol.add(61.33699799313519); currentSol.add(65.79481538526181); currentSol.add(36.31575905062198);
		currentSol.add(98.27041851361277); currentSol.add(56.86273871477566); currentSol.add(138.93672229373146); 
		currentSol.add(103.15671765746728); currentSol.add(265.1698011785014); currentSol.add(31.738044180401253); 
		currentSol.add(55.03275457643101); currentSol.add(77.25302614567116); currentSol.add(353.85881915430673); 
		currentSol.add(37.378914433764194); currentSol.add(26.762249065429806); currentSol.add(41.69888778970163); 
		currentSol.add(47.82330485477247); currentSol.add(66.55057221862093); currentSol.add(165.1392062511635); 
		currentSol.add(67.57094850581286); currentSol.add(167.35053698842424); currentSol.add(86.02396374178937); 
		currentSol.add(105.7792954427106); currentSol.add(48.381419634393396); currentSol.add(27.84810695725024); 
		currentSol.add(71.05367668670931); currentSol.add(88.52386151908745); currentSol.add(61.764810740784846); 
		currentSol.add(180.85558827070037); currentSol.add(70.94372948405768); currentSol.add(126.42747981347378); 
		currentSol.add(55.10794687006303); currentSol.add(96.7222635285474); currentSol.add(76.91284271666716); 
		currentSol.add(95.25523376885093); currentSol.add(92.5000726050578); 

		// Stores run 17 into slot 17.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();

		// Run 18, slot 18. It repeats run 11's literals at positions 0, 1, 4 and 8 but differs at
		// other positions. Repeated entries leave main's output unchanged, because only a strictly
		// smaller or larger value replaces a running bound.
		currentSol.add(3.7512589878475637); currentSol.add(0.829342980704689); 
		currentSol.add(0.9376922326880165); currentSol.add(0.04925640747649481); 
		currentSol.add(0.0632741532407218); currentSol.add(0.22319720873497836); currentSol.add(0.0003648985821277552);
		currentSol.add(31);  
		currentSol.add(1.989210193543569); currentSol.add(0.1); currentSol.add(500.0); 
		currentSol.add(1.495); currentSol.add(50.35); currentSol.add(4720.731); 
		currentSol.add(0.01572739971385457); currentSol.add(0.2998716266625475); 
		currentSol.add(-1.115552491948344); currentSol.add(-0.06641476813941467); 
		currentSol.add(1.2538048678628586); currentSol.add(-0.25); currentSol.add(58.0); currentSol.add(0.0);
		currentSol.add(2.1654); currentSol.add(-1.17254); currentSol.add(369.46);
		currentSol.add(67.03578127588217); currentSol.add(50.07282391941088); currentSol.add(39.73581898983496);
		currentSol.add(101.55891827929135); currentSol.add(34.24446385429337); currentSol.add(101.31261726045224); 
		currentSol.add(58.88366617601143); currentSol.add(164.1123388777757); currentSol.add(26.560066270228695);
		currentSol.add(44.583735270249534); currentSol.add(362.4422183063749); currentSol.add(358.2027573635758);
		currentSol.add(67.53793143678006); currentSol.add(25.14397538320121); currentSol.add(120.25757232217128);
		currentSol.add(135.30041211905413); currentSol.add(113.83517826282065); currentSol.add(38.6073002310318);
		currentSol.add(76.40225875909239); currentSol.add(133.21927231693996); currentSol.add(96.4536175761657); 
		currentSol.add(88.91878983974924); currentSol.add(73.85802062383192); currentSol.add(36.260341216734965); 
		currentSol.add(68.73880272304451); currentSol.add(68.74423846384764); currentSol.add(64.82361400976718); 
		currentSol.add(183.8044735553137); currentSol.add(53.73244534522251); currentSol.add(169.9344029029536); 
		currentSol.add(73.49134253772738); currentSol.add(90.57015681071952); currentSol.add(106.9720453979572); 
		currentSol.add(86.61793184882256); currentSol.add(108.85099824328273); 

		// Stores run 18 into slot 18.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();	
		
		// Run 19, slot 19. Position 0 is the short literal 4.4; it is still a double literal, so
		// it boxes to Double like the longer ones around it.
		currentSol.add(4.4); currentSol.add(0.7132761317060534); 
		currentSol.add(0.6446736586941415); currentSol.add(0.08163887860442785); 
		currentSol.add(0.054479191325036154); currentSol.add(0.29023644928788184); currentSol.add(0.00038188903974427894);
		currentSol.add(31);  
		currentSol.add(1.5412614694742521); currentSol.add(0.1); currentSol.add(500.0); 
		currentSol.add(1.495); currentSol.add(50.35); currentSol.add(4720.731); 
		currentSol.add(0.01926453021974361); currentSol.add(0.27780778704742826); 
		currentSol.add(-0.18632374553568962); currentSol.add(-0.05222129699460129); 
		currentSol.add(1.672768875557782); currentSol.add(-0.25); currentSol.add(58.0); currentSol.add(0.0);
		currentSol.add(2.1654); currentSol.add(-1.17254); currentSol.add(369.46);
		currentSol.add(66.13765271773902); currentSol.add(62.01943056901655); currentSol.add(42.11889539712158);
		currentSol.add(114.9993476042866); currentSol.add(39.045248895977736); currentSol.add(112.29477479072757); 
		currentSol.add(90.86326418582141); currentSol.add(227.17491627940933); currentSol.add(37.34691505063609);
		currentSol.add(51.77893304899578); currentSol.add(65.46918925087114); currentSol.add(307.3479801144743);
		// Positions 37 to 40. The values 35.0 and 40.0 at positions 37 and 39 are written with a
		// decimal point, so they box to Double; written as 35 and 40 they would become Integer and
		// break main's cast.
		currentSol.add(35.0); currentSol.add(26.59202660705929); currentSol.add(40.0); currentSol.add(48.74004711347294);
		currentSol.add(81.40055352783303); currentSol.add(141.43093910092867); currentSol.add(50.83132493957476); 
		currentSol.add(149.77261459633922); currentSol.add(72.98858287976692); currentSol.add(103.67144400356696); 
		currentSol.add(55.141278852795864); currentSol.add(28.338402564979944); 
		currentSol.add(73.08887639294431); currentSol.add(71.35655586768824); 
		currentSol.add(68.02270688810128); currentSol.add(172.55448210441074); 
		currentSol.add(72.43446208293608); currentSol.add(147.80193571087187); 
		currentSol.add(66.22809778980859); currentSol.add(119.58395209871216); 
		currentSol.add(92.09407054567494); currentSol.add(86.76928088379755);
		currentSol.add(92.6312565491786); 

		// Stores run 19 into slot 19.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();	
		
		// Run 20, slot 20. Position 0 is 3.3376154417295534, the smallest position-0 value of all
		// runs, so minParams[0] prints it.
		currentSol.add(3.3376154417295534); currentSol.add(0.9830419118727027); 
		currentSol.add(0.9992184299660394); currentSol.add(0.08578983008475984); 
		currentSol.add(0.07377189725363964); currentSol.add(0.2629127950716422); currentSol.add(0.0003088822889561057);
		currentSol.add(31);  
		currentSol.add(1.4994259357995519); currentSol.add(0.1); currentSol.add(500.0); 
		currentSol.add(1.495); currentSol.add(50.35); currentSol.add(4720.731); 
		currentSol.add(0.022362846480546577); currentSol.add(0.20702016613879515); 
		currentSol.add(-0.8887922215648474); currentSol.add(-0.037258961827676566); 
		currentSol.add(1.4204330104477865); currentSol.add(-0.25); currentSol.add(58.0); currentSol.add(0.0);
		currentSol.add(2.1654); currentSol.add(-1.17254); currentSol.add(369.46);
		currentSol.add(80.01856712559058); currentSol.add(47.38400166486662); currentSol.add(38.38743941299268);
		currentSol.add(99.55700275897978); currentSol.add(29.548226558805162); currentSol.add(97.24438186676052); 
		currentSol.add(70.64917588571076); currentSol.add(187.70904146873076); currentSol.add(37.54163796167131); 
		currentSol.add(47.07068851278805); currentSol.add(364.68655026282215); currentSol.add(348.9242636332234);
		currentSol.add(61.42614947431143); currentSol.add(23.685634269933534); currentSol.add(131.31284520623706);
		currentSol.add(104.67571164023326); currentSol.add(97.2801417473064); currentSol.add(45.79592343039202);
		currentSol.add(66.97410114514418); currentSol.add(27.8356910170674); currentSol.add(89.89771644931561); 
		currentSol.add(81.80087186593437); currentSol.add(85.05723199225761); currentSol.add(30.195339156973795);
		currentSol.add(65.6961920920414); currentSol.add(77.78572256020279); currentSol.add(58.736379507520354);
		currentSol.add(219.0334765831044); currentSol.add(49.4033496982142); currentSol.add(154.47850936062747); 
		currentSol.add(77.49121564985478); currentSol.add(107.07830677236228); currentSol.add(81.44988788258857); 
		currentSol.add(97.80263022755551); currentSol.add(120.92719152826248);

		// Stores run 20 into slot 20.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();	
		
		// Run 21, slot 21. The next two blocks store this same sequence again into slots 22 and
		// 23, and the three after them repeat it with a single value changed each.
		currentSol.add(3.3933824109970456); currentSol.add(0.5046000620449584); 
		currentSol.add(0.8182488778251413); currentSol.add(0.0989305714288625); 
		currentSol.add(0.04081971948651433); currentSol.add(0.29182299945471557); currentSol.add(0.00048541622142940163);
		currentSol.add(31);  
		currentSol.add(1.2483313314432067); currentSol.add(0.1); currentSol.add(500.0); 
		currentSol.add(1.495); currentSol.add(50.35); currentSol.add(4720.731); 
		currentSol.add(0.02283018456883055); currentSol.add(0.2241295212616945); 
		currentSol.add(-0.16499546680523608); currentSol.add(-0.06301534324656055); 
		currentSol.add(2.106138648555749); currentSol.add(-0.25); currentSol.add(58.0); currentSol.add(0.0);
		currentSol.add(2.1654); currentSol.add(-1.17254); currentSol.add(369.46);
		currentSol.add(65.47390388192261); currentSol.add(61.20015618388876); currentSol.add(36.38746820494529);
		currentSol.add(96.94209108366134); currentSol.add(46.50125378783806); currentSol.add(122.92168474997519); 
		currentSol.add(104.15192060060983); currentSol.add(251.76329157091726); currentSol.add(37.0221353491155); 
		currentSol.add(42.56871566120993); currentSol.add(58.427037075726915); currentSol.add(328.18401928479835); 
		currentSol.add(31.897981308590285); currentSol.add(22.345726900933535); currentSol.add(41.13141310158393); 
		currentSol.add(43.34186521418389); currentSol.add(64.8589109312741); currentSol.add(130.47389683283265); 
		currentSol.add(57.32608659941681); currentSol.add(169.85819450126056); currentSol.add(34.528658214505434); 
		currentSol.add(112.0903665043223); currentSol.add(51.73308127784473); currentSol.add(23.113875804084962); 
		currentSol.add(68.28863859020258); currentSol.add(86.62132493079964); currentSol.add(56.817636605060734); 
		currentSol.add(178.43997578728792); currentSol.add(69.73766798977161); currentSol.add(141.50836343176388); 
		currentSol.add(63.53178124475614); currentSol.add(85.33343541113587); currentSol.add(86.00567937416926); 
		currentSol.add(108.89286645037818); currentSol.add(64.51500676863620); 

		// Stores run 21 into slot 21.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();	
		
		// Run 22, slot 22, value for value the same as run 21.
		currentSol.add(3.3933824109970456); currentSol.add(0.5046000620449584); 
		currentSol.add(0.8182488778251413); currentSol.add(0.0989305714288625); 
		currentSol.add(0.04081971948651433); currentSol.add(0.29182299945471557); currentSol.add(0.00048541622142940163);
		currentSol.add(31);  
		currentSol.add(1.2483313314432067); currentSol.add(0.1); currentSol.add(500.0); 
		currentSol.add(1.495); currentSol.add(50.35); currentSol.add(4720.731); 
		currentSol.add(0.02283018456883055); currentSol.add(0.2241295212616945); 
		currentSol.add(-0.16499546680523608); currentSol.add(-0.06301534324656055); 
		currentSol.add(2.106138648555749); currentSol.add(-0.25); currentSol.add(58.0); currentSol.add(0.0);
		currentSol.add(2.1654); currentSol.add(-1.17254); currentSol.add(369.46);
		currentSol.add(65.47390388192261); currentSol.add(61.20015618388876); currentSol.add(36.38746820494529);
		currentSol.add(96.94209108366134); currentSol.add(46.50125378783806); currentSol.add(122.92168474997519); 
		currentSol.add(104.15192060060983); currentSol.add(251.76329157091726); currentSol.add(37.0221353491155); 
		currentSol.add(42.56871566120993); currentSol.add(58.427037075726915); currentSol.add(328.18401928479835); 
		currentSol.add(31.897981308590285); currentSol.add(22.345726900933535); currentSol.add(41.13141310158393); 
		currentSol.add(43.34186521418389); currentSol.add(64.8589109312741); currentSol.add(130.47389683283265); 
		currentSol.add(57.32608659941681); currentSol.add(169.85819450126056); currentSol.add(34.528658214505434); 
		currentSol.add(112.0903665043223); currentSol.add(51.73308127784473); currentSol.add(23.113875804084962); 
		currentSol.add(68.28863859020258); currentSol.add(86.62132493079964); currentSol.add(56.817636605060734); 
		currentSol.add(178.43997578728792); currentSol.add(69.73766798977161); currentSol.add(141.50836343176388); 
		currentSol.add(63.53178124475614); currentSol.add(85.33343541113587); currentSol.add(86.00567937416926); 
		currentSol.add(108.89286645037818); currentSol.add(64.51500676863620); 

		// Stores run 22 into slot 22.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();	
		
		// Run 23, slot 23, again value for value the same as run 21.
		currentSol.add(3.3933824109970456); currentSol.add(0.5046000620449584); 
		currentSol.add(0.8182488778251413); currentSol.add(0.0989305714288625); 
		currentSol.add(0.04081971948651433); currentSol.add(0.29182299945471557); currentSol.add(0.00048541622142940163);
		currentSol.add(31);  
		currentSol.add(1.2483313314432067); currentSol.add(0.1); currentSol.add(500.0); 
		currentSol.add(1.495); currentSol.add(50.35); currentSol.add(4720.731); 
		currentSol.add(0.02283018456883055); currentSol.add(0.2241295212616945); 
		currentSol.add(-0.16499546680523608); currentSol.add(-0.06301534324656055); 
		currentSol.add(2.106138648555749); currentSol.add(-0.25); currentSol.add(58.0); currentSol.add(0.0);
		currentSol.add(2.1654); currentSol.add(-1.17254); currentSol.add(369.46);
		currentSol.add(65.47390388192261); currentSol.add(61.20015618388876); currentSol.add(36.38746820494529);
		currentSol.add(96.94209108366134); currentSol.add(46.50125378783806); currentSol.add(122.92168474997519); 
		currentSol.add(104.15192060060983); currentSol.add(251.76329157091726); currentSol.add(37.0221353491155); 
		currentSol.add(42.56871566120993); currentSol.add(58.427037075726915); currentSol.add(328.18401928479835); 
		currentSol.add(31.897981308590285); currentSol.add(22.345726900933535); currentSol.add(41.13141310158393); 
		currentSol.add(43.34186521418389); currentSol.add(64.8589109312741); currentSol.add(130.47389683283265); 
		currentSol.add(57.32608659941681); currentSol.add(169.85819450126056); currentSol.add(34.528658214505434); 
		currentSol.add(112.0903665043223); currentSol.add(51.73308127784473); currentSol.add(23.113875804084962); 
		currentSol.add(68.28863859020258); currentSol.add(86.62132493079964); currentSol.add(56.817636605060734); 
		currentSol.add(178.43997578728792); currentSol.add(69.73766798977161); currentSol.add(141.50836343176388); 
		currentSol.add(63.53178124475614); currentSol.add(85.33343541113587); currentSol.add(86.00567937416926); 
		currentSol.add(108.89286645037818); currentSol.add(64.51500676863620); 

		// Stores run 23 into slot 23.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();
		
		// Run 24, slot 24: the same as run 21 except for one entry further down.
		currentSol.add(3.3933824109970456); currentSol.add(0.5046000620449584); 
		currentSol.add(0.8182488778251413); currentSol.add(0.0989305714288625); 
		currentSol.add(0.04081971948651433); currentSol.add(0.29182299945471557); currentSol.add(0.00048541622142940163);
		currentSol.add(31);  
		currentSol.add(1.2483313314432067); currentSol.add(0.1); currentSol.add(500.0); 
		currentSol.add(1.495); currentSol.add(50.35); currentSol.add(4720.731); 
		currentSol.add(0.02283018456883055); currentSol.add(0.2241295212616945); 
		currentSol.add(-0.16499546680523608); currentSol.add(-0.06301534324656055); 
		currentSol.add(2.106138648555749); currentSol.add(-0.25); currentSol.add(58.0); currentSol.add(0.0);
		currentSol.add(2.1654); currentSol.add(-1.17254); currentSol.add(369.46);
		currentSol.add(65.47390388192261); currentSol.add(61.20015618388876); currentSol.add(36.38746820494529);
		currentSol.add(96.94209108366134); currentSol.add(46.50125378783806); currentSol.add(122.92168474997519); 
		currentSol.add(104.15192060060983); currentSol.add(251.76329157091726); currentSol.add(37.0221353491155); 
		currentSol.add(42.56871566120993); currentSol.add(58.427037075726915); currentSol.add(328.18401928479835); 
		currentSol.add(31.897981308590285); currentSol.add(22.345726900933535); currentSol.add(41.13141310158393); 
		currentSol.add(43.34186521418389); currentSol.add(64.8589109312741); currentSol.add(130.47389683283265); 
		currentSol.add(57.32608659941681); currentSol.add(169.85819450126056); currentSol.add(34.528658214505434); 
		currentSol.add(112.0903665043223); currentSol.add(51.73308127784473); currentSol.add(23.113875804084962); 
		// The first value here is position 49: 33.0 instead of the 68.28863859020258 that runs 21
		// to 23 hold there.
		currentSol.add(33.0); currentSol.add(86.62132493079964); currentSol.add(56.817636605060734); 
		currentSol.add(178.43997578728792); currentSol.add(69.73766798977161); currentSol.add(141.50836343176388); 
		currentSol.add(63.53178124475614); currentSol.add(85.33343541113587); currentSol.add(86.00567937416926); 
		currentSol.add(108.89286645037818); currentSol.add(64.51500676863620); 

		// Stores run 24 into slot 24.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();
		
		// Run 25, slot 25: the same as run 21 except for one entry further down.
		currentSol.add(3.3933824109970456); currentSol.add(0.5046000620449584); 
		currentSol.add(0.8182488778251413); currentSol.add(0.0989305714288625); 
		currentSol.add(0.04081971948651433); currentSol.add(0.29182299945471557); currentSol.add(0.00048541622142940163);
		currentSol.add(31);  
		currentSol.add(1.2483313314432067); currentSol.add(0.1); currentSol.add(500.0); 
		currentSol.add(1.495); currentSol.add(50.35); currentSol.add(4720.731); 
		currentSol.add(0.02283018456883055); currentSol.add(0.2241295212616945); 
		currentSol.add(-0.16499546680523608); currentSol.add(-0.06301534324656055); 
		currentSol.add(2.106138648555749); currentSol.add(-0.25); currentSol.add(58.0); currentSol.add(0.0);
		currentSol.add(2.1654); currentSol.add(-1.17254); currentSol.add(369.46);
		currentSol.add(65.47390388192261); currentSol.add(61.20015618388876); currentSol.add(36.38746820494529);
		currentSol.add(96.94209108366134); currentSol.add(46.50125378783806); currentSol.add(122.92168474997519); 
		currentSol.add(104.15192060060983); currentSol.add(251.76329157091726); currentSol.add(37.0221353491155); 
		currentSol.add(42.56871566120993); currentSol.add(58.427037075726915); currentSol.add(328.18401928479835); 
		currentSol.add(31.897981308590285); currentSol.add(22.345726900933535); currentSol.add(41.13141310158393); 
		currentSol.add(43.34186521418389); currentSol.add(64.8589109312741); currentSol.add(130.47389683283265); 
		currentSol.add(57.32608659941681); currentSol.add(169.85819450126056); currentSol.add(34.528658214505434); 
		currentSol.add(112.0903665043223); currentSol.add(51.73308127784473); currentSol.add(23.113875804084962); 
		// The second value here is position 50: 37.0 in place of 86.62132493079964.
		currentSol.add(68.28863859020258); currentSol.add(37.0); currentSol.add(56.817636605060734); 
		currentSol.add(178.43997578728792); currentSol.add(69.73766798977161); currentSol.add(141.50836343176388); 
		currentSol.add(63.53178124475614); currentSol.add(85.33343541113587); currentSol.add(86.00567937416926); 
		currentSol.add(108.89286645037818); currentSol.add(64.51500676863620); 

		// Stores run 25 into slot 25.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();
		
		// Run 26, slot 26: the same as run 21 except for one entry further down.
		currentSol.add(3.3933824109970456); currentSol.add(0.5046000620449584); 
		currentSol.add(0.8182488778251413); currentSol.add(0.0989305714288625); 
		currentSol.add(0.04081971948651433); currentSol.add(0.29182299945471557); currentSol.add(0.00048541622142940163);
		currentSol.add(31);  
		currentSol.add(1.2483313314432067); currentSol.add(0.1); currentSol.add(500.0); 
		currentSol.add(1.495); currentSol.add(50.35); currentSol.add(4720.731); 
		currentSol.add(0.02283018456883055); currentSol.add(0.2241295212616945); 
		currentSol.add(-0.16499546680523608); currentSol.add(-0.06301534324656055); 
		currentSol.add(2.106138648555749); currentSol.add(-0.25); currentSol.add(58.0); currentSol.add(0.0);
		currentSol.add(2.1654); currentSol.add(-1.17254); currentSol.add(369.46);
		currentSol.add(65.47390388192261); currentSol.add(61.20015618388876); currentSol.add(36.38746820494529);
		currentSol.add(96.94209108366134); currentSol.add(46.50125378783806); currentSol.add(122.92168474997519); 
		currentSol.add(104.15192060060983); currentSol.add(251.76329157091726); currentSol.add(37.0221353491155); 
		currentSol.add(42.56871566120993); currentSol.add(58.427037075726915); currentSol.add(328.18401928479835); 
		currentSol.add(31.897981308590285); currentSol.add(22.345726900933535); currentSol.add(41.13141310158393); 
		currentSol.add(43.34186521418389); currentSol.add(64.8589109312741); currentSol.add(130.47389683283265); 
		currentSol.add(57.32608659941681); currentSol.add(169.85819450126056); currentSol.add(34.528658214505434); 
		currentSol.add(112.0903665043223); currentSol.add(51.73308127784473); currentSol.add(23.113875804084962); 
		// The third value here is position 51: 45.0 in place of 56.817636605060734.
		currentSol.add(68.28863859020258); currentSol.add(86.62132493079964); currentSol.add(45.0); 
		currentSol.add(178.43997578728792); currentSol.add(69.73766798977161); currentSol.add(141.50836343176388); 
		currentSol.add(63.53178124475614); currentSol.add(85.33343541113587); currentSol.add(86.00567937416926); 
		currentSol.add(108.89286645037818); currentSol.add(64.51500676863620); 

		// Stores run 26 into slot 26.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();
		
		// Run 27, slot 27. The next three blocks repeat it with one value changed each. Like run
		// 19, it has 35.0 and 40.0 at positions 37 and 39, both written with decimal points.
		currentSol.add(4.526514979705402); currentSol.add(0.7132761317060534); 
		currentSol.add(0.5097159887706161); currentSol.add(0.06286143069370594); 
		currentSol.add(0.06928140539774666); currentSol.add(0.37530114950377336); currentSol.add(0.0003307811183701594);
		currentSol.add(31);  
		currentSol.add(1.5639819094820366); currentSol.add(0.1); currentSol.add(500.0); 
		currentSol.add(1.495); currentSol.add(50.35); currentSol.add(4720.731); 
		currentSol.add(0.019193364759293778); currentSol.add(0.37679365050541636); 
		currentSol.add(-0.16059253203087542); currentSol.add(-0.08984680192156896); 
		currentSol.add(1.672768875557782); currentSol.add(-0.25); currentSol.add(58.0); currentSol.add(0.0);
		currentSol.add(2.1654); currentSol.add(-1.17254); currentSol.add(369.46);
		currentSol.add(56.830087498928364); currentSol.add(72.72258847707113); currentSol.add(48.917168677067444);
		currentSol.add(107.57864745566117); currentSol.add(49.374433302444615); currentSol.add(124.66187678040372); 
		currentSol.add(102.32489486268165); currentSol.add(264.97415125128026); 
		currentSol.add(35.78616091203702); currentSol.add(51.77893304899578); 
		currentSol.add(63.247262722907394); currentSol.add(300.24357241037336); 
		currentSol.add(35.0); currentSol.add(26.59202660705929); currentSol.add(40.0); 
		currentSol.add(51.65661421885888); currentSol.add(66.51558842539755); 
		currentSol.add(164.74401734829758); currentSol.add(50.83132493957476); 
		currentSol.add(151.4131570845984); currentSol.add(36.876448468266545); 
		// Positions 46 and 47; 29.0 at position 46 is written as a double literal so that it boxes
		// to Double.
		currentSol.add(29.0); currentSol.add(23.840091138310786); 
		currentSol.add(75.46531033012687); currentSol.add(36.71932769298805); 
		currentSol.add(31.175858956260655); currentSol.add(51.508667106139825);
		// Positions 52 and 53; the second value, position 53, is the entry that run 28 replaces.
		currentSol.add(38.777083523802574); currentSol.add(85.05204655637910);
		currentSol.add(170.79869615725084); currentSol.add(66.22809778980859); 
		currentSol.add(112.41336929783384); currentSol.add(109.34020679959633); 
		currentSol.add(95.74106215179876); currentSol.add(86.01243751753316); 

		// Stores run 27 into slot 27.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();
		
		// Run 28, slot 28: run 27 with a single change at position 53.
		currentSol.add(4.526514979705402); currentSol.add(0.7132761317060534); 
		currentSol.add(0.5097159887706161); currentSol.add(0.06286143069370594); 
		currentSol.add(0.06928140539774666); currentSol.add(0.37530114950377336); currentSol.add(0.0003307811183701594);
		currentSol.add(31);  
		currentSol.add(1.5639819094820366); currentSol.add(0.1); currentSol.add(500.0); 
		currentSol.add(1.495); currentSol.add(50.35); currentSol.add(4720.731); 
		currentSol.add(0.019193364759293778); currentSol.add(0.37679365050541636); 
		currentSol.add(-0.16059253203087542); currentSol.add(-0.08984680192156896); 
		currentSol.add(1.672768875557782); currentSol.add(-0.25); currentSol.add(58.0); currentSol.add(0.0);
		currentSol.add(2.1654); currentSol.add(-1.17254); currentSol.add(369.46);
		currentSol.add(56.830087498928364); currentSol.add(72.72258847707113); currentSol.add(48.917168677067444);
		currentSol.add(107.57864745566117); currentSol.add(49.374433302444615); currentSol.add(124.66187678040372); 
		currentSol.add(102.32489486268165); currentSol.add(264.97415125128026); 
		currentSol.add(35.78616091203702); currentSol.add(51.77893304899578); 
		currentSol.add(63.247262722907394); currentSol.add(300.24357241037336); 
		currentSol.add(35.0); currentSol.add(26.59202660705929); currentSol.add(40.0); 
		currentSol.add(51.65661421885888); currentSol.add(66.51558842539755); 
		currentSol.add(164.74401734829758); currentSol.add(50.83132493957476); 
		currentSol.add(151.4131570845984); currentSol.add(36.876448468266545); 
		currentSol.add(29.0); currentSol.add(23.840091138310786); 
		currentSol.add(75.46531033012687); currentSol.add(36.71932769298805); 
		currentSol.add(31.175858956260655); currentSol.add(51.508667106139825);
		// Position 53 here is 31.00 instead of run 27's 85.05204655637910.
		currentSol.add(38.777083523802574); currentSol.add(31.00);
		currentSol.add(170.79869615725084); currentSol.add(66.22809778980859); 
		currentSol.add(112.41336929783384); currentSol.add(109.34020679959633); 
		currentSol.add(95.74106215179876); currentSol.add(86.01243751753316); 

		// Stores run 28 into slot 28.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();
		
		// Run 29, slot 29: run 27 with a single change at position 54.
		currentSol.add(4.526514979705402); currentSol.add(0.7132761317060534); 
		currentSol.add(0.5097159887706161); currentSol.add(0.06286143069370594); 
		currentSol.add(0.06928140539774666); currentSol.add(0.37530114950377336); currentSol.add(0.0003307811183701594);
		currentSol.add(31);  
		currentSol.add(1.5639819094820366); currentSol.add(0.1); currentSol.add(500.0); 
		currentSol.add(1.495); currentSol.add(50.35); currentSol.add(4720.731); 
		currentSol.add(0.019193364759293778); currentSol.add(0.37679365050541636); 
		currentSol.add(-0.16059253203087542); currentSol.add(-0.08984680192156896); 
		currentSol.add(1.672768875557782); currentSol.add(-0.25); currentSol.add(58.0); currentSol.add(0.0);
		currentSol.add(2.1654); currentSol.add(-1.17254); currentSol.add(369.46);
		currentSol.add(56.830087498928364); currentSol.add(72.72258847707113); currentSol.add(48.917168677067444);
		currentSol.add(107.57864745566117); currentSol.add(49.374433302444615); currentSol.add(124.66187678040372); 
		currentSol.add(102.32489486268165); currentSol.add(264.97415125128026); 
		currentSol.add(35.78616091203702); currentSol.add(51.77893304899578); 
		currentSol.add(63.247262722907394); currentSol.add(300.24357241037336); 
		currentSol.add(35.0); currentSol.add(26.59202660705929); currentSol.add(40.0); 
		currentSol.add(51.65661421885888); currentSol.add(66.51558842539755); 
		currentSol.add(164.74401734829758); currentSol.add(50.83132493957476); 
		currentSol.add(151.4131570845984); currentSol.add(36.876448468266545); 
		currentSol.add(29.0); currentSol.add(23.840091138310786); 
		currentSol.add(75.46531033012687); currentSol.add(36.71932769298805); 
		currentSol.add(31.175858956260655); currentSol.add(51.508667106139825);
		// 85.0520465563791 is the same double as run 27's 85.05204655637910, since a trailing zero
		// digit doesn't change a Java literal's value.
		currentSol.add(38.777083523802574); currentSol.add(85.0520465563791);
		// Position 54 is 38.00 here instead of run 27's 170.79869615725084.
		currentSol.add(38.00); currentSol.add(66.22809778980859); 
		currentSol.add(112.41336929783384); currentSol.add(109.34020679959633); 
		currentSol.add(95.74106215179876); currentSol.add(86.01243751753316); 

		// Stores run 29 into slot 29.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();
		
		// Run 30, slot 30: run 27 with a single change at position 55.
		currentSol.add(4.526514979705402); currentSol.add(0.7132761317060534); 
		currentSol.add(0.5097159887706161); currentSol.add(0.06286143069370594); 
		currentSol.add(0.06928140539774666); currentSol.add(0.37530114950377336); currentSol.add(0.0003307811183701594);
		currentSol.add(31);  
		currentSol.add(1.5639819094820366); currentSol.add(0.1); currentSol.add(500.0); 
		currentSol.add(1.495); currentSol.add(50.35); currentSol.add(4720.731); 
		currentSol.add(0.019193364759293778); currentSol.add(0.37679365050541636); 
		currentSol.add(-0.16059253203087542); currentSol.add(-0.08984680192156896); 
		currentSol.add(1.672768875557782); currentSol.add(-0.25); currentSol.add(58.0); currentSol.add(0.0);
		currentSol.add(2.1654); currentSol.add(-1.17254); currentSol.add(369.46);
		currentSol.add(56.830087498928364); currentSol.add(72.72258847707113); currentSol.add(48.917168677067444);
		currentSol.add(107.57864745566117); currentSol.add(49.374433302444615); currentSol.add(124.66187678040372); 
		currentSol.add(102.32489486268165); currentSol.add(264.97415125128026); 
		currentSol.add(35.78616091203702); currentSol.add(51.77893304899578); 
		currentSol.add(63.247262722907394); currentSol.add(300.24357241037336); 
		currentSol.add(35.0); currentSol.add(26.59202660705929); currentSol.add(40.0);
		currentSol.add(51.65661421885888); currentSol.add(66.51558842539755); 
		currentSol.add(164.74401734829758); currentSol.add(50.83132493957476); 
		currentSol.add(151.4131570845984); currentSol.add(36.876448468266545); 
		currentSol.add(29.0); currentSol.add(23.840091138310786); 
		currentSol.add(75.46531033012687); currentSol.add(36.71932769298805); 
		currentSol.add(31.175858956260655); currentSol.add(51.508667106139825);
		currentSol.add(38.777083523802574); currentSol.add(85.0520465563791);
		// Position 55 is 55.00 here instead of run 27's 66.22809778980859.
		currentSol.add(170.79869615725084); currentSol.add(55.00); 
		currentSol.add(112.41336929783384); currentSol.add(109.34020679959633); 
		currentSol.add(95.74106215179876); currentSol.add(86.01243751753316); 

		// Stores run 30 into slot 30.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();
		
		// Run 31, slot 31, written two values per line. The Integer 31 at position 7 is the second
		// add on the fourth line of this block.
		currentSol.add(3.8251062133050935); currentSol.add(0.8109259524917716);
		currentSol.add(0.587953489830849); currentSol.add(0.04947844935603583);
		currentSol.add(0.08339525143811947); currentSol.add(0.40055747973795053);
		currentSol.add(0.0003262219424853074); currentSol.add(31);
		currentSol.add(1.8441401431380435); currentSol.add(0.1);
		currentSol.add(500.0); currentSol.add(1.495); currentSol.add(50.35);
		currentSol.add(4720.731); currentSol.add(0.01589628535433273);
		currentSol.add(0.4824118769387956); currentSol.add(-0.11748936457074378);
		currentSol.add(-0.11333619213024708); currentSol.add(1.7146638757526549);
		currentSol.add(-0.25); currentSol.add(58.0); currentSol.add(0.0);
		currentSol.add(2.1654); currentSol.add(-1.17254); currentSol.add(369.46);
		// Positions 25 onward, two per line; the single value at the end of the block is position
		// 59.
		currentSol.add(65.65712411103911); currentSol.add(70.0300577349294);
		currentSol.add(54.92409189384145); currentSol.add(115.90238447076173);
		currentSol.add(55.148197664643234); currentSol.add(109.23473477748908);
		currentSol.add(83.16993306780228); currentSol.add(285.5874178603515);
		currentSol.add(29.342234074849227); currentSol.add(43.57471421117471);
		currentSol.add(52.070065824184184); currentSol.add(342.65536610724564);
		currentSol.add(38.1631484521804); currentSol.add(26.19223670239678);
		currentSol.add(43.99933274488346); currentSol.add(60.90765405542858);
		currentSol.add(63.41251959739877); currentSol.add(154.0039523985814);
		currentSol.add(55.88701084752523); currentSol.add(162.76822176879406);
		currentSol.add(39.58055547602707); currentSol.add(23.802166051611298);
		currentSol.add(20.455702984181983); currentSol.add(62.03942607356611);
		currentSol.add(35.664726276870574); currentSol.add(25.95503650377584);
		currentSol.add(56.4570255192898); currentSol.add(36.58928978038424);
		currentSol.add(28.151793277134036); currentSol.add(37.64598295138002);
		currentSol.add(59.299777897714755); currentSol.add(296.60047694323794);
		currentSol.add(321.0890221257393); currentSol.add(111.41291670132449);
		currentSol.add(74.7118175711885);
		
		// Stores run 31 into slot 31.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();
		
		// Run 32, slot 32, in the same two-per-line layout as run 31.
		currentSol.add(4.639736819828223); currentSol.add(0.9001433792042114);
		currentSol.add(0.5014334377376379); currentSol.add(0.03557529926928821);
		currentSol.add(0.10735446429335532); currentSol.add(0.5143035018214925);
		currentSol.add(0.00029688355359205366); currentSol.add(31);
		currentSol.add(1.8522469046981653); currentSol.add(0.1);
		currentSol.add(500.0); currentSol.add(1.495); currentSol.add(50.35);
		currentSol.add(4720.731); currentSol.add(0.016842017561380946);
		currentSol.add(0.6116826996528786); currentSol.add(-0.14940205549828894);
		currentSol.add(-0.14642701883399048); currentSol.add(1.4958300541761043);
		currentSol.add(-0.25); currentSol.add(58.0); currentSol.add(0.0);
		currentSol.add(2.1654); currentSol.add(-1.17254); currentSol.add(369.46);
		currentSol.add(68.17221484853998); currentSol.add(64.25164715259497);
		currentSol.add(63.32333559214173); currentSol.add(101.8610123111626);
		currentSol.add(60.425684279270556); currentSol.add(91.35176223036812);
		currentSol.add(82.47119607539813); currentSol.add(291.1602911713082);
		currentSol.add(29.409120983362964); currentSol.add(35.141064294773784);
		currentSol.add(42.79892531471106); currentSol.add(364.05898339371754);
		currentSol.add(31.43521490811027); currentSol.add(23.021244280393738);
		currentSol.add(43.755935862990626); currentSol.add(49.04990746531868);
		currentSol.add(73.18399128485882); currentSol.add(173.25147091552793);
		currentSol.add(54.395593980522804); currentSol.add(136.27996767331524);
		currentSol.add(37.44866119259847); currentSol.add(23.335141536686155);
		currentSol.add(18.93816271317428); currentSol.add(58.70636854949953);
		currentSol.add(32.18090094097828); currentSol.add(30.090665093584555);
		currentSol.add(48.20339214515076); currentSol.add(43.522075304320616);
		currentSol.add(31.720864608988375); currentSol.add(35.43191354948461);
		currentSol.add(48.24044399663542); currentSol.add(341.3536957220825);
		currentSol.add(279.69361419293386); currentSol.add(90.23216950700717);
		currentSol.add(83.41907487601489); 		
		
		// Stores run 32 into slot 32.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();
		
		// Run 33, slot 33.
		currentSol.add(4.771349975591064); currentSol.add(0.895621850842946);
		currentSol.add(0.5237736463325875); currentSol.add(0.04097216103051773);
		currentSol.add(0.10542104158742667); currentSol.add(0.5077316427361409);
		currentSol.add(0.0004022673653603426); currentSol.add(31);
		currentSol.add(1.890097830154347); currentSol.add(0.1);
		currentSol.add(500.0); currentSol.add(1.495); currentSol.add(50.35);
		currentSol.add(4720.731); currentSol.add(0.015007267701293937);
		currentSol.add(0.6116967245168323); currentSol.add(-0.1119458512050537);
		currentSol.add(-0.14650274525341508); currentSol.add(1.7149797470176167);
		currentSol.add(-0.25); currentSol.add(58.0); currentSol.add(0.0);
		currentSol.add(2.1654); currentSol.add(-1.17254); currentSol.add(369.46);
		currentSol.add(74.15759690055823); currentSol.add(69.3549817612112);
		currentSol.add(54.11449135225709); currentSol.add(96.89088351916094);
		currentSol.add(45.961736047457606); currentSol.add(118.15110360523634);
		currentSol.add(86.88280369670665); currentSol.add(281.1390296669732);
		currentSol.add(34.12427444710342); currentSol.add(46.456668332320675);
		currentSol.add(56.38449970455442); currentSol.add(320.96249967566115);
		currentSol.add(32.50435091227172); currentSol.add(28.311588455324568);
		currentSol.add(44.87252125010798); currentSol.add(51.50400349283656);
		currentSol.add(74.68561662272931); currentSol.add(174.2944112575778);
		currentSol.add(54.0647817352259); currentSol.add(143.94831719836785);
		currentSol.add(44.053598982331266); currentSol.add(21.209274319718748);
		currentSol.add(22.851260522719635); currentSol.add(50.14747870380064);
		currentSol.add(31.551393381848605); currentSol.add(22.23647545572101);
		currentSol.add(52.49413585382009); currentSol.add(36.19998171983649);
		currentSol.add(29.34123186264542); currentSol.add(40.28482431791956);
		currentSol.add(48.864749075483026); currentSol.add(321.54599647044404);
		currentSol.add(353.8423514505005); currentSol.add(292.8387748007483);
		currentSol.add(73.99238340621822);
		
		// Stores run 33 into slot 33.
		this.bestSolutions[i] = currentSol; i++; currentSol = new ArrayList<Double>();
		
		// Run 34, the last one stored.
		currentSol.add(4.366117899546161); currentSol.add(0.8200001611917225);
		currentSol.add(0.5156262659754808); currentSol.add(0.04843840918167401);
		currentSol.add(0.0893723955735522); currentSol.add(0.3370716553749757);
		currentSol.add(0.0002581793597101771); currentSol.add(31);
		currentSol.add(1.7179600713966998); currentSol.add(0.1);
		currentSol.add(500.0); currentSol.add(1.495); currentSol.add(50.35);
		currentSol.add(4720.731); currentSol.add(0.01268303455266181);
		currentSol.add(0.6225326838686973); currentSol.add(-0.13374053092058308);
		currentSol.add(-0.14374650766295144); currentSol.add(2.1790960798416417);
		currentSol.add(-0.25); currentSol.add(58.0); currentSol.add(0.0);
		currentSol.add(2.1654); currentSol.add(-1.17254); currentSol.add(369.46);
		currentSol.add(59.92912674624623); currentSol.add(66.0846749437586);
		currentSol.add(51.25370702025967); currentSol.add(110.50477633472538);
		currentSol.add(57.372661169854126); currentSol.add(100.4468950184493);
		currentSol.add(97.71404274847202); currentSol.add(318.9837256696755);
		currentSol.add(24.653843693109177); currentSol.add(44.297625498301684);
		currentSol.add(50.1910421410533); currentSol.add(353.5668384870531);
		currentSol.add(35.60338028219158); currentSol.add(29.202438226528354);
		currentSol.add(47.192102084983254); currentSol.add(63.541375309866545);
		currentSol.add(74.12756030920042); currentSol.add(169.43684307630178);
		currentSol.add(59.31539973162387); currentSol.add(178.7327168394846);
		currentSol.add(43.50352798435857); currentSol.add(25.170999976102173);
		currentSol.add(22.577111596585926); currentSol.add(59.26919473129806);
		currentSol.add(41.18794644395888); currentSol.add(26.783559358218575);
		currentSol.add(67.16370349138376); currentSol.add(38.38499354256965);
		currentSol.add(30.670638286604362); currentSol.add(37.01010773031193);
		currentSol.add(59.27258634924065); currentSol.add(260.7202420299973);
		currentSol.add(267.63427190471805); currentSol.add(292.2050375899361);
		currentSol.add(295.68463489767106);
		
		// Final store, into slot 34, with no increment and no new list, so with the default 36
		// slots slot 35 stays null. A further run needs the increment-and-replace step here, and
		// noRuns large enough for the extra slot.
		this.bestSolutions[i] = currentSol;
	}
	
	/**
	 * Prints two Java array declarations. For each of positions 0 to 59 they hold the smallest and
	 * the largest value that any readable run has at that position. The output goes to standard
	 * output; the first declaration ends with a newline and the second does not.
	 */
	public static void main(String[] args) {
		// Builds the default 36-slot table, so slot 35 is null and gets skipped below.
		BestSolutions bestSol = new BestSolutions();
		// locMin and locMax hold the current run's unboxed entry; min and max are reset per
		// position inside the loops.
		double min, max, locMin, locMax; 
		// Each bound is printed with ", " after it, so the text ends with ", };". A trailing comma
		// before the closing brace is still a valid Java array initializer.
		System.out.print("private static double[] minParams = new double[] {");
		// The bound 60 is fixed rather than taken from the lists. Every list that is scanned must
		// therefore hold at least 60 entries, or get(j) throws IndexOutOfBoundsException, and any
		// entries past position 59 are never read.
		for (int j = 0; j < 60; j++) {
			// 9999 serves as the starting minimum, and any smaller entry replaces it. This holds
			// only while every value stays below 9999; the table's values do, 4720.731 at position
			// 13 included.
			min = 9999;
			// position 7 is an Integer; run 2 is empty; unfilled runs are null
			if (j != 7) {
				for (int i = 0; i < bestSol.noRuns; i++) {
					// The index test also keeps get away from the empty list in slot 2, which
					// would throw IndexOutOfBoundsException. The null test covers slot 35, and any
					// slot beyond 34 when noRuns is larger.
					if (i == 2 || bestSol.bestSolutions[i] == null)
						continue;
					// The raw list returns Object; casting to Double and auto-unboxing to double
					// throws ClassCastException on an Integer entry, which is why position 7 is
					// left out.
					locMin = (Double) bestSol.bestSolutions[i].get(j);
					// The strict comparison means equal values from repeated runs leave min
					// unchanged. For position 0: 9999 is replaced by 7.159 from run 0, run 1's
					// 23.676 does not replace it, and the scan ends at 3.3376154417295534 from run
					// 20.
					if (locMin < min)
						min = locMin;
				}
			}
			// Uses the double's default string form, for example 9999.0 for the untouched starting
			// value at position 7 and 0.0 for position 26.
			System.out.print(min + ", ");
		}
		// Closes the first declaration; the println that follows ends its line so the second
		// declaration starts on a new one.
		System.out.print("};");
		System.out.println("");
		// Second declaration, built the same way as the first but keeping the largest value at
		// each position.
		System.out.print("private static double[] maxParams = new double[] {");
		for (int j = 0; j < 60; j++) {
			// -9999 serves as the starting maximum. The negative entries in the table, such as
			// -1.173 at position 23, stay above it, so they still replace it.
			max = -9999;
			// Position 7 is skipped for the same Integer reason as in the minimum loop.
			if (j != 7) {
				for (int i = 0; i < bestSol.noRuns; i++) {
					// As in the first loop, this skips the empty slot 2 and the null slots.
					if (i == 2 || bestSol.bestSolutions[i] == null)
						continue;
					// Same cast and unboxing as in the minimum loop; an Integer entry would throw
					// ClassCastException here too.
					locMax = (Double) bestSol.bestSolutions[i].get(j);
					// For position 22: runs 0 to 7 give 2.165 and the later runs give 2.1654, so
					// the maximum settles at 2.1654 from run 8, while the minimum loop kept 2.165
					// from run 0.
					if (locMax > max)
						max = locMax;
				}
			}
			// Prints the bound and a separator, as the first loop does, so both declarations share
			// the same format.
			System.out.print(max + ", ");
		}
		// No newline follows, so anything printed later continues on the same line.
		System.out.print("};");
	}
}
