/*
 * Shared setup for the plug-in tests. Before each test it points the WMI helper at a fresh
 * temporary folder, writes machine win1 with two instances of each of the memory and exceptions
 * classes and two products, and builds the plug-in on an in-memory core. The helpers write further
 * machine files, fill the plug-in's declared settings, store them in the core under id 1, and pair
 * the property load's queries with their parameter lists. They also fetch the counter and sensor
 * the plug-in registered. Every helper goes through the plugin field, so it works only after
 * startHost has run.
 */
package fenberen.bss.enetworkmanagementsystem.modules;

import com.veraxsystems.eNetworkManagementSystem.core.dto.ManagedObjectDTO;
import com.veraxsystems.eNetworkManagementSystem.core.dto.ManagedObjectSpecificDataDTO;
import com.veraxsystems.eNetworkManagementSystem.core.utils.WMIUtils;
import com.veraxsystems.eNetworkManagementSystem.enums.CounterCategoryEnum;
import com.veraxsystems.eNetworkManagementSystem.enums.SensorCategoryEnum;
import com.veraxsystems.eNetworkManagementSystem.module.MemoryCoreModule;

import fenberen.bss.enetworkmanagementsystem.modules.counter.NETFrameworkCounter;
import fenberen.bss.enetworkmanagementsystem.modules.sensor.NETFrameworkSensor;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** The host's part, as the example host does it, with machine files in a temporary folder. */
public abstract class HostFixture {
	protected static final String MEMORY = "Win32_PerfFormattedData_NETFramework_NETCLRMemory";
	protected static final String EXCEPTIONS = "Win32_PerfFormattedData_NETFramework_NETCLRExceptions";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * The same core is handed to the plug-in and later receives the stored settings, so the
	 * plug-in reads back what store writes.
	 */
	protected final MemoryCoreModule core = new MemoryCoreModule();
	protected NETFramework plugin;

	@Before
	public void startHost() throws IOException {
		// getWbemServices reads this property on every call to find machine files, so it must be
		// set before any connection; unset, the default stubs/machines folder is used.
		System.setProperty(WMIUtils.MACHINES_PROPERTY, folder.getRoot().getPath());
		// Lines before the first bracketed header set the login, and each header starts a new
		// object, so A and B become two instances of each class. B's exceptions value n/a serves
		// the probe tests as a non-numeric reading.
		machine("win1", "user = admin", "password = secret",
				"[" + MEMORY + "]", "Name = A", "AllocatedBytesPersec = 10",
				"[" + MEMORY + "]", "Name = B", "AllocatedBytesPersec = 20",
				"[" + EXCEPTIONS + "]", "Name = A", "NumberofExcepsThrown = 0",
				"[" + EXCEPTIONS + "]", "Name = B", "NumberofExcepsThrown = n/a",
				"[Win32_Product]", "Name = Microsoft .NET Framework 4.8", "Version = 4.8.03761",
				"[Win32_Product]", "Name = Microsoft Visual C++ 2015", "Version = 14.0.24215");
		plugin = new NETFramework(core, null, null);
	}

	@After
	public void stopHost() {
		// Cleared so that the property no longer names the temporary folder, which is removed
		// after the test.
		System.clearProperty(WMIUtils.MACHINES_PROPERTY);
	}

	protected void machine(String host, String... lines) throws IOException {
		// The file is named after the host setting, and each argument becomes one line. Writing
		// the same host again replaces that machine.
		Files.write(folder.getRoot().toPath().resolve(host), Arrays.asList(lines));
	}

	/** The plug-in's settings with the values filled in. */
	protected Collection<ManagedObjectSpecificDataDTO> settings(String host, String user, String password) {
		Map<String, String> values = new HashMap<String, String>();
		values.put("host", host);
		values.put("user", user);
		values.put("password", password);
		// Each declared setting takes its value by code, and a code missing from values is set to
		// null.
		Collection<ManagedObjectSpecificDataDTO> settings = plugin.getMoSpecificData();
		for (ManagedObjectSpecificDataDTO setting : settings) {
			setting.setValue(values.get(setting.getCode()));
		}
		return settings;
	}

	/** Stores the settings in the core under id 1; the managed object of this plug-in's type. */
	protected ManagedObjectDTO store(String host, String user, String password) {
		// The plug-in later reads these settings back from the core by the object's id. So the
		// returned object carries id 1 and the plug-in's device type, which ModuleService routes
		// on.
		core.storeManagedApplicationSpecificParameters(1L, settings(host, user, password));
		return new ManagedObjectDTO(1L, plugin.getDeviceType());
	}

	/** The property load's groups as setQueryAndParams pairs them: each queried class, in order, with its params (label first). */
	protected Map<String, String[]> queriedClasses() {
		ArrayList<String> wmiQuery = new ArrayList<String>();
		ArrayList<String[]> wmiParams = new ArrayList<String[]>();
		plugin.setQueryAndParams(wmiQuery, new ArrayList<String>(), wmiParams);
		Map<String, String[]> groups = new LinkedHashMap<String, String[]>();
		for (int i = 0; i < wmiQuery.size(); i++) {
			// Each query has the form SELECT ... FROM class, so the fourth space-separated token
			// is the class; SELECT * FROM Win32_Product gives Win32_Product. Query order is kept,
			// and a class queried twice would keep only its last params.
			groups.put(wmiQuery.get(i).split(" ")[3], wmiParams.get(i));
		}
		return groups;
	}

	protected NETFrameworkCounter counter() {
		// Looks up the counter registered under the application-counters category by the counter's
		// own name; sensor below does the same for module-specific sensors.
		return (NETFrameworkCounter) plugin.getCounterManager().get(CounterCategoryEnum.APPLICATION_COUNTERS.getToken(), NETFrameworkCounter.getName());
	}

	protected NETFrameworkSensor sensor() {
		return (NETFrameworkSensor) plugin.getSensorManager().get(SensorCategoryEnum.MODULE_SPECIFIC_SENSORS.getToken(), NETFrameworkSensor.getName());
	}

	/**
	 * Probe parameters always aim at win1, the machine that startHost writes.
	 */
	protected static Map<String, Object> probeParams(String user, String password, String applicationName, String query) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("host", "win1");
		params.put("user", user);
		params.put("password", password);
		params.put("applicationName", applicationName);
		params.put("query", query);
		return params;
	}
}
