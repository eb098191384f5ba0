package fensaNex.application;

import java.util.List;

import fensaNex.domain.IPlant;
import fensaNex.domain.IStructuralComponent;
import fensaNex.domain.Plant_Type;
import fensaNex.infrastructure.I_M_F;

import repast.simphony.random.RandomHelper;
import repast.simphony.space.continuous.ContinuousSpace;

/**
 * Stateless: every call to coppiceTrees works only from the Environment it is given.
 */
public class Coppicer implements ICoppicer {
	
	public Coppicer(){
		
	}
	
	/**Picks Lr individuals at random (10% chance each), identifies trees 
	 *with diameter within tolerated size range and then
	 *coppices them according to the given parameters.
	 *************************************************************************************/
	public void coppiceTrees(Environment env){
		List<Agent> agents = env.getAnyAgentsAsList(PlantAgent.class);
		ContinuousSpace space = (ContinuousSpace) env.getProjection("space");	
		
		for( Agent agent : agents ){
			PlantAgent pAgent = (PlantAgent) agent;
			// Only agents whose species string equals "Laguncularia_racemosa" are candidates. Each
			// one has an independent 10% chance on every call.
			if( pAgent.getSpecies().equals("Laguncularia_racemosa") && RandomHelper.nextDouble()<0.1 ){
				
				//Get a reference to the individual and its trunk
				IPlant p = pAgent.getMyPlant();
				IStructuralComponent trunk = p.getTrunk();

				
				//Get all parameters required:
				I_M_F mf = env.getMf();
				double minCoppiceRadius_m = mf.getMinCoppiceRadius_m();
				double maxCoppiceRadius_m = mf.getMaxCoppiceRadius_m();
				double coppiceHeight_m = mf.getCoppiceHeight_m();
				double belowgroundReserveFraction = mf.getBelowgroundReserveFraction();
				double survivingMeristems_per_m = mf.getSurvivingMeristems_per_m();
				double woodDensity_Lr_t_per_m3 = mf.getWoodDensity_t_per_m3();
				
				//Compute area of Lr trunk and potential coppice stem area
				double trunkArea_m2 = Math.PI*Math.pow( p.getRbh_m(), 2.0 );
				// Splits the trunk cross-section evenly across stems. With zero stems the radius
				// becomes infinite, and with zero radius it becomes NaN; either way the bounds
				// check below fails and the tree is skipped.
				double stemArea_m2 = trunkArea_m2 / trunk.getStems();
				
				//Compute the radius of a single stem:
				double singleStemRadius_m = Math.sqrt( stemArea_m2/Math.PI );
				
				//If the single stem radius is within the min max bounds, coppice, else skip
				if( singleStemRadius_m >= minCoppiceRadius_m && singleStemRadius_m <= maxCoppiceRadius_m ){
					
					//How many stems will survive the coppice
					int survivingMeristems = (int)(survivingMeristems_per_m * coppiceHeight_m * trunk.getStems());
	
					//Set specimen stems to number of meristems left after coppice and
					//thus kill the rest of the meristems
					trunk.setStems(survivingMeristems);
					
					//If we have more than one stem, set the tree to Shrub
					if( trunk.getStems() > 1 ){
						// With one stem or none, the plant and trunk types are left as they were.
						p.setType( Plant_Type.SHRUB );
						trunk.setType( Plant_Type.SHRUB );
					}
					
					//The tree will now not try to reproduce
					p.getBelowgroundField().setLocked(true);
					
					//Get dbh
					double dbh_cm = p.dbh_cm();
					
					double belowgroundMass_kg = 0;
					
					// Moot option for allometries
					int option = 2;
					
					//Moot option to compute the belowground allocation from a root/shoot ratio (1) or directly from wood density and dbh (2).
					if( option == 1 ){
						
						double rootShootRatio = 0.4264;
						double abovegroundMass_kg = 0.102 * Math.pow( dbh_cm, 2.5 );
						belowgroundMass_kg = abovegroundMass_kg * rootShootRatio;
	
					}else{
						//How much wood will we have belowground?
						belowgroundMass_kg = 0.196 * Math.pow( woodDensity_Lr_t_per_m3, 0.899 ) * Math.pow( dbh_cm, 2.22 );
					}
					
					//How many of the belowground mass will we have as storage?
					double belowgroundReserves_kg = belowgroundMass_kg * belowgroundReserveFraction;

					//Invert Mass = 0.102 * Dbh^2.5 to get the dbh the reserves correspond to
					double logDbh_cm = ( Math.log10(belowgroundReserves_kg) - Math.log10(0.102) ) / 2.5;
					
					// Example: 10.2 kg of reserves gives (log10(10.2) - log10(0.102)) / 2.5 = 0.8,
					// so dbh = 10^0.8, about 6.31 cm. Zero reserves give log10(0) = -Infinity and
					// a dbh of 0.
					dbh_cm = Math.pow( 10.0, logDbh_cm );
					
					// Dividing by 200 turns a diameter in cm into a radius in m, e.g. 20 cm
					// becomes 0.1 m. The prior radius is set first, from the dbh before the new
					// radius is written.
					p.setRbhPrior_m( p.dbh_cm() / 200 );
					p.setRbh_m( dbh_cm / 200 );
	
				}
			}
		}
	}
}
