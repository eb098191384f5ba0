// Stand-in for Repast Simphony (not the real library): the sweeper a batch file describes (unused: one run only).
package repast.simphony.parameter;

public class ParameterTreeSweeper {
}
