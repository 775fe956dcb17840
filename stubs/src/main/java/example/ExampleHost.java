/* The start: an example of the host's part. The host, the network management system that loads
 * the plug-in, can't be had here; this program loads the plug-in as the host does and runs every
 * job against a machine of the WMI stand-in, printing each result.
 *   arguments: host user password [url token]; the host names the machine file. */
package example;

import com.veraxsystems.eNetworkManagementSystem.core.dto.CounterTemplateDTO;
import com.veraxsystems.eNetworkManagementSystem.core.dto.DeviceDTO;
import com.veraxsystems.eNetworkManagementSystem.core.dto.ManagedObjectDTO;
import com.veraxsystems.eNetworkManagementSystem.core.dto.ManagedObjectSpecificDataDTO;
import com.veraxsystems.eNetworkManagementSystem.core.dto.ProbingObjectParameterDefinitionDTO;
import com.veraxsystems.eNetworkManagementSystem.core.service.ModuleService;
import com.veraxsystems.eNetworkManagementSystem.enums.CounterCategoryEnum;
import com.veraxsystems.eNetworkManagementSystem.enums.SensorCategoryEnum;
import com.veraxsystems.eNetworkManagementSystem.module.MemoryCoreModule;
import com.veraxsystems.eNetworkManagementSystem.probing.SelfDescribing;
import com.veraxsystems.eNetworkManagementSystem.probing.counter.CounterProbingModule;
import com.veraxsystems.eNetworkManagementSystem.probing.sensor.SensorProbingModule;

