/*
 * Draws Weibull-distributed numbers through Colt's Distributions, using the generator that
 * RandomHelper supplies; main prints sample draws.
 */
package fensaNex.infrastructure;

import cern.jet.random.Distributions;
import cern.jet.random.engine.RandomEngine;

import repast.simphony.random.RandomHelper;

public class WeibullHelper extends RandomHelper{
 
  public static double getNextWeibull (double alpha, double beta){   // returns weibull distributed number 
    
    // Draws come from the same generator as other RandomHelper calls, so they share its sequence.
    RandomEngine engine = getGenerator();
    return Distributions.nextWeibull(alpha, beta, engine);
  }
  
  public static void main (String[] args){     // prints sample draws
      
      for (int i = 0; i < 500; i++){      
          double val = 0.001 + getNextWeibull(1.5,0.005);         
          System.out.println(val);        
      }
                      
  }
}
