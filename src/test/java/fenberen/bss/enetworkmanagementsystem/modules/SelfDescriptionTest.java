/*
 * Checks the definitions that the counter and sensor give of themselves: parameter order,
 * defaults, and the instance list read with the settings stored under id 1. It also checks
 * validateParam, which names the host parameter when its value is empty or null.
 */
package fenberen.bss.enetworkmanagementsystem.modules;

import static org.junit.Assert.assertEquals;

import com.veraxsystems.eNetworkManagementSystem.core.dto.ProbingObjectParameterDefinitionDTO;
import com.veraxsystems.eNetworkManagementSystem.probing.SelfDescribing;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class SelfDescriptionTest extends HostFixture {

	private static Map<String, String> defaults(SelfDescribing probe) {
		Map<String, String> defaults = new LinkedHashMap<String, String>();
		// Only name and default value are kept, in definition order.
		for (ProbingObjectParameterDefinitionDTO param : probe.getDefinition("en", 1L, "win1", true).getParameters()) {
			defaults.put(param.getName(), param.getDefaultValue());
		}
		return defaults;
	}

	@Test
	public void definitionsListTheInstancesReadWithTheStoredSettings() {
		store("win1", "admin", "secret");
		Map<String, String> counter = defaults(counter());
		assertEquals("[host, user, password, applicationName, query]", counter.keySet().toString());
		assertEquals("%IP%", counter.get("host"));
		// win1's instances A and B, joined by a semicolon.
		assertEquals("A;B", counter.get("applicationName"));
		Map<String, String> sensor = defaults(sensor());
		assertEquals("A;B", sensor.get("applicationName"));
		assertEquals("SELECT NumberofExcepsThrown FROM " + EXCEPTIONS, sensor.get("query"));
		assertEquals("0", sensor.get("expectedResult"));

		// This replaces the settings under id 1. With the login failing, the definitions still
		// come back, listing no instances.
		store("win1", "admin", "wrong");
		assertEquals("", defaults(counter()).get("applicationName"));
		assertEquals("", defaults(sensor()).get("applicationName"));
	}

	@Test
	public void validateParamNamesAnEmptyHost() {
		for (SelfDescribing probe : new SelfDescribing[] { counter(), sensor() }) {
			assertEquals("host", probe.validateParam("host", ""));
			assertEquals("host", probe.validateParam("host", null));
			assertEquals("", probe.validateParam("host", "win1"));
			// For user, a value gives the text of "user".hashCode() rather than the empty string.
			assertEquals(String.valueOf("user".hashCode()), probe.validateParam("user", "admin"));
		}
	}
}
