package fensaNex.infrastructure;

import java.util.HashMap;

/** Provides method to convert Strings to parameters of type HashMap<String, Double>*/
public final class ParameterConverter{
	/** Private constructor to prevent instantiation*/
	private ParameterConverter(){
		// no implementation
	}
	/** Method to convert String to a HashMap<String, Double>.
	 * @param	paramsAsStrg	String to be converted to  HashMap<String, Double> in the form: Name1 Val1 Name2 Val2 , space in between is mandatory and works as a separator
	 * @return	HashMap containing the parameter
	 * */
	public static HashMap<String, Double> convert(String paramsAsStrg) {
		//the return is a map containing name and values
		HashMap<String, Double> params = new HashMap<String, Double>(); 
		int index = 0;
		//this will be set in the loop below
		String param;
		// as long as a value is followed by a further blank
		while (true) {
			// Input must read "Name1 Val1 ... NameN ValN" with single blanks and no trailing
			// blank. For example, "a 1.5 b 2" gives {a=1.5, b=2.0}. Input without any blank makes
			// substring throw.
			index = paramsAsStrg.indexOf(" ");
			param = paramsAsStrg.substring(0, index);
			paramsAsStrg = paramsAsStrg.substring(index + 1, paramsAsStrg.length());
			index = paramsAsStrg.indexOf(" ");
			// No blank after the value means it is the last one, and it is parsed after the loop.
			// A repeated name keeps its later value.
			if (index == -1) {
				break;
			}
			String valAsStrg = paramsAsStrg.substring(0, index);
			Double valPar = Double.valueOf(valAsStrg); //auto conversion to double
			paramsAsStrg = paramsAsStrg.substring(index + 1, paramsAsStrg.length());			
			params.put(param, valPar);			
		}
		//the last value (without a following blank) is handled here
		Double valPar = Double.valueOf(paramsAsStrg); //auto conversion to double
		//and save it
		params.put(param, valPar);			
		return params;
	}
}
