/*
 * Moves each plant's belowground intensity field toward the richest nearby cell of the "gridEnv"
 * grid. Starting from the plant's shifted position rounded to a cell, it reads the SimpleAgent
 * values in that cell and its neighbours and keeps the highest. When that cell differs from the
 * start and lies closer than R/1.5, the field shifts by R/3 toward it, wrapped by the space's
 * borders, and the plant's shifted-below position and the field's location are updated together.
 */
package fensaNex.application;

import java.util.Iterator;
import java.util.List;

import fensaNex.domain.IPlant;

import org.jogamp.vecmath.Vector2d;

import repast.simphony.query.space.grid.GridCell;
import repast.simphony.query.space.grid.GridCellNgh;
import repast.simphony.random.RandomHelper;
import repast.simphony.space.continuous.ContinuousSpace;
import repast.simphony.space.continuous.NdPoint;
import repast.simphony.space.continuous.PointTranslator;
import repast.simphony.space.grid.Grid;
import repast.simphony.space.grid.GridPoint;
import repast.simphony.util.SimUtilities;

public class RootShifter implements IRootShifter {

	@Override
	public void shiftRoots(Environment env) {
		List<Agent> agents = env.getAnyAgentsAsList(PlantAgent.class);
		ContinuousSpace space = (ContinuousSpace) env.getProjection("space");
		Grid<Object> grid = (Grid<Object>) env.getProjection("gridEnv");

		for (Agent agent : agents) {

			PlantAgent pAgent = (PlantAgent) agent;
			IPlant plant = pAgent.getMyPlant();

			double oldPosX = plant.getShiftedPosX();
			double oldPosY = plant.getShiftedPosY();
			NdPoint oldPoint = new NdPoint(new double[]{oldPosX, oldPosY});

			double rdPosX = Math.round(oldPosX);
			double rdPosY = Math.round(oldPosY);
			GridPoint pt = new GridPoint((int) rdPosX, (int) rdPosY);

			GridCellNgh<SimpleAgent> nghCreator = new GridCellNgh<SimpleAgent>(grid, pt,
					SimpleAgent.class, new int[] { 1, 1 });
			List<GridCell<SimpleAgent>> gridCells = nghCreator.getNeighborhood(true);
			// Shuffling first, combined with the strict > test below, makes ties between equal
			// maxima fall to a random cell.
			SimUtilities.shuffle(gridCells, RandomHelper.getUniform());

			// Only values above zero count, so if no cell has one, the best cell stays the start
			// cell and nothing moves.
			double maxVal = -0.0;
			int maxX = (int) rdPosX;
			int maxY = (int) rdPosY;

			for (GridCell<SimpleAgent> cell : gridCells) {
				Iterator<SimpleAgent> iter = cell.items().iterator();
				while(iter.hasNext()){
					SimpleAgent sAgent = iter.next();
					double newVal = sAgent.getVal();
					if(newVal > maxVal){
						maxVal = newVal;
						maxX = cell.getPoint().getX();
						maxY = cell.getPoint().getY();
					}
				}
			}
			
			// limit shift distance
			NdPoint newPoint = new NdPoint(new double[]{maxX, maxY});
			
			// Distance runs from the unrounded point to the cell. With R = 3, start (3.2, 4.0) and
			// best cell (4, 5), the distance 1.28 is below 2, so the field moves 1 toward it.
			double sqDistance = space.getDistanceSq(oldPoint, newPoint);
			double distance = Math.sqrt(sqDistance);
			double radius = plant.getBelowgroundField().getM_R();
			double maxDistance = radius / 1.5;
			
			if (!(rdPosX == maxX && rdPosY == maxY) && (distance < maxDistance)) {
				// find translation vector
				Vector2d newVec = new Vector2d(space.getDisplacement(oldPoint, newPoint));
				newVec.normalize();
				double forwardShift = radius/3.0;
				newVec.scale(forwardShift);
				
				// wrap into space
				double[] newWrappedCoord = new double[2];
				PointTranslator translator = space.getPointTranslator();
				translator.translate(oldPoint, newWrappedCoord, new double[]{newVec.x, newVec.y});
				
				// move below ground intensity field
				plant.setShiftedBelowPosX(newWrappedCoord[0]);
				plant.setShiftedBelowPosY(newWrappedCoord[1]);
				plant.getBelowgroundField().updateLocation(newWrappedCoord[0],
						newWrappedCoord[1], env.getMf().getGroundLevel());

			}

		} // END FOR AGENTS

	}

}
