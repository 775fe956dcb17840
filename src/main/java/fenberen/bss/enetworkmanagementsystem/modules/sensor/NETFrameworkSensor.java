/*
 * Checks a .NET performance counter on a Windows host over WMI against an expected value and
 * reports how long the check took. probe reads host, user, password, applicationName, query and
 * expectedResult from the params map, opens a DCOM session, runs the query narrowed to one
 * instance name and compares the first result, as text, with expectedResult. A match returns the
 * elapsed milliseconds as a Float of at least 1. A non-numeric value, a mismatch or any other
 * failure is thrown as a VxGeneralException. getDefinition lists the same parameters with defaults
 * and fills applicationName from the managed object's data through the core reference.
 */
package fenberen.bss.enetworkmanagementsystem.modules.sensor;

import com.veraxsystems.eNetworkManagementSystem.core.dto.DeviceDTO;
import com.veraxsystems.eNetworkManagementSystem.core.dto.ManagedObjectSpecificDataDTO;
import com.veraxsystems.eNetworkManagementSystem.core.dto.ProbingObjectDefinitionDTO;
import com.veraxsystems.eNetworkManagementSystem.core.dto.ProbingObjectParameterDefinitionDTO;
import com.veraxsystems.eNetworkManagementSystem.core.exception.TimeoutException;
import com.veraxsystems.eNetworkManagementSystem.core.exception.VxGeneralException;
import com.veraxsystems.eNetworkManagementSystem.core.utils.WMIUtils;
import com.veraxsystems.eNetworkManagementSystem.enums.CredentialType;
import com.veraxsystems.eNetworkManagementSystem.module.CoreReferenceRequired;
import com.veraxsystems.eNetworkManagementSystem.module.ICoreModule;
import com.veraxsystems.eNetworkManagementSystem.probing.SelfDescribing;
import com.veraxsystems.eNetworkManagementSystem.probing.sensor.SensorProbingModule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;
import org.jinterop.dcom.core.JISession;
import org.jinterop.dcom.impls.automation.IJIDispatch;

public class NETFrameworkSensor implements SensorProbingModule, CoreReferenceRequired, SelfDescribing {
	private static final String sensorName = ".NET Framework Sensor";

	private static final long serialVersionUID = 1L;

	private final static Logger logger = Logger.getLogger(NETFrameworkSensor.class);

	private ICoreModule coreReference = null;
	/**
	 * Overwritten with the device argument on each probe call.
	 */
	private DeviceDTO device;

	public static String getName() {
		return sensorName;
	}

	public CredentialType getCredentialType() {
		return CredentialType.NO_CREDENTIAL;
	}

	public void setCoreReference(ICoreModule coreReference) {
		this.coreReference = coreReference;
	}

	public ICoreModule getCoreReference() {
		return coreReference;
	}

