// Stand-in for Repast Simphony (not the real library): typed model parameters by name.
package repast.simphony.parameter;

import java.util.LinkedHashMap;
import java.util.Map;

public class Parameters {

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public Parameters() {
	}

	/** The value of that name, or null if unknown. */
	public Object getValue(String name) {
		return values.get(name);
	}

	/** Adds or replaces the value of that name. */
	public void setValue(String name, Object value) {
		values.put(name, value);
	}

	/** The value as a string, or null if unknown. */
	public String getValueAsString(String name) {
		Object value = values.get(name);
		return value == null ? null : value.toString();
	}
}
