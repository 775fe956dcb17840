/*
 * Monitors the .NET runtime and related Windows performance classes on a remote host through WMI,
 * as a plug-in inside the management framework. Construction registers one sensor and one counter
 * type with the inherited managers. getMoSpecificData offers three settings whose codes are host,
 * user and password, and both loadManagedObjectPropertiesData and testConnection read settings
 * back by those same codes. To load properties, setQueryAndParams fills parallel lists of WQL
 * queries and property-name arrays, WMIUtils runs them, and the saveAttribute overloads append
 * four-slot rows to one shared result list. getDeviceCounterTemplatesV2 builds one counter
 * template per performance property, and testConnection only opens and then releases a DCOM/WMI
 * session.
 */
package fenberen.bss.enetworkmanagementsystem.modules;

import com.veraxsystems.eNetworkManagementSystem.core.counter.common.CounterHelper;
import com.veraxsystems.eNetworkManagementSystem.core.dto.CounterTemplateDTO;
import com.veraxsystems.eNetworkManagementSystem.core.dto.ManagedObjectDTO;
import com.veraxsystems.eNetworkManagementSystem.core.dto.ManagedObjectSpecificDataDTO;
import com.veraxsystems.eNetworkManagementSystem.core.utils.WMIUtils;
import com.veraxsystems.eNetworkManagementSystem.enums.CounterCategoryEnum;
import com.veraxsystems.eNetworkManagementSystem.enums.SensorCategoryEnum;
import com.veraxsystems.eNetworkManagementSystem.module.CounterTemplateProvider;
import com.veraxsystems.eNetworkManagementSystem.module.ICoreModule;
import com.veraxsystems.eNetworkManagementSystem.module.IPluginApplication;
import com.veraxsystems.eNetworkManagementSystem.module.MoSpecificDataAware;
import com.veraxsystems.eNetworkManagementSystem.module.Plugin;
import com.veraxsystems.eNetworkManagementSystem.module.PluginConnectionTestProvider;
import com.veraxsystems.eNetworkManagementSystem.utils.RawSqlSupport;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.jinterop.dcom.common.JIException;
import org.jinterop.dcom.core.JISession;
import org.jinterop.dcom.impls.automation.IJIDispatch;

import fenberen.bss.enetworkmanagementsystem.modules.counter.NETFrameworkCounter;
import fenberen.bss.enetworkmanagementsystem.modules.sensor.NETFrameworkSensor;

/**
 * The annotation sets both its MySQL and Oracle flags to true, and no code in this class reads
 * them. The class declares no instance fields of its own, only static constants. Instances
 * therefore differ only in the core reference and the manager state they inherit from Plugin, plus
 * the sensor and counter objects each constructor registers.
 */
@RawSqlSupport(MySQL = true, Oracle = true)
public class NETFramework extends Plugin implements IPluginApplication, CounterTemplateProvider, MoSpecificDataAware, PluginConnectionTestProvider{

	/**
	 * Fixed at 0. If instances are serialized, this explicit value replaces the UID Java would
	 * otherwise compute from the class members, so adding or removing members does not by itself
	 * change the serialized identity.
	 */
	private static final long serialVersionUID = 0;
	/**
	 * One static logger shared by all instances. Every log line in this class goes through it,
	 * from the info lines around sensor and counter registration to the warnings raised while
	 * releasing WMI handles in testConnection.
	 */
	private static final Logger logger = Logger.getLogger(NETFramework.class);

	//GENERAL Plugin settings
	public static final String MODULE_CLASS = NETFramework.class.getName();
	/**
	 * For this class getSimpleName yields NETFramework, while MODULE_CLASS above holds the
	 * package-qualified name. getDeviceType returns the simple name and getDeviceClass the
	 * qualified one. The three-argument constructor builds four asset file names by appending
	 * suffixes to the simple name, so renaming the class changes all of these together.
	 */
	public static final String MODULE_CLASS_NAME = NETFramework.class.getSimpleName();
	/**
	 * getJarFile returns this unchanged. Unlike the two names above, it is a literal, so it does
	 * not follow a rename of the class.
	 */
	public static final String MODULE_FILE = "netframework-module.jar";
	/**
	 * MODULE_NAME and MODULE_DESCRIPTION hold the same text. The three-argument constructor passes
	 * them, in that order, as the first two arguments to Plugin, so editing one leaves the other
	 * as it was.
	 */
	public static final String MODULE_NAME = ".NET Framework";
	public static final String MODULE_DESCRIPTION = ".NET Framework";

	/**
	 * This form runs Plugin's no-argument constructor, so no name, description, asset file names
	 * or core reference are passed up. It still registers the same sensor and counter as the
	 * three-argument form. discoverDevice does not use this form, because that path passes on the
	 * core reference.
	 */
	public NETFramework(){
		initializeSensors();
		initializeCounters();
	}

	/**
	 * Plug-in constructor
	 */
	public NETFramework(ICoreModule coreReference, 
			@SuppressWarnings("rawtypes") Class localActionResponseDTO, 
			@SuppressWarnings("rawtypes") Class deviceDTO) {

		// With MODULE_CLASS_NAME equal to NETFramework, the four derived names are
		// NETFrameworkPlugin.swf, NETFrameworkPluginLocale.swf, NETFramework.png and
		// NETFramework-small.png. The two Class parameters of this constructor are never read,
		// which is why discoverDevice can pass null for both.
		super(MODULE_NAME, MODULE_DESCRIPTION, MODULE_CLASS_NAME + "Plugin.swf", MODULE_CLASS_NAME + "PluginLocale.swf", 
				MODULE_CLASS_NAME + ".png", MODULE_CLASS_NAME + "-small.png", coreReference);

		// Registration runs only after super(...) has finished, as Java requires, so the inherited
		// sensorManager and counterManager have already passed through Plugin's constructor. In
		// both constructors sensors are added before counters.
		initializeSensors();
		initializeCounters();
	}

	/**
	 * Static lifecycle hook that does no setup and always reports success.
	 */
	public static boolean pluginInitialize(){
		return true;
	}

	/**
	 * Always returns true and releases nothing. The only session this class opens itself, in
	 * testConnection, is released before that method returns.
	 */
	public static boolean pluginFinalize(){
		return true;
	}

	@Override
	public String getDeviceClass() {
		// Returns the package-qualified class name, unlike getDeviceType, which returns the simple
		// name.
		return MODULE_CLASS;
	}

	@Override
	public String getDeviceType() {
		// The device type is the simple class name, NETFramework.
		return MODULE_CLASS_NAME;
	}

	@Override
	public String getJarFile() {
		// Returns the literal jar name from MODULE_FILE.
		return MODULE_FILE;
	}

	/**
	 * Discovery does no probing: ipAddress is ignored, and the same kind of instance is built for
	 * any address, sharing this instance's core reference. The new instance registers its own
	 * sensor and counter in its constructor. The host it will later query comes from the stored
	 * host setting, not from this argument.
	 */
	@Override
	public NETFramework discoverDevice(String ipAddress) {
		return new NETFramework(this.getCoreReference(), null, null);
	}

	/**
	 * Initialize additional module sensors in sub classes overriding
	 * this method.
	 */
	public void initializeSensors(){
		// Both constructors call this method, so an override in a subclass runs before that
		// subclass's own field initializers and constructor body have executed. An override must
		// therefore not depend on subclass fields. A log line is written before and after
		// registration, so if add throws, only the first line appears.
		logger.info("Sensor initialization for: " + this.getPluginName());
		// Registers a new NETFrameworkSensor under the module-specific sensor category, keyed by
		// the name the sensor class reports. Each plug-in instance therefore gets its own sensor
		// object.
		sensorManager.add(SensorCategoryEnum.MODULE_SPECIFIC_SENSORS.getToken(), new NETFrameworkSensor(), NETFrameworkSensor.getName());
		logger.info("Sensor initialization for: " + this.getPluginName() + " done.");
	}

	/**
	 * Initialize additional module counters in sub classes overriding
	 * this method.
	 */
	public void initializeCounters(){
		// Like initializeSensors, this runs from both constructors, with the same ordering
		// constraint for overrides, and wraps the registration in two log lines.
		logger.info("Counter initialization for: " + this.getPluginName());
		// Registers a new NETFrameworkCounter under the application counter category. Its key,
		// NETFrameworkCounter.getName(), is the same value getDeviceCounterTemplatesV2 uses as
		// counterType, so every template built there names the counter type registered here.
		counterManager.add(CounterCategoryEnum.APPLICATION_COUNTERS.getToken(), new NETFrameworkCounter(), NETFrameworkCounter.getName());
		logger.info("Counter initialization for: " + this.getPluginName() + " done.");
	}

	@Override
	public Collection<ManagedObjectSpecificDataDTO> getMoSpecificData() {
		// Builds the three settings in a fresh list on every call. Their codes are the keys that
		// the loops in loadManagedObjectPropertiesData and testConnection match exactly. A code
		// changed here must change in both loops too; otherwise the stored value is skipped and
		// the empty default is used instead.
		Collection<ManagedObjectSpecificDataDTO> result = new ArrayList<ManagedObjectSpecificDataDTO>();
		ManagedObjectSpecificDataDTO param;
		param = new ManagedObjectSpecificDataDTO();
		// dataOrder runs 1, 2, 3 in the order the settings are added. A setting placed between two
		// of them needs the later numbers moved up.
		param.setDataOrder(1);
		param.setName("Host");
		param.setCode("host");
		// The host starts as the literal token %IP%, and this class never replaces that token
		// itself. Whatever value ends up stored under host is what loadManagedObjectPropertiesData
		// and testConnection pass to WMIUtils.
		param.setValue("%IP%");
		result.add(param);
		param = new ManagedObjectSpecificDataDTO();
		param.setDataOrder(2);
		param.setName("User");
		param.setCode("user");
		// User starts empty. Both readers split a value of the form DOMAIN\name at its first
		// backslash. Without a backslash, the host value doubles as the domain.
		param.setValue("");
		result.add(param);
		param = new ManagedObjectSpecificDataDTO();
		param.setDataOrder(3);
		param.setName("Password");
		param.setCode("password");
		param.setValue("");
		// Only the password setting is flagged for masked display. Its default is empty, like the
		// user's.
		param.setDisplayAsPassword(true);
		result.add(param);
		return result;
	}

