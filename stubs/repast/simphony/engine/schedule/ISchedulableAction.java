// Stand-in for Repast Simphony (not the real library): the handle of an action placed on a schedule.
package repast.simphony.engine.schedule;

public interface ISchedulableAction {
}
