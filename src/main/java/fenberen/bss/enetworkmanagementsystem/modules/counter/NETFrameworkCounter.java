/*
 * Reads one numeric .NET performance counter value from a Windows host over WMI and describes the
 * parameters the counter needs. probeStatistics takes host, user, password, applicationName and
 * query from the params map, opens a DCOM session, runs the query narrowed to one instance name
 * and returns the first result as text once it parses as a number. getDefinition lists those
 * parameters. For a managed object id above zero it fills the applicationName default from
 * getDotNETApplicationsNames, which needs the core reference set through setCoreReference first.
 */
package fenberen.bss.enetworkmanagementsystem.modules.counter;

import com.veraxsystems.eNetworkManagementSystem.core.dto.DeviceDTO;
import com.veraxsystems.eNetworkManagementSystem.core.dto.ManagedObjectSpecificDataDTO;
import com.veraxsystems.eNetworkManagementSystem.core.dto.ProbingObjectDefinitionDTO;
import com.veraxsystems.eNetworkManagementSystem.core.dto.ProbingObjectParameterDefinitionDTO;
import com.veraxsystems.eNetworkManagementSystem.core.exception.VxGeneralException;
import com.veraxsystems.eNetworkManagementSystem.core.utils.WMIUtils;
import com.veraxsystems.eNetworkManagementSystem.enums.CredentialType;
import com.veraxsystems.eNetworkManagementSystem.module.CoreReferenceRequired;
import com.veraxsystems.eNetworkManagementSystem.module.ICoreModule;
import com.veraxsystems.eNetworkManagementSystem.probing.SelfDescribing;
import com.veraxsystems.eNetworkManagementSystem.probing.counter.CounterProbingModule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;
import org.jinterop.dcom.core.JISession;
import org.jinterop.dcom.impls.automation.IJIDispatch;

public class NETFrameworkCounter implements CounterProbingModule, SelfDescribing, CoreReferenceRequired {
	private static final String counterName = ".NET Framework Counter";
	private static final long serialVersionUID = 1L;
	private final static Logger logger = Logger.getLogger(NETFrameworkCounter.class);
	/**
	 * Set by setCoreReference. getDotNETApplicationsNames calls through it to load the managed
	 * object's host, user and password, so it must be set before getDefinition is asked about a
	 * positive id.
	 */
	private ICoreModule coreReference = null;

	public void setCoreReference(ICoreModule coreReference) {
		this.coreReference = coreReference;
	}

	public ICoreModule getCoreReference() {
		return coreReference;
	}

	public static String getName() {
		return counterName;
	}

	public Map<String, Object> getParams(Long managedObjectId, Map<String, Object> queryContext) {
		return null;
	}

	public CredentialType getCredentialType() {
		return CredentialType.NO_CREDENTIAL;
	}

	public String[] probeStatisticsGroup(DeviceDTO device, Long managedObjectId, Map<String, Object> params, Integer timeout) throws Throwable {
		throw new RuntimeException("not implemented");
	}

