/*
 * Probes the plug-in's counter and sensor against win1 from HostFixture. The counter returns the
 * selected property's text for the instance named by applicationName, and it rejects a missing
 * instance or non-numeric text. The sensor compares that text with an expected result and returns
 * elapsed milliseconds on a match.
 */
package fenberen.bss.enetworkmanagementsystem.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.veraxsystems.eNetworkManagementSystem.core.dto.DeviceDTO;
import com.veraxsystems.eNetworkManagementSystem.core.exception.VxGeneralException;

import java.util.Map;

import org.junit.Test;

public class ProbeTest extends HostFixture {
	private static final String ALLOCATED = "SELECT AllocatedBytesPersec FROM " + MEMORY;
	private static final String THROWN = "SELECT NumberofExcepsThrown FROM " + EXCEPTIONS;

	private String probeCounter(String applicationName, String query) throws Throwable {
		return counter().probeStatistics(new DeviceDTO(), 1L, probeParams("admin", "secret", applicationName, query), 1000);
	}

	private Float probeSensor(String applicationName, String expectedResult) throws Exception {
		Map<String, Object> params = probeParams("admin", "secret", applicationName, THROWN);
		params.put("expectedResult", expectedResult);
		return sensor().probe(new DeviceDTO(), 1L, params, 1000, false, true);
	}

	@Test
	public void counterReadsTheValueOfTheNamedApplication() throws Throwable {
		assertEquals("20", probeCounter("B", ALLOCATED));
	}

	@Test
	public void counterRejectsAnUnknownApplicationAndANonNumericValue() throws Throwable {
		// Each case is an instance, a query and the text the error quotes. Instance Z does not
		// exist, so null is quoted; B's thrown count is n/a.
		for (String[] probe : new String[][] { { "Z", ALLOCATED, "null" }, { "B", THROWN, "n/a" } }) {
			try {
				probeCounter(probe[0], probe[1]);
				fail("no error for " + probe[0]);
			} catch (VxGeneralException e) {
				assertEquals("Numeric value expected: " + probe[2], e.getMessage());
			}
		}
	}

	@Test
	public void sensorGivesTheElapsedMillisecondsWhenTheResultMatches() throws Exception {
		// A's NumberofExcepsThrown is 0, which matches the expected 0, so the elapsed time comes
		// back and must be at least one millisecond.
		assertTrue(probeSensor("A", "0") >= 1);
	}

	@Test
	public void sensorReportsAMismatch() throws Exception {
		try {
			// The comparison is on text, so 0.0 does not match the stored 0 even though the
			// numbers are equal.
			probeSensor("A", "0.0");
			fail();
		} catch (VxGeneralException e) {
			assertEquals("Query result mismatch, expected: 0.0, got: 0", e.getMessage());
		}
	}
}
