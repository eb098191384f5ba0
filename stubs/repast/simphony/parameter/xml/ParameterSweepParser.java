// Stand-in for Repast Simphony (not the real library): reads the constant parameters of a batch parameter file.
package repast.simphony.parameter.xml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import repast.simphony.parameter.ParameterTreeSweeper;
import repast.simphony.parameter.Parameters;
import repast.simphony.util.collections.Pair;

public class ParameterSweepParser {

	private final URL url;

	public ParameterSweepParser(URL url) {
		this.url = url;
	}

	/**
	 * Reads every {@code <parameter name=".." type="constant" constant_type=".." value=".."/>}
	 * element, nested ones included, in document order.
	 */
	public Pair<Parameters, ParameterTreeSweeper> parse() throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		Document document;
		try (InputStream in = url.openStream()) {
			document = builder.parse(in, url.toString());
		}
		Parameters params = new Parameters();
		NodeList elements = document.getElementsByTagName("parameter");
		for (int i = 0; i < elements.getLength(); i++) {
			Element element = (Element) elements.item(i);
			String name = element.getAttribute("name");
			String type = element.getAttribute("type");
			// Only constant parameters are read in this stub; any other type stops the parse,
			// unlike Repast Simphony, whose files may also sweep numbers and lists.
			if (!type.equals("constant"))
				throw new SAXException("Parameter " + name + ": only type=\"constant\" is supported, not \"" + type + "\"");
			params.setValue(name, toValue(name, element.getAttribute("constant_type"), element.getAttribute("value")));
		}
		// The sweeper is always empty here and drives no sweep.
		return new Pair<Parameters, ParameterTreeSweeper>(params, new ParameterTreeSweeper());
	}

	private static Object toValue(String name, String constantType, String value) throws SAXException {
		try {
			switch (constantType) {
			case "int":
				return Integer.valueOf(value.trim());
			case "long":
				return Long.valueOf(value.trim());
			case "float":
				return Float.valueOf(value.trim());
			case "double":
				return Double.valueOf(value.trim());
			case "boolean":
				return Boolean.valueOf(value.trim());
			case "string":
				return value;
			default:
				throw new SAXException("Parameter " + name + ": unknown constant_type \"" + constantType + "\"");
			}
		} catch (NumberFormatException e) {
			throw new SAXException("Parameter " + name + ": bad " + constantType + " value \"" + value + "\"", e);
		}
	}
}