	public Float probe(DeviceDTO device, Long managedObjectId, Map<String, Object> params, Integer timeout, boolean discoveryLaunch, boolean acquireSingleSample) throws TimeoutException {
		this.device = device;
		long start = 0;
		long timeElapsed = 0;
		boolean timeoutException = false;
		String res = null;

		String host = (String) params.get("host");
		String user = (String) params.get("user");
		String pass = (String) params.get("password");
		String applicationName = (String) params.get("applicationName");
		String query = (String) params.get("query");
		String expectedResult = (String) params.get("expectedResult");

		String domain = "";
		String namespace = "root\\CIMV2";
		logger.info("NETFramework sensor started");

		// Timing starts before the session is opened, so the result covers login, query and
		// comparison together.
		start = System.currentTimeMillis();
		try {
			// For example, SELECT X FROM Y with applicationName app1 becomes SELECT X FROM Y WHERE
			// name="app1".
			query += " WHERE name=\"" + applicationName + "\"";
			JISession dcomSession = null;
			try {
				// CORP\admin splits into domain CORP and user admin. A user without a backslash
				// uses the host as the domain.
				if (user.contains("\\")) {
					domain = user.substring(0, user.indexOf('\\'));
					user = user.substring(user.indexOf('\\') + 1, user.length());
				} else
					domain = host;
				dcomSession = WMIUtils.init(domain, user, pass);
				IJIDispatch wbemServices = WMIUtils.getWbemServices(dcomSession, domain, host, namespace);
				String[] result = WMIUtils.executeQuery(wbemServices, query);
				try {
					res = result[0].toString();
					// only checks that the value is numeric
					Float.parseFloat(res);
				} catch (Exception e) {
					// An empty result array also ends here, giving the message Numeric value
					// expected: null.
					throw new Exception("Numeric value expected: " + res);
				}
				// The comparison is on text, not on numbers, so 0.0 passes the numeric check above
				// but fails against the default expected value 0.
				if (res == null || !res.equals(expectedResult)) {
					logger.error("Result for query: " + query + ", expected: " + expectedResult + ", got: " + res);
					throw new Exception("Query result mismatch, expected: " + expectedResult + ", got: " + res);
				}
				// Set only after a match, since a mismatch has already thrown.
				timeElapsed = (System.currentTimeMillis() - start);
			} finally {
				// Runs on success and failure alike, so a session that was created is released. A
				// failure to destroy it is printed and not rethrown.
				if (null != dcomSession)
					try {
						JISession.destroySession(dcomSession);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
			}
		} catch (Throwable t) {
			if (!timeoutException) {
				throw new VxGeneralException(t.getMessage(), t.getCause());
			} else {
				throw new TimeoutException("NETFramework does not respond in " + timeout + "ms.");
			}
		}

		// A check that finishes within the same millisecond would give 0. It is raised to 1 so a
		// successful probe reports a positive time.
		if (timeElapsed == 0) {
			timeElapsed = 1;
		}
		return (float) timeElapsed;
	}

	public Map<String, Object> getParams(Long managedObjectId, Map<String, Object> queryContext) {
		return null;
	}

	/**
	 * Returns the third element of each NETCLRMemory row joined by semicolons, or _Global_ for id
	 * 0 without any WMI call. A count of -1 yields an empty string.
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
		// Only host, user and password are picked out. Absent ones stay empty, and an empty user
		// makes the host the domain below.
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

		if (user.contains("\\")) {
			domain = user.substring(0, user.indexOf('\\'));
			user = user.substring(user.indexOf('\\') + 1, user.length());
		} else
			domain = host;

		wmiQuery.add("SELECT * FROM Win32_PerfFormattedData_NETFramework_NETCLRMemory");
		paramsList.add("NETCLRMemory");
		paramsList.add("Name");

		wmiParams.add(WMIUtils.getParams(paramsList));

		String wmiNamespace = "root\\CIMV2";

		ArrayList<Object> WMIQueryResult = new ArrayList<Object>();

		int countForNET = WMIUtils.getWmiObjectsCountByquery(wmiQuery, wmiParams, domain, host, wmiNamespace, user, pass, WMIQueryResult);

		if (countForNET == -1) {
			logger.info("Reading parameters via WMI - STOPPED (ERROR)");
		} else {
			Iterator<Object> it = WMIQueryResult.iterator();

			while (it.hasNext()) {
				Object[] row = (Object[]) it.next();
				// Rows a and b build a;b;, and the last semicolon is then cut to give a;b.
				result += (String) row[2] + ";";
			}
			if (!result.isEmpty()) {
				result = result.substring(0, result.length() - 1);
			}
		}
		return result;
	}

	/**
	 * Both the name and the type are the fixed sensor name. Parameters are listed only when
	 * populateParameters is true.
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
			// A null or non-positive id leaves the application list empty and skips the WMI
			// lookup.
			if (managedObjectId != null && managedObjectId > 0) {
				param.setDefaultValue(getDotNETApplicationsNames(managedObjectId));
			}
			params.add(param);
			// The default query reads the thrown-exceptions counter. With the expectedResult
			// default of 0, the probe passes only while that counter reads exactly 0.
			param = new ProbingObjectParameterDefinitionDTO("query", "String", "SELECT NumberofExcepsThrown FROM Win32_PerfFormattedData_NETFramework_NETCLRExceptions", true);
			params.add(param);
			param = new ProbingObjectParameterDefinitionDTO("expectedResult", "String", "0", true);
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
		} else
			result = String.valueOf(paramName.hashCode());
		return result;
	}

}
