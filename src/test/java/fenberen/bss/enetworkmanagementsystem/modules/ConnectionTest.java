/*
 * Checks the plug-in's connection test against machine files. A good login gives the success text.
 * A wrong password or a host with no machine file gives the failure prefix followed by the WMI
 * error. It also checks how a user name with a domain part is handled, and that the property load
 * reports only the user part of such a name.
 */
package fenberen.bss.enetworkmanagementsystem.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ConnectionTest extends HostFixture {
	/**
	 * Every failure starts with this prefix and the WMI error message follows it, so the tests
	 * compare only the start of the text.
	 */
	private static final String FAILED = "Connection verification failed for .NET Framework. Could not connect to the WMI service: ";

	@Test
	public void verifiesAGoodLogin() {
		assertEquals("Connection was successfully verified.", plugin.testConnection(settings("win1", "admin", "secret")));
	}

	@Test
	public void reportsWhyAWrongPasswordOrAnUnknownMachineFails() {
		String wrongPassword = plugin.testConnection(settings("win1", "admin", "wrong"));
		assertTrue(wrongPassword, wrongPassword.startsWith(FAILED + "Logon failure"));
		String unknownMachine = plugin.testConnection(settings("win9", "admin", "secret"));
		assertTrue(unknownMachine, unknownMachine.startsWith(FAILED + "Unknown machine win9"));
	}

	@Test
	public void aDomainUserIsSplitAndAPlainUserTakesTheHostAsItsDomain() throws Exception {
		machine("corp1", "domain = CORP", "user = admin", "password = secret");
		assertEquals("Connection was successfully verified.", plugin.testConnection(settings("corp1", "CORP\\admin", "secret")));
		// Without a domain part the login's domain is not CORP, so the machine file's domain check
		// rejects it. ws1 below passes because its domain equals the host name, compared without
		// regard to case.
		assertTrue(plugin.testConnection(settings("corp1", "admin", "secret")).startsWith(FAILED));
		machine("ws1", "domain = WS1", "user = admin", "password = secret");
		assertEquals("Connection was successfully verified.", plugin.testConnection(settings("ws1", "admin", "secret")));

		List<?> userRow = null;
		for (Object row : plugin.loadManagedObjectPropertiesData(store("corp1", "CORP\\admin", "secret"))) {
			// Each row is an Object array. The user row is the one whose first three slots are
			// general, empty and user, and its fourth slot must hold admin without the CORP
			// prefix.
			if (Arrays.asList((Object[]) row).subList(0, 3).equals(Arrays.asList("general", "", "user"))) {
				userRow = Arrays.asList((Object[]) row);
			}
		}
		assertEquals(Arrays.asList("general", "", "user", "admin"), userRow);
	}
}