	/**
	 * Appends fourteen WQL queries to wmiQuery and, for each one, one array from
	 * WMIUtils.getParams to wmiParams, so entry i of one list pairs with entry i of the other.
	 * Nothing is cleared first: entries already in the lists stay ahead of these fourteen.
	 * loadManagedObjectPropertiesData passes three new empty lists.
	 */
	public void setQueryAndParams(ArrayList<String> wmiQuery,
			ArrayList<String> paramsList, ArrayList<String[]> wmiParams) {


		// Every group follows one pattern: the query, then a label naming the class, then Name,
		// then the property names, then one getParams call. When a group changes, its query class
		// and its property names must still describe the same WMI class.
		wmiQuery.add("SELECT * FROM Win32_PerfFormattedData_NETFramework_NETCLRSecurity");
		paramsList.add("NETCLRSecurity");
		paramsList.add("Name");
		paramsList.add("NumberLinkTimeChecks");
		paramsList.add("PercentTimeinRTchecks");
		paramsList.add("StackWalkDepth");
		paramsList.add("TotalRuntimeChecks");
		// paramsList is never cleared between groups, so it keeps growing. This first call
		// receives six names, the label NETCLRSecurity through TotalRuntimeChecks. The remoting
		// call receives fifteen: these six plus its own label, Name and seven properties.
		wmiParams.add(WMIUtils.getParams(paramsList));
		wmiQuery.add("SELECT * FROM Win32_PerfFormattedData_NETFramework_NETCLRRemoting");
		paramsList.add("NETCLRRemoting");
		paramsList.add("Name");
		paramsList.add("Channels");
		paramsList.add("ContextBoundClassesLoaded");
		paramsList.add("ContextBoundObjectsAllocPersec");
		paramsList.add("ContextProxies");
		paramsList.add("Contexts");
		paramsList.add("RemoteCallsPersec");
		paramsList.add("TotalRemoteCalls");
		// At this call paramsList holds 15 names. The exception group raises it to 22, and the
		// interop group to 27.
		wmiParams.add(WMIUtils.getParams(paramsList));
		wmiQuery.add("SELECT * FROM Win32_PerfFormattedData_NETFramework_NETCLRExceptions");
		paramsList.add("NETCLRExceptions");
		paramsList.add("Name");
		paramsList.add("NumberofExcepsThrown");
		paramsList.add("NumberofExcepsThrownPersec");
		paramsList.add("NumberofFiltersPersec");
		paramsList.add("NumberofFinallysPersec");
		paramsList.add("ThrowToCatchDepthPersec");
		wmiParams.add(WMIUtils.getParams(paramsList));
		wmiQuery.add("SELECT * FROM Win32_PerfFormattedData_NETFramework_NETCLRInterop");
		paramsList.add("NETCLRInterop");
		paramsList.add("Name");
		paramsList.add("NumberofCCWs");
		paramsList.add("Numberofmarshalling");
		paramsList.add("NumberofStubs");
		wmiParams.add(WMIUtils.getParams(paramsList));
		// The memory group is the longest, with twenty-two properties, and each of them also has
		// its own counter template in getDeviceCounterTemplatesV2.
		wmiQuery.add("SELECT * FROM Win32_PerfFormattedData_NETFramework_NETCLRMemory");
		paramsList.add("NETCLRMemory");
		paramsList.add("Name");
		paramsList.add("AllocatedBytesPersec");
		paramsList.add("FinalizationSurvivors");
		paramsList.add("Gen0heapsize");
		paramsList.add("Gen0PromotedBytesPerSec");
		paramsList.add("Gen1heapsize");
		paramsList.add("Gen1PromotedBytesPerSec");
		paramsList.add("Gen2heapsize");
		paramsList.add("LargeObjectHeapsize");
		paramsList.add("NumberBytesinallHeaps");
		paramsList.add("NumberGCHandles");
		paramsList.add("NumberGen0Collections");
		paramsList.add("NumberGen1Collections");
		paramsList.add("NumberGen2Collections");
		paramsList.add("NumberInducedGC");
		paramsList.add("NumberofPinnedObjects");
		paramsList.add("NumberofSinkBlocksinuse");
		paramsList.add("NumberTotalcommittedBytes");
		paramsList.add("NumberTotalreservedBytes");
		paramsList.add("PercentTimeinGC");
		paramsList.add("PromotedFinalizationMemoryfromGen0");
		paramsList.add("PromotedMemoryfromGen0");
		paramsList.add("PromotedMemoryfromGen1");
		// With the memory label, Name and twenty-two properties added, the list passed here holds
		// 51 names.
		wmiParams.add(WMIUtils.getParams(paramsList));
		// The Oracle and SQL Server provider groups list the same fourteen property names in the
		// same order. Only the WMI class and the label differ, so the two lists must be edited
		// together to stay in step. Each group adds sixteen names, bringing the running total to
		// 67 and then 83.
		wmiQuery.add("SELECT * FROM Win32_PerfFormattedData_NETDataProviderforOracle_NETDataProviderforOracle");
		paramsList.add("NETDataProviderforOracle");
		paramsList.add("Name");
		paramsList.add("HardConnectsPerSecond");
		paramsList.add("HardDisconnectsPerSecond");
		paramsList.add("NumberOfActiveConnectionPoolGroups");
		paramsList.add("NumberOfActiveConnectionPools");
		paramsList.add("NumberOfActiveConnections");
		paramsList.add("NumberOfFreeConnections");
		paramsList.add("NumberOfInactiveConnectionPoolGroups");
		paramsList.add("NumberOfInactiveConnectionPools");
		paramsList.add("NumberOfNonPooledConnections");
		paramsList.add("NumberOfPooledConnections");
		paramsList.add("NumberOfReclaimedConnections");
		paramsList.add("NumberOfStasisConnections");
		paramsList.add("SoftConnectsPerSecond");
		paramsList.add("SoftDisconnectsPerSecond");
		wmiParams.add(WMIUtils.getParams(paramsList));
		wmiQuery.add("SELECT * FROM Win32_PerfFormattedData_NETDataProviderforSqlServer_NETDataProviderforSqlServer");
		paramsList.add("NETDataProviderforSqlServer");
		paramsList.add("Name");
		paramsList.add("HardConnectsPerSecond");
		paramsList.add("HardDisconnectsPerSecond");
		paramsList.add("NumberOfActiveConnectionPoolGroups");
		paramsList.add("NumberOfActiveConnectionPools");
		paramsList.add("NumberOfActiveConnections");
		paramsList.add("NumberOfFreeConnections");
		paramsList.add("NumberOfInactiveConnectionPoolGroups");
		paramsList.add("NumberOfInactiveConnectionPools");
		paramsList.add("NumberOfNonPooledConnections");
		paramsList.add("NumberOfPooledConnections");
		paramsList.add("NumberOfReclaimedConnections");
		paramsList.add("NumberOfStasisConnections");
		paramsList.add("SoftConnectsPerSecond");
		paramsList.add("SoftDisconnectsPerSecond");
		wmiParams.add(WMIUtils.getParams(paramsList));
		// This class lists the same five byte, datagram and connection properties as the
		// NETCLRNetworking group further down, plus six HttpWebRequest properties. Only those six
		// have counter templates for this class.
		wmiQuery.add("SELECT * FROM Win32_PerfFormattedData_NETCLRNetworking4000_NETCLRNetworking4000");
		paramsList.add("NETCLRNetworking4000");
		paramsList.add("Name");
		paramsList.add("BytesReceived");
		paramsList.add("BytesSent");
		paramsList.add("ConnectionsEstablished");
		paramsList.add("DatagramsReceived");
		paramsList.add("DatagramsSent");
		paramsList.add("HttpWebRequestsAbortedPerSec");
		paramsList.add("HttpWebRequestsAverageLifetime");
		paramsList.add("HttpWebRequestsAverageQueueTime");
		paramsList.add("HttpWebRequestsCreatedPerSec");
		paramsList.add("HttpWebRequestsFailedPerSec");
		paramsList.add("HttpWebRequestsQueuedPerSec");
		// Thirteen names are added here, the label, Name and eleven properties, so the running
		// total reaches 96. Loading, memory cache and JIT then raise it to 112, 120 and 128.
		wmiParams.add(WMIUtils.getParams(paramsList));
		wmiQuery.add("SELECT * FROM Win32_PerfFormattedData_NETFramework_NETCLRLoading");
		paramsList.add("NETCLRLoading");
		paramsList.add("Name");
		paramsList.add("BytesinLoaderHeap");
		paramsList.add("Currentappdomains");
		paramsList.add("CurrentAssemblies");
		paramsList.add("CurrentClassesLoaded");
		paramsList.add("Rateofappdomains");
		paramsList.add("Rateofappdomainsunloaded");
		paramsList.add("RateofAssemblies");
		paramsList.add("RateofClassesLoaded");
		paramsList.add("RateofLoadFailures");
		paramsList.add("TotalAppdomains");
		paramsList.add("Totalappdomainsunloaded");
		paramsList.add("TotalAssemblies");
		paramsList.add("TotalClassesLoaded");
		paramsList.add("TotalNumberofLoadFailures");
		wmiParams.add(WMIUtils.getParams(paramsList));
		wmiQuery.add("SELECT * FROM Win32_PerfFormattedData_NETMemoryCache40_NETMemoryCache40");
		paramsList.add("NETMemoryCache40");
		paramsList.add("Name");
		paramsList.add("CacheEntries");
		paramsList.add("CacheHitRatio");
		paramsList.add("CacheHits");
		paramsList.add("CacheMisses");
		paramsList.add("CacheTrims");
		paramsList.add("CacheTurnoverRate");
		wmiParams.add(WMIUtils.getParams(paramsList));
		wmiQuery.add("SELECT * FROM Win32_PerfFormattedData_NETFramework_NETCLRJit");
		paramsList.add("NETCLRJit");
		paramsList.add("Name");
		paramsList.add("ILBytesJittedPersec");
		paramsList.add("NumberofILBytesJitted");
		paramsList.add("NumberofMethodsJitted");
		paramsList.add("PercentTimeinJit");
		paramsList.add("StandardJitFailures");
		paramsList.add("TotalNumberofILBytesJitted");
		wmiParams.add(WMIUtils.getParams(paramsList));
		// This class has five properties whose names all recur in the NETCLRNetworking4000 group
		// above. The counter templates for bytes, datagrams and connections query this class
		// rather than that one. Its seven names bring the running total to 135.
		wmiQuery.add("SELECT * FROM Win32_PerfFormattedData_NETCLRNetworking_NETCLRNetworking");
		paramsList.add("NETCLRNetworking");
		paramsList.add("Name");
		paramsList.add("BytesReceived");
		paramsList.add("BytesSent");
		paramsList.add("ConnectionsEstablished");
		paramsList.add("DatagramsReceived");
		paramsList.add("DatagramsSent");
		wmiParams.add(WMIUtils.getParams(paramsList));
		wmiQuery.add("SELECT * FROM Win32_PerfFormattedData_NETFramework_NETCLRLocksAndThreads");
		paramsList.add("NETCLRLocksAndThreads");
		paramsList.add("Name");
		paramsList.add("ContentionRatePersec");
		paramsList.add("CurrentQueueLength");
		paramsList.add("NumberofcurrentlogicalThreads");
		paramsList.add("NumberofcurrentphysicalThreads");
		paramsList.add("Numberofcurrentrecognizedthreads");
		paramsList.add("Numberoftotalrecognizedthreads");
		paramsList.add("QueueLengthPeak");
		paramsList.add("QueueLengthPersec");
		paramsList.add("rateofrecognizedthreadsPersec");
		paramsList.add("TotalNumberofContentions");
		// The locks and threads group adds twelve names, so this call receives 147.
		wmiParams.add(WMIUtils.getParams(paramsList));
		
		// Unlike the others, this last query reads installed products rather than a performance
		// class. It selects Win32_Product rows whose Name starts with Microsoft .NET Framework,
		// using the WQL LIKE wildcard % and double quotes around the pattern. Its group lists only
		// the Version property, under the label NETVersions.
		wmiQuery.add("select * from Win32_Product where Name like \"Microsoft .NET Framework%\"");
		paramsList.add("NETVersions");
		paramsList.add("Version");
		// This last call receives all 149 names. After it, wmiQuery holds fourteen queries and
		// wmiParams fourteen arrays, paired by position.
		wmiParams.add(WMIUtils.getParams(paramsList));


	}