	public String probeStatistics(DeviceDTO device, Long managedObjectId, Map<String, Object> params, Integer timeout) throws Throwable {
		String value = null;
		logger.info("NETFramework counter started");

		String host = (String) params.get("host");
		String user = (String) params.get("user");
		String pass = (String) params.get("password");
		String applicationName = (String) params.get("applicationName");
		String query = (String) params.get("query");

		String domain = "";
		String namespace = "root\\CIMV2";

		try {
			// Narrows the query to one instance. For example, SELECT X FROM Y with applicationName
			// app1 becomes SELECT X FROM Y WHERE name="app1".
			query += " WHERE name=\"" + applicationName + "\"";

			JISession dcomSession = null;
			try {
				// A user written as DOMAIN\name is split, so CORP\admin gives domain CORP and user
				// admin. Without a backslash the host is used as the domain.
				if (user.contains("\\")) {
					domain = user.substring(0, user.indexOf('\\'));
					user = user.substring(user.indexOf('\\') + 1, user.length());
				} else domain = host;
				dcomSession = WMIUtils.init(domain, user, pass);				
				IJIDispatch wbemServices = WMIUtils.getWbemServices(dcomSession, domain, host, namespace);
				String[] result = WMIUtils.executeQuery(wbemServices, query);
				try {
					value = result[0].toString();
					// only checks that the value is numeric
					Float.parseFloat(value);
				} catch (Exception e) {
					// Reached when the query returns no rows or a value Float cannot parse. The
					// original exception is dropped and only this message is kept, for example
					// Numeric value expected: 12,5, or Numeric value expected: null when there
					// were no rows.
					throw new Exception("Numeric value expected: " + value);
				}
			} finally {
				// Runs whether or not the query succeeded, so a session that was created is
				// released on every path. An error while destroying it is only printed, so it does
				// not replace an exception already on its way out.
				if (null != dcomSession)
					try {
						JISession.destroySession(dcomSession);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
			}
		} catch (Throwable t) {
			throw new  VxGeneralException(t.getMessage(), t.getCause());
		}
		logger.info("NETFramework counter finished");
		return value;
	}

	/**
	 * Joins the third element of each row returned for the NETCLRMemory class with semicolons. Id
	 * 0 returns _Global_ without contacting the host.
	 */
	private String getDotNETApplicationsNames(long managedObjectId) {
		if (managedObjectId == 0) {
			return "_Global_";
		}

		ArrayList<String> wmiQuery = new ArrayList<String>();
		ArrayList<String> paramsList = new ArrayList<String>();
		ArrayList<String[]> wmiParams = new ArrayList<String[]>();
		Collection<ManagedObjectSpecificDataDTO> applicationProperties = null;

		String result = "";
		String host = "";
		String user = "";
		String pass = "";
		String domain = "";
		// Only the host, user and password entries are read. A missing entry stays an empty
		// string, so a missing user makes the host the domain.
		applicationProperties = getCoreReference().getManagedApplicationSpecificParameters(managedObjectId);

		for (ManagedObjectSpecificDataDTO mosdDTO : applicationProperties) {
			if ("host".equals(mosdDTO.getCode())) {
				host = mosdDTO.getValue();
			} else if ("user".equals(mosdDTO.getCode())) {
				user = mosdDTO.getValue();
			} else if ("password".equals(mosdDTO.getCode())) {
				pass = mosdDTO.getValue();
			}
		}

		wmiQuery.add("SELECT * FROM Win32_PerfFormattedData_NETFramework_NETCLRMemory");
		paramsList.add("NETCLRMemory");
		paramsList.add("Name");
		
		wmiParams.add(WMIUtils.getParams(paramsList));
		
		String wmiNamespace = "root\\CIMV2";
		
		if (user.contains("\\")) {
			domain = user.substring(0, user.indexOf('\\'));
			user = user.substring(user.indexOf('\\') + 1, user.length());
		} else domain = host;

		ArrayList<Object> WMIQueryResult = new ArrayList<Object>();

		// A return of -1 leaves the result as an empty string. Otherwise the rows are read back
		// from WMIQueryResult, the list passed in here.
		int countForNET = WMIUtils.getWmiObjectsCountByquery(wmiQuery, wmiParams, domain, host, wmiNamespace, user, pass, WMIQueryResult);
		if (countForNET == -1) {
			logger.info("Reading parameters via WMI - STOPPED (ERROR)");
		} else {
			Iterator<Object> it = WMIQueryResult.iterator();

			while (it.hasNext()) {
				Object[] row = (Object[]) it.next();
				// Each value gets a trailing semicolon, so rows a and b give a;b;, and the last
				// character is then cut to a;b. An empty result skips the cut.
				result += (String)row[2] + ";";
			}
			if (!result.isEmpty()) {
				result = result.substring(0, result.length() - 1);
			}
		}

		return result;
	}

	/**
	 * The name and the type are both the fixed counter name. Parameters are added only when
	 * populateParameters is true, and host defaults to the %IP% placeholder.
	 */
	public ProbingObjectDefinitionDTO getDefinition(String lang, Long managedObjectId, String address, boolean populateParameters) {

		ProbingObjectDefinitionDTO result = new ProbingObjectDefinitionDTO();

		result.setCredentialType(this.getCredentialType());
		result.setName(this.getName());
		result.setType(getName());

		if (populateParameters) {
			Collection<ProbingObjectParameterDefinitionDTO> params = new ArrayList<ProbingObjectParameterDefinitionDTO>();

			ProbingObjectParameterDefinitionDTO param = null;

			param = new ProbingObjectParameterDefinitionDTO("host", "String", "%IP%", true);
			params.add(param);

			param = new ProbingObjectParameterDefinitionDTO("user", "String", "", true);
			params.add(param);
			param = new ProbingObjectParameterDefinitionDTO("password", "String", "", true);
			params.add(param);

			param = new ProbingObjectParameterDefinitionDTO("applicationName", "StringList", "", true);
			// A null or non-positive id leaves the applicationName default empty and runs no WMI
			// lookup.
			if (managedObjectId != null && managedObjectId > 0) {

				param.setDefaultValue(getDotNETApplicationsNames(managedObjectId));
			}
			params.add(param);
			param = new ProbingObjectParameterDefinitionDTO("query", "String", "", true);
			params.add(param);

			result.setParameters(params);
		}

		return result;
	}

	public String validateParam(String paramName, Object paramValue) {
		String result = "";

		if (paramName.compareTo("host") == 0) {
			if (paramValue == null || paramValue.toString().length() == 0) {
				result = paramName;
			}
		} else result = String.valueOf(paramName.hashCode());
		return result;
	}

}