import fenberen.bss.enetworkmanagementsystem.modules.NETFramework;
import fenberen.bss.enetworkmanagementsystem.modules.action.OpenWebpageForDotNETVersion;
import fenberen.bss.enetworkmanagementsystem.modules.counter.NETFrameworkCounter;
import fenberen.bss.enetworkmanagementsystem.modules.sensor.NETFrameworkSensor;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ExampleHost {
	public static void main(String[] args) {
		// Fewer than three arguments prints the usage line and exits before any logging or plug-in
		// setup.
		if (args.length < 3) {
			System.out.println("usage: host user password [url token]");
			return;
		}
		// The url and token are taken from the arguments only when both are given: with exactly
		// four arguments, args[3] is ignored and both defaults hold. The token is the text marking
		// where the version goes in the page address.
		String url = args.length > 4 ? args[3] : "https://msdn.microsoft.com/en-us/library/system.gc(v=vs%VERSION%).aspx";
		String token = args.length > 4 ? args[4] : "%VERSION%";
		// Sends log4j output to the console. The WARN level keeps the errors and warnings that
		// WMIUtils logs for failed queries and sessions, and silences lower levels.
		BasicConfigurator.configure();
		Logger.getRootLogger().setLevel(Level.WARN);

		// load the plug-in, as the host does, with its core
		NETFramework.pluginInitialize();
		MemoryCoreModule core = new MemoryCoreModule();
		NETFramework plugin = new NETFramework(core, null, null);
		System.out.println("plug-in: " + plugin.getPluginName() + ", device class " + plugin.getDeviceClass() + ", device type "
				+ plugin.getDeviceType() + ", jar " + plugin.getJarFile());
		SensorProbingModule sensor = plugin.getSensorManager().get(SensorCategoryEnum.MODULE_SPECIFIC_SENSORS.getToken(), NETFrameworkSensor.getName());
		CounterProbingModule counter = plugin.getCounterManager().get(CounterCategoryEnum.APPLICATION_COUNTERS.getToken(), NETFrameworkCounter.getName());
		System.out.println("registered: sensor " + sensor.getClass().getName() + ", counter " + counter.getClass().getName());

		// the managed object's settings, filled in and stored in the core under id 1
		Collection<ManagedObjectSpecificDataDTO> settings = plugin.getMoSpecificData();
		Map<String, Object> login = new HashMap<String, Object>();
		login.put("host", args[0]);
		login.put("user", args[1]);
		login.put("password", args[2]);
		for (ManagedObjectSpecificDataDTO setting : settings) {
			// Each setting takes its value from the login map by its code. A code other than host,
			// user or password gets null.
			setting.setValue((String) login.get(setting.getCode()));
			System.out.println("setting " + setting.getDataOrder() + " " + setting.getName() + " (" + setting.getCode() + ") = "
					+ (setting.isDisplayAsPassword() ? "***" : setting.getValue()));
		}
		// Id 1 must match the managed object below and the 1L passed to every probe. The core
		// gives an empty collection for any id it has not stored.
		core.storeManagedApplicationSpecificParameters(1L, settings);
		ManagedObjectDTO mo = new ManagedObjectDTO(1L, plugin.getDeviceType());

		// the connection test and the property load
		System.out.println("connection test: " + plugin.testConnection(settings));
		for (Object row : plugin.loadManagedObjectPropertiesData(mo)) {
			// Each row is cast to Object[], so a row of any other type would throw a
			// ClassCastException.
			System.out.println("property " + Arrays.deepToString((Object[]) row));
		}

		// every template, probed through the registered counter
		Collection<CounterTemplateDTO> templates = plugin.getDeviceCounterTemplatesV2();
		System.out.println(templates.size() + " device templates, common templates " + plugin.getCommonCounterTemplatesV2());
		for (CounterTemplateDTO template : templates) {
			// The template's map is copied so the login added next does not change the template
			// itself. Login entries replace any template parameter of the same name.
			Map<String, Object> params = new HashMap<String, Object>(template.getParams());
			params.putAll(login);
			try {
				// Each template gets its own try, so one failing probe does not stop the rest;
				// Throwable is caught because probeStatistics declares it.
				System.out.println("counter " + template.getName() + " (" + template.getCounterType() + ") = " + counter.probeStatistics(new DeviceDTO(), 1L, params, 5000));
			} catch (Throwable t) {
				System.out.println("counter " + template.getName() + ": error " + t.getMessage());
			}
		}

		// the probes' definitions, then the sensor probed with its definition's defaults on _Global_
		SelfDescribing counterDefinition = (SelfDescribing) counter;
		SelfDescribing sensorDefinition = (SelfDescribing) sensor;
		for (ProbingObjectParameterDefinitionDTO param : counterDefinition.getDefinition("en", 1L, args[0], true).getParameters()) {
			System.out.println("counter parameter " + param.getName() + " = " + param.getDefaultValue());
		}
		Map<String, Object> sensorParams = new HashMap<String, Object>();
		for (ProbingObjectParameterDefinitionDTO param : sensorDefinition.getDefinition("en", 1L, args[0], true).getParameters()) {
			System.out.println("sensor parameter " + param.getName() + " = " + param.getDefaultValue());
			sensorParams.put(param.getName(), param.getDefaultValue());
		}
		System.out.println("validateParam(host, \"\") = " + counterDefinition.validateParam("host", ""));
		sensorParams.putAll(login);
		sensorParams.put("applicationName", "_Global_");
		try {
			// The two flags pass discoveryLaunch false and acquireSingleSample true.
			System.out.println("sensor: " + sensor.probe(new DeviceDTO(), 1L, sensorParams, 5000, false, true) + " ms");
		} catch (Exception e) {
			System.out.println("sensor: error " + e.getMessage());
		}

		// the web page action and device discovery
		try {
			// Only RuntimeException is caught here, which covers VxGeneralException.
			System.out.println("web page: " + new OpenWebpageForDotNETVersion(new ModuleService(plugin)).openWebpageForDotNETVersion(url, token, mo));
		} catch (RuntimeException e) {
			System.out.println("web page: error " + e.getMessage());
		}
		System.out.println("discovered: " + plugin.discoverDevice(args[0]).getDeviceType());
		// Called last, once every job above has run.
		NETFramework.pluginFinalize();
	}
}
