package bmi;

/**
 * The Basic Model Interface (BMI).
 * <p/>
 * Combines the base, info, time, variable, getter, setter and grid interfaces
 * into the single interface that a model implements.
 * 
 * <ul>
    <li><code>BmiBase</code></li>
    <li>&nbsp; <code>BmiInfo</code></li>
    <li>&nbsp; <code>BmiTime</code></li>
    <li>&nbsp; <code>BmiVars</code></li>
    <li>&nbsp; <code>BmiGetter</code></li>
    <li>&nbsp; <code>BmiSetter</code></li>
    <li>&nbsp; <code>BmiGridRectilinear</code></li>
    <li>&nbsp; <code>BmiGridUniformRectilinear</code></li>
    <li>&nbsp; <code>BmiGridStructuredQuad</code></li>
    <li>&nbsp; <code>BmiGridUnstructured</code></li>
 * </ul>
 */
public interface BMI extends  BmiBase, BmiInfo, BmiTime, BmiVars, BmiGetter, BmiSetter,
							  BmiGridRectilinear,
							  BmiGridUniformRectilinear, 
							  BmiGridStructuredQuad,
							  BmiGridUnstructured {
	
}