	/**
	 * Reads the stored settings for managedObject, runs every query from setQueryAndParams over
	 * WMI, and returns a list of property rows. Unless the try block below fails, the list ends
	 * with the host, user and password rows and the framework row. A WMI count of -1 first adds a
	 * connection error row ahead of them.
	 */
	@Override
	public Collection<Object> loadManagedObjectPropertiesData(ManagedObjectDTO managedObject) {

		// Start and end are logged at info level. An exception thrown out of the WMI call below is
		// not caught in this method, so in that case only this first line appears.
		logger.info("Load " + MODULE_CLASS_NAME + " module properties Data");

		// One sink for the whole call: it is passed into the WMI call and into every saveAttribute
		// call, so rows appear in the order those calls run.
		ArrayList<Object> pluginProperties = new ArrayList<Object>();


		// All four start as empty strings, so a setting missing from the stored parameters reaches
		// WMIUtils as an empty string rather than as null.
		String host = "";
		String pass = "";
		String user = "";
		String domain = "";

		// Settings are fetched from the core by the managed object's id on every call, not kept on
		// this instance.
		Collection<ManagedObjectSpecificDataDTO> applicationProperties = getCoreReference().getManagedApplicationSpecificParameters(managedObject.getId());

		// Codes must match exactly. If the same code occurs more than once, the last occurrence
		// wins, because each match overwrites the variable, and entries with any other code are
		// skipped. The user value must not be null, since user.contains is called on it below.
		for (ManagedObjectSpecificDataDTO mosdDTO : applicationProperties) {
			if("host".equals(mosdDTO.getCode()))
				host = mosdDTO.getValue();
			else if("user".equals(mosdDTO.getCode()))
				user = mosdDTO.getValue();
			else if("password".equals(mosdDTO.getCode()))
				pass = mosdDTO.getValue();
		}

		// Three fresh lists per call, so repeated loads never carry queries or parameters from an
		// earlier load.
		ArrayList<String> wmiQuery = new ArrayList<String>();
		ArrayList<String> paramsList = new ArrayList<String>();
		ArrayList<String[]> wmiParams = new ArrayList<String[]>();
		// The doubled backslash in the source is a single backslash at run time, so the namespace
		// used is root\CIMV2. testConnection holds a separate copy of the same literal.
		String wmiNamespace = "root\\CIMV2";

		// The lists are filled before the credentials are split. The two steps do not depend on
		// each other, so their order here does not matter.
		setQueryAndParams(wmiQuery, paramsList, wmiParams);

		// Splits at the first backslash: CORP\admin gives domain CORP and user admin, A\B\c gives
		// domain A and user B\c, and \admin gives an empty domain with user admin. With no
		// backslash the domain is the host string, so user admin with host server01 uses domain
		// server01.
		if(user.contains("\\")){
			domain = user.substring(0, user.indexOf('\\'));
			user = user.substring(user.indexOf('\\')+1, user.length());
		}
		else
			domain = host;

		// Runs every query in one call with the split domain and user, and receives the result
		// list as well. Only the returned count is inspected here.
		int countForNET = WMIUtils.getWmiObjectsCountByquery (wmiQuery, wmiParams, domain, host, wmiNamespace, user, pass, pluginProperties);

		// Only -1 counts as a failure. A count of 0 or any other value writes no error row, and in
		// every case processing continues, so the general rows are still written.
		if (countForNET == -1) {
			logger.info("Reading parameters via WMI - STOPPED (ERROR)");
			// The row carries a fixed marker, not the cause, and the log line above gives no
			// detail either. This method therefore records no reason for a -1 result.
			saveAttribute("error", "wmi", "***ERROR=CONNECTION***", pluginProperties);
		}


		// Only the row-writing calls are inside this try. The WMI call above is outside it, so
		// exceptions thrown by WMIUtils are not turned into error rows here.
		try {
			// These rows are written even after a -1 result, so the connection settings are
			// returned alongside any WMI error row.
			saveAttribute("general", "host", host, pluginProperties);
			// The stored user is the name after the domain prefix was removed above, not the
			// text entered in the settings.
			saveAttribute("general", "user", user, pluginProperties);
			// The password row carries the same value that was passed to WMIUtils, exactly as read
			// from the settings.
			saveAttribute("general", "pass", pass, pluginProperties);
			// Uses the five-argument String overload. Unlike the rows above, this one has a
			// non-empty subtype, and the literal sits in the name slot while the value slot is
			// left empty.
			saveAttribute("framework", "version", ".100.", "", pluginProperties);

		} catch (Throwable t) {
			// Catches Throwable, Errors included, so a failure while writing rows still ends with
			// a list being returned. getMessage may be null; then the log shows null and the error
			// row stores null as its value.
			logger.error("Load NETFramework properties error: " + t.getMessage());

			// This error row is appended after whichever general rows were written before the
			// failure.
			saveAttribute("error", "connection", t.getMessage(), pluginProperties);
		}

		logger.info("Load " + MODULE_CLASS_NAME + " module properties - DONE");

		// Each row this method appends through saveAttribute is a String[] of four slots.
		return pluginProperties;
	}


	/**
	 * Returns null rather than an empty collection, so a caller must check for null before
	 * iterating.
	 */
	@Override
	public Collection<CounterTemplateDTO> getCommonCounterTemplatesV2() {
		return null;
	}

