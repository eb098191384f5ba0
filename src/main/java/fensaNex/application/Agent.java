/*
 * Base for schedulable agents: each one books a repeating call to remove, and remove takes dead
 * agents out of the context. Removal depends on the subclass: a belowground agent also drops its
 * network edge and the aboveground agent at that edge's target, and a plant agent drops its
 * actions and prints each result.
 */
package fensaNex.application;

import java.util.ArrayList;
import java.util.List;

import fensaNex.infrastructure.II_M_FFactory;
import fensaNex.infrastructure.I_M_F;
import fensaNex.infrastructure.I_M_FFactory;

import repast.simphony.engine.environment.RunEnvironment;
import repast.simphony.engine.schedule.ISchedulableAction;
import repast.simphony.engine.schedule.ISchedule;
import repast.simphony.engine.schedule.ScheduleParameters;
import repast.simphony.parameter.Parameters;
import repast.simphony.space.graph.Network;
import repast.simphony.space.graph.RepastEdge;
import repast.simphony.util.ContextUtils;

public abstract class Agent implements IPlantComponentAgent {

	/**
	 * Holds every action this agent put on the schedule, so it can be cancelled when the agent is
	 * removed.
	 */
	protected List<ISchedulableAction> actions = new ArrayList<ISchedulableAction>();


	public Agent() {
		II_M_FFactory f = new I_M_FFactory();
		Parameters p = RunEnvironment.getInstance().getParameters();
		// Builds the model parameters from the run parameters to read the time step in years.
		I_M_F mf = f.createI_M_F(p);
		double dT = mf.getdT_yrs();
		ISchedule schedule = RunEnvironment.getInstance().getCurrentSchedule();
		// First call at 1e-8, then every dT, at priority 2.
		ScheduleParameters params = ScheduleParameters.createRepeating(10e-9, dT, 2);
		// ("Methoden-String" ist hier wichtig!)
		ISchedulableAction removing = schedule.schedule(params, this, "remove", new Object[0]);
		actions.add(removing);
	}


	public void remove() {
		Environment envContext = (Environment) ContextUtils.getContext(this);
		
		// If component is dead and belongs to belowgroundEnv.:
		if (this.getComponent().isDead() && this instanceof BelowgroundFieldAgent && envContext != null) {

			BelowgroundFieldAgent belowgroundFieldAgent = (BelowgroundFieldAgent) this;
			
				// Remove myEdge and edge's target (= corresponding IntensityFieldAgent)
				RepastEdge<Object> edge = belowgroundFieldAgent.getMyEdge();
				
				// Assumes the edge target is the paired aboveground agent; both agents lose their
				// actions and leave the context.
				IntensityFieldAgent abovegroundFieldAgent = (IntensityFieldAgent) edge.getTarget();
				@SuppressWarnings("unchecked")
				Network <Object> net = (Network<Object>) envContext.getProjection("displacementNetwork");
				net.removeEdge(edge);
				abovegroundFieldAgent.removeActions();
				removeActions();
				envContext.remove(abovegroundFieldAgent);
				envContext.remove(this);
		}
		
		
		// If agent belongs to IField but not to aboveground, IField = L_L_DF or disturbance > agent must be surplus:
		if (this.getComponent().isDead() && !(this instanceof IntensityFieldAgent
				|| this instanceof PlantAgent) && envContext != null) {

			removeActions();
			envContext.remove(this);
		}			
		
		// If agent belongs to I_M_F (PlantAgent):
		if (this.getComponent().isDead() && this instanceof PlantAgent && envContext != null) {
			ISchedule schedule = RunEnvironment.getInstance().getCurrentSchedule();
			for (ISchedulableAction action : actions) {
				boolean result = schedule.removeAction(action);
				System.out.println("RemoveAction: " + result);
				}	
			envContext.remove(this);
			return;
		}
	}

	/** Takes this agent's scheduled actions out of the schedule. */
	protected void removeActions() {
		ISchedule schedule = RunEnvironment.getInstance().getCurrentSchedule();
		for (ISchedulableAction action : actions) {
			schedule.removeAction(action);
		}
	}
}
