/*
 * Checks the rows the property load gives for a stored managed object. Each Object array becomes a
 * list: label, property and value for class data, then the version row and the general rows for
 * host, user, password and framework version. A failed login yields one error row in place of all
 * class data.
 */
package fenberen.bss.enetworkmanagementsystem.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class PropertyLoadTest extends HostFixture {

	private List<List<Object>> load(String host, String user, String password) {
		List<List<Object>> rows = new ArrayList<List<Object>>();
		for (Object row : plugin.loadManagedObjectPropertiesData(store(host, user, password))) {
			// Each Object array becomes a list so that whole rows can be compared with equals.
			rows.add(Arrays.asList((Object[]) row));
		}
		return rows;
	}

	private static List<Object> row(Object... slots) {
		return Arrays.asList(slots);
	}

	@Test
	public void loadsEveryPropertyOfEveryInstanceThenTheVersionsAndTheGeneralRows() {
		List<List<Object>> rows = load("win1", "admin", "secret");
		// two exceptions instances of 1 + 5 rows, two memory instances of 1 + 22, one .NET product, four closing rows
		assertEquals(2 * 6 + 2 * 23 + 1 + 4, rows.size());
		assertTrue(rows.contains(row("NETCLRExceptions", "NumberofExcepsThrown", "0")));
		assertTrue(rows.contains(row("NETCLRMemory", "AllocatedBytesPersec", "20")));
		// The last five rows come in this fixed order after all class rows. win1's Visual C++
		// product gives no NETVersions row, only the .NET product does.
		assertEquals(Arrays.asList(row("NETVersions", "Version", "4.8.03761"), row("general", "", "host", "win1"), row("general", "", "user", "admin"),
				row("general", "", "pass", "secret"), row("framework", "version", ".100.", "")), rows.subList(rows.size() - 5, rows.size()));
	}

	@Test
	public void aFailedConnectionGivesTheErrorRowThenTheGeneralRows() {
		List<List<Object>> rows = load("win1", "admin", "wrong");
		// On a logon failure no class rows are added, so the error row plus the four general rows
		// make five, and the general rows still carry the settings.
		assertEquals(5, rows.size());
		assertEquals(row("error", "", "wmi", "***ERROR=CONNECTION***"), rows.get(0));
		assertEquals(row("general", "", "host", "win1"), rows.get(1));
	}

	@Test
	public void eachClassValuesArriveUnderItsOwnLabel() throws Exception {
		// Builds a machine with one object per queried class, then proves that each value arrives
		// under its own class's label.
		Map<String, String[]> groups = queriedClasses();
		// a machine with one object of each queried class, whose properties hold "class.property"
		List<String> lines = new ArrayList<String>(Arrays.asList("user = admin", "password = secret"));
		int expectedRows = 0;
		for (Map.Entry<String, String[]> group : groups.entrySet()) {
			String className = group.getKey();
			lines.add("[" + className + "]");
			// The product object is named as a .NET product, as win1's is, because only that
			// product gave a row in the full load.
			if (className.equals("Win32_Product")) {
				lines.add("Name = Microsoft .NET Framework 4.8");
			}
			String[] params = group.getValue();
			// Index 0 holds the label, so properties start at 1. Each value is class.property,
			// e.g. Win32_PerfFormattedData_NETFramework_NETCLRMemory.AllocatedBytesPersec.
			for (int p = 1; p < params.length; p++) {
				lines.add(params[p] + " = " + className + "." + params[p]);
			}
			expectedRows += params.length - 1;
		}
		machine("labels", lines.toArray(new String[0]));

		List<List<Object>> rows = load("labels", "admin", "secret");
		assertEquals(14, groups.size());
		// 14 classes are queried, each with one object, so there is one row per property plus the
		// four general rows; the Win32_Product rows carry the NETVersions label.
		assertEquals(expectedRows + 4, rows.size());
		for (List<Object> row : rows.subList(0, expectedRows)) {
			String value = (String) row.get(2);
			String className = value.substring(0, value.indexOf('.'));
			assertEquals(className + "." + row.get(1), value);
			// The text before a value's first dot names the class it came from. The label must be
			// that class's suffix after an underscore, e.g. NETCLRMemory for the NETCLRMemory
			// class, with NETVersions as the one exception, for Win32_Product.
			assertTrue(row.toString(), className.endsWith("_" + row.get(0)) || row.get(0).equals("NETVersions") && className.equals("Win32_Product"));
		}
	}
}