	@Override
	public Collection<CounterTemplateDTO> getDeviceCounterTemplatesV2() {

		// Every template names this counter type, the same key initializeCounters registers the
		// counter under.
		String counterType = NETFrameworkCounter.getName();


		// Templates are appended in a fixed order, 116 in total, grouped by WMI class: security,
		// remoting, exceptions, interop, memory, the Oracle and SQL Server data providers,
		// HttpWebRequest networking, loading, memory cache, JIT, socket networking, and locks and
		// threads.
		Collection<CounterTemplateDTO> result = new ArrayList<CounterTemplateDTO>();
		Map<String, String> counterParams;
		CounterTemplateDTO template;

		// A new map is made for each template, so no two templates are given the same map object.
		// Every block below repeats this step.
		counterParams = new HashMap<String, String>();
		// Host, user and password are empty in every template and are not filled from the plug-in
		// settings here.
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		// applicationName is _Global_ in every template. The query has no WHERE clause, so this
		// value is the only instance selector the template carries.
		counterParams.put("applicationName", "_Global_");
		// Each query selects one property from one class. Every property queried in this method
		// also appears in the list setQueryAndParams builds for the same class.
		counterParams.put("query", "SELECT NumberLinkTimeChecks FROM Win32_PerfFormattedData_NETFramework_NETCLRSecurity");
		// All 116 calls pass the same positional arguments apart from the display name,
		// counterType and the map. Changing one of those shared values means changing it in every
		// block.
		template = CounterHelper.makeCounterTemplateMultiParams("Link-time checks", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		// The description is set on the returned template after the helper has built it, not
		// passed to the helper.
		template.setDescription("Displays the total number of link-time code access security checks since the application started. Link-time code access security checks are performed when a caller demands a particular permission at just-in-time (JIT) compile time. A link-time check is performed once per caller. This count is not indicative of serious performance issues; it is merely indicative of the security system activity.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT PercentTimeinRTchecks FROM Win32_PerfFormattedData_NETFramework_NETCLRSecurity");
		template = CounterHelper.makeCounterTemplateMultiParams("Percent time in RT checks", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("Displays the percentage of elapsed time spent performing runtime code access security checks since the last sample. This counter is updated at the end of a .NET Framework security check. It is not an average; it represents the last observed value.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT StackWalkDepth FROM Win32_PerfFormattedData_NETFramework_NETCLRSecurity");
		template = CounterHelper.makeCounterTemplateMultiParams("Stack walk depth", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("Displays the depth of the stack during that last runtime code access security check. Runtime code access security checks are performed by walking the stack. This counter is not an average; it displays only the last observed value.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT TotalRuntimeChecks FROM Win32_PerfFormattedData_NETFramework_NETCLRSecurity");
		template = CounterHelper.makeCounterTemplateMultiParams("Total runtime checks", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("Displays the total number of runtime code access security checks performed since the application started. Runtime code access security checks are performed when a caller demands a particular permission. The runtime check is made on every call by the caller and examines the current thread stack of the caller. When used with the Stack Walk Depth counter, this counter indicates the performance penalty that occurs for security checks.");
		result.add(template);

		// The seven remoting templates cover every remoting property setQueryAndParams lists, in
		// the same order.
		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT Channels FROM Win32_PerfFormattedData_NETFramework_NETCLRRemoting");
		template = CounterHelper.makeCounterTemplateMultiParams("Channels", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the total number of remoting channels registered across all AppDomains since the start of the application. Channels are used to transport messages to and from remote objects.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT ContextBoundClassesLoaded FROM Win32_PerfFormattedData_NETFramework_NETCLRRemoting");
		template = CounterHelper.makeCounterTemplateMultiParams("Context-bound classes loaded", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the current number of context-bound classes loaded. Classes that can be bound to a context are called context-bound classes; context-bound classes are marked with Context Attributes which provide usage rules for synchronization; thread affinity; transactions etc.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT ContextBoundObjectsAllocPersec FROM Win32_PerfFormattedData_NETFramework_NETCLRRemoting");
		template = CounterHelper.makeCounterTemplateMultiParams("Context-bound objects allocated per second", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the number of context-bound objects allocated per second. Instances of classes that can be bound to a context are called context-bound objects; context-bound classes are marked with Context Attributes which provide usage rules for synchronization; thread affinity; transactions etc. This counter is not an average over time; it displays the difference between the values observed in the last two samples divided by the duration of the sample interval.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT ContextProxies FROM Win32_PerfFormattedData_NETFramework_NETCLRRemoting");
		template = CounterHelper.makeCounterTemplateMultiParams("Context proxies", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the total number of remoting proxy objects created in this process since the start of the process. Proxy object acts as a representative of the remote objects and ensures that all calls made on the proxy are forwarded to the correct remote object instance.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT Contexts FROM Win32_PerfFormattedData_NETFramework_NETCLRRemoting");
		template = CounterHelper.makeCounterTemplateMultiParams("Contexts", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the current number of remoting contexts in the application. A context is a boundary containing a collection of objects with the same usage rules like synchronization; thread affinity; transactions etc.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT RemoteCallsPersec FROM Win32_PerfFormattedData_NETFramework_NETCLRRemoting");
		template = CounterHelper.makeCounterTemplateMultiParams("Remote calls per second", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the number of remote procedure calls invoked per second. A remote procedure call is a call on any object outside the caller;s AppDomain. This counter is not an average over time; it displays the difference between the values observed in the last two samples divided by the duration of the sample interval.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT TotalRemoteCalls FROM Win32_PerfFormattedData_NETFramework_NETCLRRemoting");
		template = CounterHelper.makeCounterTemplateMultiParams("Total remote calls", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the total number of remote procedure calls invoked since the start of this application. A remote procedure call is a call on any object outside the caller;s AppDomain.");
		result.add(template);

		// Five exception templates follow, one per exception property listed for that class.
		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberofExcepsThrown FROM Win32_PerfFormattedData_NETFramework_NETCLRExceptions");
		template = CounterHelper.makeCounterTemplateMultiParams("Exceptions thrown", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the total number of exceptions thrown since the start of the application. These include both .NET exceptions and unmanaged exceptions that get converted into .NET exceptions e.g. null pointer reference exception in unmanaged code would get re-thrown in managed code as a .NET System.NullReferenceException; this counter includes both handled and unhandled exceptions. Exceptions that are re-thrown would get counted again. Exceptions should only occur in rare situations and not in the normal control flow of the program.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberofExcepsThrownPersec FROM Win32_PerfFormattedData_NETFramework_NETCLRExceptions");
		template = CounterHelper.makeCounterTemplateMultiParams("Exceptions thrown per second", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the number of exceptions thrown per second. These include both .NET exceptions and unmanaged exceptions that get converted into .NET exceptions e.g. null pointer reference exception in unmanaged code would get re-thrown in managed code as a .NET System.NullReferenceException; this counter includes both handled and unhandled exceptions. Exceptions should only occur in rare situations and not in the normal control flow of the program; this counter was designed as an indicator of potential performance problems due to large (>100s) rate of exceptions thrown. This counter is not an average over time; it displays the difference between the values observed in the last two samples divided by the duration of the sample interval.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberofFiltersPersec FROM Win32_PerfFormattedData_NETFramework_NETCLRExceptions");
		template = CounterHelper.makeCounterTemplateMultiParams("Filters per second", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the number of .NET exception filters executed per second. An exception filter evaluates whether an exception should be handled or not. This counter tracks the rate of exception filters evaluated; irrespective of whether the exception was handled or not. This counter is not an average over time; it displays the difference between the values observed in the last two samples divided by the duration of the sample interval.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberofFinallysPersec FROM Win32_PerfFormattedData_NETFramework_NETCLRExceptions");
		template = CounterHelper.makeCounterTemplateMultiParams("Finallys per second", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the number of finally blocks executed per second. A finally block is guaranteed to be executed regardless of how the try block was exited. Only the finally blocks that are executed for an exception are counted; finally blocks on normal code paths are not counted by this counter. This counter is not an average over time; it displays the difference between the values observed in the last two samples divided by the duration of the sample interval.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT ThrowToCatchDepthPersec FROM Win32_PerfFormattedData_NETFramework_NETCLRExceptions");
		template = CounterHelper.makeCounterTemplateMultiParams("Throw to catch depth", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the number of stack frames traversed from the frame that threw the .NET exception to the frame that handled the exception per second. This counter resets to 0 when an exception handler is entered; so nested exceptions would show the handler to handler stack depth. This counter is not an average over time; it displays the difference between the values observed in the last two samples divided by the duration of the sample interval.");
		result.add(template);

		// Three interop templates, one for each interop property.
		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberofCCWs FROM Win32_PerfFormattedData_NETFramework_NETCLRInterop");
		template = CounterHelper.makeCounterTemplateMultiParams("COM-Callable-Wrappers", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the current number of COM-Callable-Wrappers (CCWs). A CCW is a proxy for the .NET managed object being referenced from unmanaged COM client(s). This counter was designed to indicate the number of managed objects being referenced by unmanaged COM code.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT Numberofmarshalling FROM Win32_PerfFormattedData_NETFramework_NETCLRInterop");
		template = CounterHelper.makeCounterTemplateMultiParams("Marshalling", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the total number of times arguments and return values have been marshaled from managed to unmanaged code and vice versa since the start of the application. This counter is not incremented if the stubs are inlined. (Stubs are responsible for marshalling arguments and return values). Stubs usually get inlined if the marshalling overhead is small.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberofStubs FROM Win32_PerfFormattedData_NETFramework_NETCLRInterop");
		template = CounterHelper.makeCounterTemplateMultiParams("Stubs", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the current number of stubs created by the CLR. Stubs are responsible for marshalling arguments and return values from managed to unmanaged code and vice versa; during a COM Interop call or PInvoke call.");
		result.add(template);

		// Twenty-two memory templates follow, one per memory property, in the same order as
		// setQueryAndParams and ending with PromotedMemoryfromGen1.
		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT AllocatedBytesPersec FROM Win32_PerfFormattedData_NETFramework_NETCLRMemory");
		template = CounterHelper.makeCounterTemplateMultiParams("Allocated bytes per second", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the rate of bytes per second allocated on the GC Heap. This counter is updated at the end of every GC; not at each allocation. This counter is not an average over time; it displays the difference between the values observed in the last two samples divided by the duration of the sample interval.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT FinalizationSurvivors FROM Win32_PerfFormattedData_NETFramework_NETCLRMemory");
		template = CounterHelper.makeCounterTemplateMultiParams("Finalization survivors", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the number of garbage collected objects that survive a collection because they are waiting to be finalized. If these objects hold references to other objects then those objects also survive but are not counted by this counter; the \"Promoted Finalization-Memory from Gen 0\" and \"Promoted Finalization-Memory from Gen 1\" counters represent all the memory that survived due to finalization. This counter is not a cumulative counter; its updated at the end of every GC with count of the survivors during that particular GC only. This counter was designed to indicate the extra overhead that the application might incur because of finalization.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT Gen0heapsize FROM Win32_PerfFormattedData_NETFramework_NETCLRMemory");
		template = CounterHelper.makeCounterTemplateMultiParams("Gen0 heap size", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the maximum bytes that can be allocated in generation 0 (Gen 0); its does not indicate the current number of bytes allocated in Gen 0. A Gen 0 GC is triggered when the allocations since the last GC exceed this size. The Gen 0 size is tuned by the Garbage Collector and can change during the execution of the application. At the end of a Gen 0 collection the size of the Gen 0 heap is infact 0 bytes; this counter displays the size (in bytes) of allocations that would trigger the next Gen 0 GC. This counter is updated at the end of a GC; its not updated on every allocation.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT Gen0PromotedBytesPerSec FROM Win32_PerfFormattedData_NETFramework_NETCLRMemory");
		template = CounterHelper.makeCounterTemplateMultiParams("Gen0 promoted bytes per second", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the bytes per second that are promoted from generation 0 (youngest) to generation 1; objects that are promoted just because they are waiting to be finalized are not included in this counter. Memory is promoted when it survives a garbage collection. This counter was designed as an indicator of relatively long-lived objects being created per sec. This counter displays the difference between the values observed in the last two samples divided by the duration of the sample interval.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT Gen1heapsize FROM Win32_PerfFormattedData_NETFramework_NETCLRMemory");
		template = CounterHelper.makeCounterTemplateMultiParams("Gen1 heap size", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the current number of bytes in generation 1 (Gen 1); this counter does not display the maximum size of Gen 1. Objects are not directly allocated in this generation; they are promoted from previous Gen 0 GCs. This counter is updated at the end of a GC; its not updated on every allocation.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT Gen1PromotedBytesPerSec FROM Win32_PerfFormattedData_NETFramework_NETCLRMemory");
		template = CounterHelper.makeCounterTemplateMultiParams("Gen1 promoted bytes per second", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the bytes per second that are promoted from generation 1 to generation 2 (oldest); objects that are promoted just because they are waiting to be finalized are not included in this counter. Memory is promoted when it survives a garbage collection. Nothing is promoted from generation 2 since it is the oldest. This counter was designed as an indicator of very long-lived objects being created per sec. This counter displays the difference between the values observed in the last two samples divided by the duration of the sample interval.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT Gen2heapsize FROM Win32_PerfFormattedData_NETFramework_NETCLRMemory");
		template = CounterHelper.makeCounterTemplateMultiParams("Gen2 heap size", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the current number of bytes in generation 2 (Gen 2). Objects are not directly allocated in this generation; they are promoted from Gen 1 during previous Gen 1 GCs. This counter is updated at the end of a GC; its not updated on every allocation.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT LargeObjectHeapsize FROM Win32_PerfFormattedData_NETFramework_NETCLRMemory");
		template = CounterHelper.makeCounterTemplateMultiParams("Large objects heap size", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the current size of the Large Object Heap in bytes. Objects greater than 20 KBytes are treated as large objects by the Garbage Collector and are directly allocated in a special heap; they are not promoted through the generations. This counter is updated at the end of a GC; its not updated on every allocation.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberBytesinallHeaps FROM Win32_PerfFormattedData_NETFramework_NETCLRMemory");
		// The description calls this the sum of four heap sizes, but the template reads
		// NumberBytesinallHeaps directly. Nothing here adds up the values of the other heap
		// templates.
		template = CounterHelper.makeCounterTemplateMultiParams("Bytes in all heaps", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter is the sum of four other counters; Gen 0 Heap Size; Gen 1 Heap Size; Gen 2 Heap Size and the Large Object Heap Size. This counter indicates the current memory allocated in bytes on the GC Heaps.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberGCHandles FROM Win32_PerfFormattedData_NETFramework_NETCLRMemory");
		template = CounterHelper.makeCounterTemplateMultiParams("GC handles", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the current number of GC Handles in use. GCHandles are handles to resources external to the CLR and the managed environment. Handles occupy small amounts of memory in the GCHeap but potentially expensive unmanaged resources.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberGen0Collections FROM Win32_PerfFormattedData_NETFramework_NETCLRMemory");
		template = CounterHelper.makeCounterTemplateMultiParams("Gen0 collections", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the number of times the generation 0 objects (youngest; most recently allocated) are garbage collected (Gen 0 GC) since the start of the application. Gen 0 GC occurs when the available memory in generation 0 is not sufficient to satisfy an allocation request. This counter is incremented at the end of a Gen 0 GC. Higher generation GCs include all lower generation GCs. This counter is explicitly incremented when a higher generation (Gen 1 or Gen 2) GC occurs. _Global_ counter value is not accurate and should be ignored. This counter displays the last observed value.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberGen1Collections FROM Win32_PerfFormattedData_NETFramework_NETCLRMemory");
		template = CounterHelper.makeCounterTemplateMultiParams("Gen1 collections", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the number of times the generation 1 objects are garbage collected since the start of the application. The counter is incremented at the end of a Gen 1 GC. Higher generation GCs include all lower generation GCs. This counter is explicitly incremented when a higher generation (Gen 2) GC occurs. _Global_ counter value is not accurate and should be ignored. This counter displays the last observed value.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberGen2Collections FROM Win32_PerfFormattedData_NETFramework_NETCLRMemory");
		template = CounterHelper.makeCounterTemplateMultiParams("Gen2 collections", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the number of times the generation 2 objects (older) are garbage collected since the start of the application. The counter is incremented at the end of a Gen 2 GC (also called full GC). _Global_ counter value is not accurate and should be ignored. This counter displays the last observed value.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberInducedGC FROM Win32_PerfFormattedData_NETFramework_NETCLRMemory");
		template = CounterHelper.makeCounterTemplateMultiParams("Induced GC", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the peak number of times a garbage collection was performed because of an explicit call to GC.Collect. Its a good practice to let the GC tune the frequency of its collections.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberofPinnedObjects FROM Win32_PerfFormattedData_NETFramework_NETCLRMemory");
		template = CounterHelper.makeCounterTemplateMultiParams("Pinned objects", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the number of pinned objects encountered in the last GC. This counter tracks the pinned objects only in the heaps that were garbage collected e.g. a Gen 0 GC would cause enumeration of pinned objects in the generation 0 heap only. A pinned object is one that the Garbage Collector cannot move in memory.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberofSinkBlocksinuse FROM Win32_PerfFormattedData_NETFramework_NETCLRMemory");
		// The display name Sync blocks in does not echo the queried property
		// NumberofSinkBlocksinuse. To find a template in this method, search by the property name.
		template = CounterHelper.makeCounterTemplateMultiParams("Sync blocks in", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the current number of sync blocks in use. Sync blocks are per-object data structures allocated for storing synchronization information. Sync blocks hold weak references to managed objects and need to be scanned by the Garbage Collector. Sync blocks are not limited to storing synchronization information and can also store COM interop metadata. This counter was designed to indicate performance problems with heavy use of synchronization primitives.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberTotalcommittedBytes FROM Win32_PerfFormattedData_NETFramework_NETCLRMemory");
		template = CounterHelper.makeCounterTemplateMultiParams("Total committed bytes", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the amount of virtual memory (in bytes) currently committed by the Garbage Collector. (Committed memory is the physical memory for which space has been reserved on the disk paging file).");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberTotalreservedBytes FROM Win32_PerfFormattedData_NETFramework_NETCLRMemory");
		template = CounterHelper.makeCounterTemplateMultiParams("Total reserved bytes", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the amount of virtual memory (in bytes) currently reserved by the Garbage Collector. (Reserved memory is the virtual memory space reserved for the application but no disk or main memory pages have been used.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT PercentTimeinGC FROM Win32_PerfFormattedData_NETFramework_NETCLRMemory");
		template = CounterHelper.makeCounterTemplateMultiParams("Percent time in GC", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("% Time in GC is the percentage of elapsed time that was spent in performing a garbage collection (GC) since the last GC cycle. This counter is usually an indicator of the work done by the Garbage Collector on behalf of the application to collect and compact memory. This counter is updated only at the end of every GC and the counter value reflects the last observed value; its not an average.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT PromotedFinalizationMemoryfromGen0 FROM Win32_PerfFormattedData_NETFramework_NETCLRMemory");
		template = CounterHelper.makeCounterTemplateMultiParams("Promoted finalization memory from Gen0", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the bytes of memory that are promoted from generation 0 to generation 1 just because they are waiting to be finalized. This counter displays the value observed at the end of the last GC; its not a cumulative counter.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT PromotedMemoryfromGen0 FROM Win32_PerfFormattedData_NETFramework_NETCLRMemory");
		template = CounterHelper.makeCounterTemplateMultiParams("Promoted memory from Gen0", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the bytes of memory that survive garbage collection (GC) and are promoted from generation 0 to generation 1; objects that are promoted just because they are waiting to be finalized are not included in this counter. This counter displays the value observed at the end of the last GC; its not a cumulative counter.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT PromotedMemoryfromGen1 FROM Win32_PerfFormattedData_NETFramework_NETCLRMemory");
		template = CounterHelper.makeCounterTemplateMultiParams("Promoted memory from Gen1", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the bytes of memory that survive garbage collection (GC) and are promoted from generation 1 to generation 2; objects that are promoted just because they are waiting to be finalized are not included in this counter. This counter displays the value observed at the end of the last GC; its not a cumulative counter. This counter is reset to 0 if the last GC was a Gen 0 GC only.");
		result.add(template);

		// Fourteen Oracle data provider templates. Apart from the class in the query, only the
		// display-name suffix, for Oracle data provider, tells them from the SQL Server block
		// below.
		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT HardConnectsPerSecond FROM Win32_PerfFormattedData_NETDataProviderforOracle_NETDataProviderforOracle");
		template = CounterHelper.makeCounterTemplateMultiParams("Hard connects per second for Oracle data provider", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of actual connections per second that are being made to servers");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT HardDisconnectsPerSecond FROM Win32_PerfFormattedData_NETDataProviderforOracle_NETDataProviderforOracle");
		template = CounterHelper.makeCounterTemplateMultiParams("Hard disconnects per second for Oracle data provider", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of actual disconnects per second that are being made to servers");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberOfActiveConnectionPoolGroups FROM Win32_PerfFormattedData_NETDataProviderforOracle_NETDataProviderforOracle");
		template = CounterHelper.makeCounterTemplateMultiParams("Active connection pool groups for Oracle data provider", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of unique connection strings");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberOfActiveConnectionPools FROM Win32_PerfFormattedData_NETDataProviderforOracle_NETDataProviderforOracle");
		template = CounterHelper.makeCounterTemplateMultiParams("Active connection pools for Oracle data provider", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of active connection pools");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberOfActiveConnections FROM Win32_PerfFormattedData_NETDataProviderforOracle_NETDataProviderforOracle");
		template = CounterHelper.makeCounterTemplateMultiParams("Active connections for Oracle data provider", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of connections currently in-use");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberOfFreeConnections FROM Win32_PerfFormattedData_NETDataProviderforOracle_NETDataProviderforOracle");
		template = CounterHelper.makeCounterTemplateMultiParams("Free connections for Oracle data provider", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of connections currently available for use");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberOfInactiveConnectionPoolGroups FROM Win32_PerfFormattedData_NETDataProviderforOracle_NETDataProviderforOracle");
		template = CounterHelper.makeCounterTemplateMultiParams("Inactive connection pool groups for Oracle data provider", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of unique connection strings waiting for pruning");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberOfInactiveConnectionPools FROM Win32_PerfFormattedData_NETDataProviderforOracle_NETDataProviderforOracle");
		template = CounterHelper.makeCounterTemplateMultiParams("Inactive connection pools for Oracle data provider", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of inactive connection pools");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberOfNonPooledConnections FROM Win32_PerfFormattedData_NETDataProviderforOracle_NETDataProviderforOracle");
		template = CounterHelper.makeCounterTemplateMultiParams("Non-pooled connections for Oracle data provider", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of connections that are not using connection pooling");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberOfPooledConnections FROM Win32_PerfFormattedData_NETDataProviderforOracle_NETDataProviderforOracle");
		template = CounterHelper.makeCounterTemplateMultiParams("Pooled connections for Oracle data provider", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of connections that are managed by the connection pooler");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberOfReclaimedConnections FROM Win32_PerfFormattedData_NETDataProviderforOracle_NETDataProviderforOracle");
		template = CounterHelper.makeCounterTemplateMultiParams("Reclaimed connections for Oracle data provider", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of connections we reclaim from GCed external connections");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberOfStasisConnections FROM Win32_PerfFormattedData_NETDataProviderforOracle_NETDataProviderforOracle");
		template = CounterHelper.makeCounterTemplateMultiParams("Stasis connections for Oracle data provider", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of connections currently waiting to be made ready for use");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT SoftConnectsPerSecond FROM Win32_PerfFormattedData_NETDataProviderforOracle_NETDataProviderforOracle");
		template = CounterHelper.makeCounterTemplateMultiParams("Soft connections per second for Oracle data provider", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of connections we get from the pool per second");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT SoftDisconnectsPerSecond FROM Win32_PerfFormattedData_NETDataProviderforOracle_NETDataProviderforOracle");
		template = CounterHelper.makeCounterTemplateMultiParams("Soft disconnections per second for Oracle data provider", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of connections we return to the pool per second");
		result.add(template);

		// The fourteen SQL Server data provider templates mirror the Oracle block: same
		// properties, same order, same descriptions. Only the class in the query and the
		// display-name suffix change.
		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT HardConnectsPerSecond FROM Win32_PerfFormattedData_NETDataProviderforSqlServer_NETDataProviderforSqlServer");
		template = CounterHelper.makeCounterTemplateMultiParams("Hard connects per second for SQL Server data provider", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of actual connections per second that are being made to servers");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT HardDisconnectsPerSecond FROM Win32_PerfFormattedData_NETDataProviderforSqlServer_NETDataProviderforSqlServer");
		template = CounterHelper.makeCounterTemplateMultiParams("Hard disconnects per second for SQL Server data provider", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of actual disconnects per second that are being made to servers");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberOfActiveConnectionPoolGroups FROM Win32_PerfFormattedData_NETDataProviderforSqlServer_NETDataProviderforSqlServer");
		template = CounterHelper.makeCounterTemplateMultiParams("Active connection pool groups for SQL Server data provider", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of unique connection strings");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberOfActiveConnectionPools FROM Win32_PerfFormattedData_NETDataProviderforSqlServer_NETDataProviderforSqlServer");
		template = CounterHelper.makeCounterTemplateMultiParams("Active connection pools for SQL Server data provider", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of active connection pools");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberOfActiveConnections FROM Win32_PerfFormattedData_NETDataProviderforSqlServer_NETDataProviderforSqlServer");
		template = CounterHelper.makeCounterTemplateMultiParams("Active connections for SQL Server data provider", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of connections currently in-use");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberOfFreeConnections FROM Win32_PerfFormattedData_NETDataProviderforSqlServer_NETDataProviderforSqlServer");
		template = CounterHelper.makeCounterTemplateMultiParams("Free connections for SQL Server data provider", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of connections currently available for use");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberOfInactiveConnectionPoolGroups FROM Win32_PerfFormattedData_NETDataProviderforSqlServer_NETDataProviderforSqlServer");
		template = CounterHelper.makeCounterTemplateMultiParams("Inactive connection pool groups for SQL Server data provider", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of unique connection strings waiting for pruning");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberOfInactiveConnectionPools FROM Win32_PerfFormattedData_NETDataProviderforSqlServer_NETDataProviderforSqlServer");
		template = CounterHelper.makeCounterTemplateMultiParams("Inactive connection pools for SQL Server data provider", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of inactive connection pools");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberOfNonPooledConnections FROM Win32_PerfFormattedData_NETDataProviderforSqlServer_NETDataProviderforSqlServer");
		template = CounterHelper.makeCounterTemplateMultiParams("Non-pooled connections for SQL Server data provider", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of connections that are not using connection pooling");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberOfPooledConnections FROM Win32_PerfFormattedData_NETDataProviderforSqlServer_NETDataProviderforSqlServer");
		template = CounterHelper.makeCounterTemplateMultiParams("Pooled connections for SQL Server data provider", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of connections that are managed by the connection pooler");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberOfReclaimedConnections FROM Win32_PerfFormattedData_NETDataProviderforSqlServer_NETDataProviderforSqlServer");
		template = CounterHelper.makeCounterTemplateMultiParams("Reclaimed connections for SQL Server data provider", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of connections we reclaim from GCed external connections");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberOfStasisConnections FROM Win32_PerfFormattedData_NETDataProviderforSqlServer_NETDataProviderforSqlServer");
		template = CounterHelper.makeCounterTemplateMultiParams("Stasis connections for SQL Server data provider", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of connections currently waiting to be made ready for use");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT SoftConnectsPerSecond FROM Win32_PerfFormattedData_NETDataProviderforSqlServer_NETDataProviderforSqlServer");
		template = CounterHelper.makeCounterTemplateMultiParams("Soft connections per second for SQL Server data provider", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of connections we get from the pool per second");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT SoftDisconnectsPerSecond FROM Win32_PerfFormattedData_NETDataProviderforSqlServer_NETDataProviderforSqlServer");
		template = CounterHelper.makeCounterTemplateMultiParams("Soft disconnections per second for SQL Server data provider", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of connections we return to the pool per second");
		result.add(template);

		// Six HttpWebRequest templates for NETCLRNetworking4000. The byte, datagram and connection
		// properties of that class have no templates here.
		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT HttpWebRequestsAbortedPerSec FROM Win32_PerfFormattedData_NETCLRNetworking4000_NETCLRNetworking4000");
		template = CounterHelper.makeCounterTemplateMultiParams("HTTP web requests aborted per second", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of HTTPWebRequest objects aborted during the last sample interval (typically 1 sec). Typically requests are aborted either by calling HttpWebRequest.Abort() or if the request times out.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT HttpWebRequestsAverageLifetime FROM Win32_PerfFormattedData_NETCLRNetworking4000_NETCLRNetworking4000");
		template = CounterHelper.makeCounterTemplateMultiParams("HTTP web requests average lifetime", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The average lifetime of all web requests completed during the last sample interval. The lifetime is defined as the time between the creation of the HttpWebRequest object and the closing of either the HttpWebResponse object or the response stream object. Values are shown in milliseconds.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT HttpWebRequestsAverageQueueTime FROM Win32_PerfFormattedData_NETCLRNetworking4000_NETCLRNetworking4000");
		template = CounterHelper.makeCounterTemplateMultiParams("HTTP web requests average queue time", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The average time HttpWebRequest objects spent in a waiting queue. A request is added to a waiting queue if all connections to the server are already in use when the request is submitted, and remains there until a connection becomes available. Values are shown in milliseconds.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT HttpWebRequestsCreatedPerSec FROM Win32_PerfFormattedData_NETCLRNetworking4000_NETCLRNetworking4000");
		template = CounterHelper.makeCounterTemplateMultiParams("HTTP web requests created per second", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of HttpWebRequest objects created during the last sample interval (typically 1 sec).");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT HttpWebRequestsFailedPerSec FROM Win32_PerfFormattedData_NETCLRNetworking4000_NETCLRNetworking4000");
		template = CounterHelper.makeCounterTemplateMultiParams("HTTP web requests failed per second", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of HttpWebRequest objects failed during the last sample interval (typically 1 sec). A request is considered failed, if after starting the request processing one of the following methods throw an exception: HttpWebRequest.EndGetRequestStream(), HttpWebRequest.GetRequestStream(), HttpWebRequest.EndGetResponse(), HttpWebRequest.GetResponse()");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT HttpWebRequestsQueuedPerSec FROM Win32_PerfFormattedData_NETCLRNetworking4000_NETCLRNetworking4000");
		template = CounterHelper.makeCounterTemplateMultiParams("HTTP web requests queued per second", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of HttpWebRequest objects added to a waiting queue during the last sample interval (typically 1 sec). A request is added to a waiting queue if all connections to the server are already in use when the request is submitted.");
		result.add(template);

		// Fourteen loading templates, one per loading property.
		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT BytesinLoaderHeap FROM Win32_PerfFormattedData_NETFramework_NETCLRLoading");
		template = CounterHelper.makeCounterTemplateMultiParams("Bytes in loader heap", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the current size (in bytes) of the memory committed by the class loader across all AppDomains. (Committed memory is the physical memory for which space has been reserved on the disk paging file.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT Currentappdomains FROM Win32_PerfFormattedData_NETFramework_NETCLRLoading");
		template = CounterHelper.makeCounterTemplateMultiParams("Current application domains", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the current number of AppDomains loaded in this application. AppDomains (application domains) provide a secure and versatile unit of processing that the CLR can use to provide isolation between applications running in the same process.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT CurrentAssemblies FROM Win32_PerfFormattedData_NETFramework_NETCLRLoading");
		template = CounterHelper.makeCounterTemplateMultiParams("Current assemblies", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the current number of Assemblies loaded across all AppDomains in this application. If the Assembly is loaded as domain-neutral from multiple AppDomains then this counter is incremented once only. Assemblies can be loaded as domain-neutral when their code can be shared by all AppDomains or they can be loaded as domain-specific when their code is private to the AppDomain.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT CurrentClassesLoaded FROM Win32_PerfFormattedData_NETFramework_NETCLRLoading");
		template = CounterHelper.makeCounterTemplateMultiParams("Current classes loaded", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the current number of classes loaded in all Assemblies.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT Rateofappdomains FROM Win32_PerfFormattedData_NETFramework_NETCLRLoading");
		template = CounterHelper.makeCounterTemplateMultiParams("Rate of application domains", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the number of AppDomains loaded per second. AppDomains (application domains) provide a secure and versatile unit of processing that the CLR can use to provide isolation between applications running in the same process. This counter is not an average over time; it displays the difference between the values observed in the last two samples divided by the duration of the sample interval.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT Rateofappdomainsunloaded FROM Win32_PerfFormattedData_NETFramework_NETCLRLoading");
		template = CounterHelper.makeCounterTemplateMultiParams("Rate of application domains unloaded", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the number of AppDomains unloaded per second. This counter is not an average over time; it displays the difference between the values observed in the last two samples divided by the duration of the sample interval.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT RateofAssemblies FROM Win32_PerfFormattedData_NETFramework_NETCLRLoading");
		template = CounterHelper.makeCounterTemplateMultiParams("Rate of assemblies", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the number of Assemblies loaded across all AppDomains per second. If the Assembly is loaded as domain-neutral from multiple AppDomains then this counter is incremented once only. Assemblies can be loaded as domain-neutral when their code can be shared by all AppDomains or they can be loaded as domain-specific when their code is private to the AppDomain. This counter is not an average over time; it displays the difference between the values observed in the last two samples divided by the duration of the sample interval.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT RateofClassesLoaded FROM Win32_PerfFormattedData_NETFramework_NETCLRLoading");
		template = CounterHelper.makeCounterTemplateMultiParams("Rate of classes loaded", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the number of classes loaded per second in all Assemblies. This counter is not an average over time; it displays the difference between the values observed in the last two samples divided by the duration of the sample interval.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT RateofLoadFailures FROM Win32_PerfFormattedData_NETFramework_NETCLRLoading");
		template = CounterHelper.makeCounterTemplateMultiParams("Rate of load failures", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the number of classes that failed to load per second. This counter is not an average over time; it displays the difference between the values observed in the last two samples divided by the duration of the sample interval. These load failures could be due to many reasons like inadequate security or illegal format. Full details can be found in the profiling services help.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT TotalAppdomains FROM Win32_PerfFormattedData_NETFramework_NETCLRLoading");
		template = CounterHelper.makeCounterTemplateMultiParams("Total application domains", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the peak number of AppDomains loaded since the start of this application. AppDomains (application domains) provide a secure and versatile unit of processing that the CLR can use to provide isolation between applications running in the same process.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT Totalappdomainsunloaded FROM Win32_PerfFormattedData_NETFramework_NETCLRLoading");
		template = CounterHelper.makeCounterTemplateMultiParams("Total application domains unloaded", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the total number of AppDomains unloaded since the start of the application. If an AppDomain is loaded and unloaded multiple times this counter would count each of those unloads as separate.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT TotalAssemblies FROM Win32_PerfFormattedData_NETFramework_NETCLRLoading");
		template = CounterHelper.makeCounterTemplateMultiParams("Total assemblies", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the total number of Assemblies loaded since the start of this application. If the Assembly is loaded as domain-neutral from multiple AppDomains then this counter is incremented once only. Assemblies can be loaded as domain-neutral when their code can be shared by all AppDomains or they can be loaded as domain-specific when their code is private to the AppDomain.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT TotalClassesLoaded FROM Win32_PerfFormattedData_NETFramework_NETCLRLoading");
		template = CounterHelper.makeCounterTemplateMultiParams("Total classes loaded", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the cumulative number of classes loaded in all Assemblies since the start of this application.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT TotalNumberofLoadFailures FROM Win32_PerfFormattedData_NETFramework_NETCLRLoading");
		template = CounterHelper.makeCounterTemplateMultiParams("Total number of load failures", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the peak number of classes that have failed to load since the start of the application. These load failures could be due to many reasons like inadequate security or illegal format. Full details can be found in the profiling services help.");
		result.add(template);

		// Six memory cache templates, one per memory cache property.
		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT CacheEntries FROM Win32_PerfFormattedData_NETMemoryCache40_NETMemoryCache40");
		template = CounterHelper.makeCounterTemplateMultiParams("Cache entries", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of entries within the cache.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT CacheHitRatio FROM Win32_PerfFormattedData_NETMemoryCache40_NETMemoryCache40");
		template = CounterHelper.makeCounterTemplateMultiParams("Cache hit ratio", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The percentage of cache hits in the total number of cache requests.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT CacheHits FROM Win32_PerfFormattedData_NETMemoryCache40_NETMemoryCache40");
		template = CounterHelper.makeCounterTemplateMultiParams("Cache hits", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of cache hits.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT CacheMisses FROM Win32_PerfFormattedData_NETMemoryCache40_NETMemoryCache40");
		template = CounterHelper.makeCounterTemplateMultiParams("Cache misses", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of cache misses.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT CacheTrims FROM Win32_PerfFormattedData_NETMemoryCache40_NETMemoryCache40");
		template = CounterHelper.makeCounterTemplateMultiParams("Cache trims", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("Total number of entries removed from the cache due to memory pressure or Trim invocations.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT CacheTurnoverRate FROM Win32_PerfFormattedData_NETMemoryCache40_NETMemoryCache40");
		template = CounterHelper.makeCounterTemplateMultiParams("Cache turnover rate", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The number of entries added to the cache or removed from the cache per second.");
		result.add(template);

		// Six JIT templates. NumberofILBytesJitted and TotalNumberofILBytesJitted each get their
		// own template, although their descriptions call them equivalent.
		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT ILBytesJittedPersec FROM Win32_PerfFormattedData_NETFramework_NETCLRJit");
		template = CounterHelper.makeCounterTemplateMultiParams("IL bytes jitted per second", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the rate at which IL bytes are jitted per second. This counter is not an average over time; it displays the difference between the values observed in the last two samples divided by the duration of the sample interval.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberofILBytesJitted FROM Win32_PerfFormattedData_NETFramework_NETCLRJit");
		template = CounterHelper.makeCounterTemplateMultiParams("IL bytes jitted", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the total IL bytes jitted since the start of the application. This counter is exactly equivalent to the \"Total # of IL Bytes Jitted\" counter.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberofMethodsJitted FROM Win32_PerfFormattedData_NETFramework_NETCLRJit");
		template = CounterHelper.makeCounterTemplateMultiParams("Methods jitted", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the total number of methods compiled Just-In-Time (JIT) by the CLR JIT compiler since the start of the application. This counter does not include the pre-jitted methods.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT PercentTimeinJit FROM Win32_PerfFormattedData_NETFramework_NETCLRJit");
		template = CounterHelper.makeCounterTemplateMultiParams("Percent time in JIT", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the percentage of elapsed time spent in JIT compilation since the last JIT compilation phase. This counter is updated at the end of every JIT compilation phase. A JIT compilation phase is the phase when a method and its dependencies are being compiled.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT StandardJitFailures FROM Win32_PerfFormattedData_NETFramework_NETCLRJit");
		template = CounterHelper.makeCounterTemplateMultiParams("Standard JIT failures", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the peak number of methods the JIT compiler has failed to JIT since the start of the application. This failure can occur if the IL cannot be verified or if there was an internal error in the JIT compiler.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT TotalNumberofILBytesJitted FROM Win32_PerfFormattedData_NETFramework_NETCLRJit");
		template = CounterHelper.makeCounterTemplateMultiParams("Total IL bytes jitted", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the total IL bytes jitted since the start of the application. This counter is exactly equivalent to the \"# of IL Bytes Jitted\" counter.");
		result.add(template);

		// Five socket networking templates query NETCLRNetworking, whose property names also
		// appear in NETCLRNetworking4000.
		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT BytesReceived FROM Win32_PerfFormattedData_NETCLRNetworking_NETCLRNetworking");
		template = CounterHelper.makeCounterTemplateMultiParams("Bytes received", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The cumulative total number of bytes received over all open socket connections since the process was started. This number includes data and any protocol information that is not defined by the TCP/IP protocol.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT BytesSent FROM Win32_PerfFormattedData_NETCLRNetworking_NETCLRNetworking");
		template = CounterHelper.makeCounterTemplateMultiParams("Bytes sent", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The cumulative total number of bytes sent over all open socket connections since the process was started. This number includes data and any protocol information that is not defined by the TCP/IP protocol.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT ConnectionsEstablished FROM Win32_PerfFormattedData_NETCLRNetworking_NETCLRNetworking");
		template = CounterHelper.makeCounterTemplateMultiParams("Connection established", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The cumulative total number of socket connections established for this process since the process was started.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT DatagramsReceived FROM Win32_PerfFormattedData_NETCLRNetworking_NETCLRNetworking");
		template = CounterHelper.makeCounterTemplateMultiParams("Datagrams received", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The cumulative total number of datagram packets received since the process was started.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT DatagramsSent FROM Win32_PerfFormattedData_NETCLRNetworking_NETCLRNetworking");
		template = CounterHelper.makeCounterTemplateMultiParams("Datagrams sent", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("The cumulative total number of datagram packets sent since the process was started.");
		result.add(template);

		// Ten locks and threads templates close the list.
		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT ContentionRatePersec FROM Win32_PerfFormattedData_NETFramework_NETCLRLocksAndThreads");
		template = CounterHelper.makeCounterTemplateMultiParams("Contention rate per second", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("Rate at which threads in the runtime attempt to acquire a managed lock unsuccessfully. Managed locks can be acquired in many ways; by the \"lock\" statement in C# or by calling System.Monitor.Enter or by using MethodImplOptions.Synchronized custom attribute.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT CurrentQueueLength FROM Win32_PerfFormattedData_NETFramework_NETCLRLocksAndThreads");
		template = CounterHelper.makeCounterTemplateMultiParams("Current queue length", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the total number of threads currently waiting to acquire some managed lock in the application. This counter is not an average over time; it displays the last observed value.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberofcurrentlogicalThreads FROM Win32_PerfFormattedData_NETFramework_NETCLRLocksAndThreads");
		template = CounterHelper.makeCounterTemplateMultiParams("Current logical threads", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the number of current .NET thread objects in the application. A .NET thread object is created either by new System.Threading.Thread or when an unmanaged thread enters the managed environment. This counters maintains the count of both running and stopped threads. This counter is not an average over time; it just displays the last observed value.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT NumberofcurrentphysicalThreads FROM Win32_PerfFormattedData_NETFramework_NETCLRLocksAndThreads");
		template = CounterHelper.makeCounterTemplateMultiParams("Current physical threads", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the number of native OS threads created and owned by the CLR to act as underlying threads for .NET thread objects. This counters value does not include the threads used by the CLR in its internal operations; it is a subset of the threads in the OS process.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT Numberofcurrentrecognizedthreads FROM Win32_PerfFormattedData_NETFramework_NETCLRLocksAndThreads");
		template = CounterHelper.makeCounterTemplateMultiParams("Current recognized threads", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the number of threads that are currently recognized by the CLR; they have a corresponding .NET thread object associated with them. These threads are not created by the CLR; they are created outside the CLR but have since run inside the CLR at least once. Only unique threads are tracked; threads with same thread ID re-entering the CLR or recreated after thread exit are not counted twice.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT Numberoftotalrecognizedthreads FROM Win32_PerfFormattedData_NETFramework_NETCLRLocksAndThreads");
		template = CounterHelper.makeCounterTemplateMultiParams("Total recognized threads", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the total number of threads that have been recognized by the CLR since the start of this application; these threads have a corresponding .NET thread object associated with them. These threads are not created by the CLR; they are created outside the CLR but have since run inside the CLR at least once. Only unique threads are tracked; threads with same thread ID re-entering the CLR or recreated after thread exit are not counted twice.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT QueueLengthPeak FROM Win32_PerfFormattedData_NETFramework_NETCLRLocksAndThreads");
		template = CounterHelper.makeCounterTemplateMultiParams("Queue length peak", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the total number of threads that waited to acquire some managed lock since the start of the application.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT QueueLengthPersec FROM Win32_PerfFormattedData_NETFramework_NETCLRLocksAndThreads");
		template = CounterHelper.makeCounterTemplateMultiParams("Queue length per second", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the number of threads per second waiting to acquire some lock in the application. This counter is not an average over time; it displays the difference between the values observed in the last two samples divided by the duration of the sample interval.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT rateofrecognizedthreadsPersec FROM Win32_PerfFormattedData_NETFramework_NETCLRLocksAndThreads");
		template = CounterHelper.makeCounterTemplateMultiParams("Rate of recognized threads per second", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		template.setDescription("This counter displays the number of threads per second that have been recognized by the CLR; these threads have a corresponding .NET thread object associated with them. These threads are not created by the CLR; they are created outside the CLR but have since run inside the CLR at least once. Only unique threads are tracked; threads with same thread ID re-entering the CLR or recreated after thread exit are not counted twice. This counter is not an average over time; it displays the difference between the values observed in the last two samples divided by the duration of the sample interval.");
		result.add(template);

		counterParams = new HashMap<String, String>();
		counterParams.put("host", "");
		counterParams.put("user", "");
		counterParams.put("password", "");
		counterParams.put("applicationName", "_Global_");
		counterParams.put("query", "SELECT TotalNumberofContentions FROM Win32_PerfFormattedData_NETFramework_NETCLRLocksAndThreads");
		template = CounterHelper.makeCounterTemplateMultiParams("Total contentions", -1, -1, 1, 0.0f, 0.0f, 0.0f, 0.0f, 4, "10", "count", 300000, counterType, counterParams, false, true);
		// This last block adds the template before setting its description, unlike the others. The
		// list holds a reference to the same object, so the description set on the next line still
		// appears on the element in result.
		result.add(template);
		template.setDescription("This counter displays the total number of times threads in the CLR have attempted to acquire a managed lock unsuccessfully. Managed locks can be acquired in many ways; by the \"lock\" statement in C# or by calling System.Monitor.Enter or by using MethodImplOptions.Synchronized custom attribute.");


		// A new list is built on every call, and nothing is cached between calls.
		return result;
	}


	/**
	 * This convenience form writes an empty subtype into slot 1. For example, the connection error
	 * of loadManagedObjectPropertiesData becomes {"error", "", "wmi", "***ERROR=CONNECTION***"}.
	 */
	@SuppressWarnings("unused")
	private static void saveAttribute(String paramType, String paramName, String paramValue, Collection<Object> pluginProperties) {
		saveAttribute(paramType, "", paramName, paramValue, pluginProperties);
	}
	/**
	 * Core scalar form: builds a String[4] of type, subtype, name and value, in that order, and
	 * appends it, storing each value as given, null included. A null literal passed as the value
	 * would not compile against these overloads, because String, String[] and String[][] all
	 * accept it. A typed variable selects one overload.
	 */
	private static void saveAttribute(String paramType, String paramSubType, String paramName, String paramValue, Collection<Object> pluginProperties) {

		// The row's array class tells which overloads built it: String[] for the scalar forms,
		// Object[] for the array-valued forms below.
		String[] data = new String[4];

		data[0] = paramType;
		data[1] = paramSubType;
		data[2] = paramName;
		data[3] = paramValue;

		// Appends without checking for an existing row with the same type and name, so two calls
		// with the same keys yield two rows.
		pluginProperties.add(data);
	}

	/**
	 * Array-valued form: slot 3 holds the String[] itself, which is why the row is an Object[]
	 * rather than a String[].
	 */
	@SuppressWarnings({ "unused", "unchecked" })
	private static void saveAttribute(String paramType, String paramSubType, String paramName, String[] paramValues, Collection<Object> pluginProperties) {

		Object[] data = new Object[4];
		data[0] = paramType;
		data[1] = paramSubType;
		data[2] = paramName;
		// The caller's array reference is stored directly, so changes made to that array after
		// this call show in the row.
		data[3] = paramValues;

		pluginProperties.add(data);
	}
	/**
	 * Fills slot 1 with an empty subtype, like the scalar four-argument form.
	 */
	private static void saveAttribute(String paramType, String paramName, String[] paramValue, Collection<Object> pluginProperties) {
		saveAttribute(paramType, "", paramName, paramValue, pluginProperties);
	}

	/**
	 * Two-dimensional form: slot 3 holds the String[][] reference, again inside an Object[4].
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	private static void saveAttribute(String paramType, String paramSubType, String paramName, String[][] paramValues, Collection<Object> pluginProperties) {
		Object[] data = new Object[4];
		data[0] = paramType;
		data[1] = paramSubType;
		data[2] = paramName;
		data[3] = paramValues;

		pluginProperties.add(data);
	}
	@SuppressWarnings({ "unused", "unchecked" })
	private static void saveAttribute(String paramType, String paramName, String[][] paramValue, Collection<Object> pluginProperties) {
		// Delegates with an empty subtype.
		saveAttribute(paramType, "", paramName, paramValue, pluginProperties);
	}

	/**
	 * Checks only that a DCOM session and the WMI services object for root\CIMV2 can be obtained
	 * with the given settings; no query is run. The success text is returned unless opening either
	 * of them throws.
	 */
	@Override
	public String testConnection(Collection<ManagedObjectSpecificDataDTO> pluginParameters) {
		// Replaced only in the catch block. A failure while releasing in the finally block leaves
		// this text unchanged.
		String result = "Connection was successfully verified.";
		// Same empty defaults as in loadManagedObjectPropertiesData, so absent settings become
		// empty strings.
		String host = "";
		String pass = "";
		String user = "";
		String domain = "";

		// Reads the settings passed in by the caller rather than stored ones. It uses the same
		// exact code matching, with the last duplicate winning, as
		// loadManagedObjectPropertiesData.
		for (ManagedObjectSpecificDataDTO mosdDTO : pluginParameters) {
			if("host".equals(mosdDTO.getCode()))
				host = mosdDTO.getValue();
			else if("user".equals(mosdDTO.getCode()))
				user = mosdDTO.getValue();
			else if("password".equals(mosdDTO.getCode()))
				pass = mosdDTO.getValue();
		}
		// Same domain split as in loadManagedObjectPropertiesData. The two copies must stay
		// identical; otherwise a connection test could succeed with credentials that property
		// loading would split differently.
		if(user.contains("\\")){
			domain = user.substring(0, user.indexOf('\\'));
			user = user.substring(user.indexOf('\\')+1, user.length());
		}
		else
			domain = host;
		// Same namespace literal as in loadManagedObjectPropertiesData. The two are separate
		// literals, so a change must be made in both.
		String wmiNamespace = "root\\CIMV2";
		// Both start as null so that the finally block releases only what was actually created.
		JISession dcomSession = null;
		IJIDispatch wbemServices = null;
		try {
			// If init throws, neither handle is set and the finally block releases nothing. If
			// getWbemServices throws, only the session is destroyed.
			dcomSession = WMIUtils.init(domain, user, pass);
			wbemServices = WMIUtils.getWbemServices(dcomSession, domain, host, wmiNamespace);
		} catch (Exception e){
			logger.error("Could not connect to the WMI service: " + e.getMessage());
			// The returned text embeds getMessage, which may be null and then appears as the word
			// null.
			result = "Connection verification failed for .NET Framework. Could not connect to the WMI service: " + e.getMessage();
		} finally {
			// The services object is released before the session is destroyed, each in its own
			// try, so a failure releasing the first does not stop the second from being destroyed.
			try {
				if(wbemServices != null)
					wbemServices.release();
			} catch (JIException e) {
				// Release failures are logged as warnings and do not change result.
				logger.warn(e);
			}
			try {
				// The session is destroyed through the static JISession.destroySession.
				if(dcomSession != null)
					JISession.destroySession(dcomSession);
			} catch (JIException e) {
				logger.warn(e);
			}
		}

		// A success message therefore only means that the session and services were obtained
		// without an exception.
		return result;
	}
}
