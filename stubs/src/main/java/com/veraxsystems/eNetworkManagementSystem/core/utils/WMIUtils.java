/* Stand-in for the host's WMI helper, and for the monitored Windows machines behind it. Instead of
 * DCOM it answers WQL from stand-in machines: text files in one folder (system property
 * wmi.machines, stubs/machines by default), each named after the host setting and holding the
 * machine's login and its WMI objects. README.md describes the format. j-interop's own JISession
 * carries the login. */
package com.veraxsystems.eNetworkManagementSystem.core.utils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.jinterop.dcom.common.IJIAuthInfo;
import org.jinterop.dcom.common.JIDefaultAuthInfoImpl;
import org.jinterop.dcom.common.JIException;
import org.jinterop.dcom.common.JISystem;
import org.jinterop.dcom.core.JISession;
import org.jinterop.dcom.impls.automation.IJIDispatch;

public class WMIUtils {
	public static final String MACHINES_PROPERTY = "wmi.machines";
	private static final int ACCESS_DENIED = 0x80070005;
	private static final int RPC_SERVER_UNAVAILABLE = 0x800706BA;
	private static final int INVALID_QUERY = 0x80041017;
	private static final Logger logger = Logger.getLogger(WMIUtils.class);
	private static final Pattern WQL = Pattern.compile(
			"\\s*SELECT\\s+(\\*|\\w+(?:\\s*,\\s*\\w+)*)\\s+FROM\\s+(\\w+)(?:\\s+WHERE\\s+(\\w+)\\s*(=|LIKE)\\s*\"([^\"]*)\")?\\s*",
			Pattern.CASE_INSENSITIVE);

	static {
		JISystem.getLogger().setLevel(Level.WARNING);
	}

	/** A j-interop session holding the login. */
	public static JISession init(String domain, String user, String password) {
		return JISession.createSession(new JIDefaultAuthInfoImpl(domain, user, password));
	}

	/**
	 * Connects to the machine named host with the session's login. The domain is checked only
	 * where the machine file names one.
	 */
	public static IJIDispatch getWbemServices(JISession session, String domain, String host, String namespace) throws JIException {
		File file = new File(System.getProperty(MACHINES_PROPERTY, "stubs/machines"), host);
		if (!file.isFile()) {
			throw new JIException(RPC_SERVER_UNAVAILABLE, "Unknown machine " + host + ": no machine file " + file.getPath());
		}
		Machine machine = Machine.read(file);
		IJIAuthInfo login = session.getAuthInfo();
		if (machine.user == null || !machine.user.equalsIgnoreCase(login.getUserName()) || !Objects.equals(machine.password, login.getPassword())
				|| (machine.domain != null && !machine.domain.equalsIgnoreCase(login.getDomain()))) {
			throw new JIException(ACCESS_DENIED, "Logon failure on " + host + ": unknown user name or bad password for "
					+ login.getDomain() + "\\" + login.getUserName());
		}
		return (IJIDispatch) Proxy.newProxyInstance(IJIDispatch.class.getClassLoader(), new Class<?>[] { IJIDispatch.class }, machine);
	}

	/** For each object that matches, in file order, the text of the first selected property. */
	public static String[] executeQuery(IJIDispatch wbemServices, String wql) throws JIException {
		Matcher query = parse(wql);
		String selected = query.group(1).equals("*") ? null : query.group(1).split(",")[0].trim();
		List<String> result = new ArrayList<String>();
		for (WmiObject object : select(wbemServices, query)) {
			result.add(object.get(selected != null ? selected : object.properties.get(0)[0]));
		}
		return result.toArray(new String[0]);
	}

	/** The list as an array; the list is emptied for the next group. */
	public static String[] getParams(List<String> params) {
		String[] result = params.toArray(new String[0]);
		params.clear();
		return result;
	}

	/**
	 * Runs query i and, for each object it returns, adds one row {params[i][0], name, value} for
	 * each name in params[i][1..]. Returns the number of objects, or -1, adding no row, when the
	 * connection or a query fails.
	 */
	public static int getWmiObjectsCountByquery(List<String> queries, List<String[]> params, String domain, String host, String namespace,
			String user, String password, Collection<Object> rows) {
		List<Object> found = new ArrayList<Object>();
		int count = 0;
		JISession session = init(domain, user, password);
		try {
			IJIDispatch wbemServices = getWbemServices(session, domain, host, namespace);
			for (int i = 0; i < queries.size(); i++) {
				String[] names = params.get(i);
				for (WmiObject object : select(wbemServices, parse(queries.get(i)))) {
					count++;
					for (int n = 1; n < names.length; n++) {
						found.add(new Object[] { names[0], names[n], object.get(names[n]) });
					}
				}
			}
		} catch (JIException e) {
			logger.error("WMI query on " + host + " failed: " + e.getMessage());
			return -1;
		} finally {
			try {
				JISession.destroySession(session);
			} catch (JIException e) {
				logger.warn(e);
			}
		}
		rows.addAll(found);
		return count;
	}

	private static Matcher parse(String wql) throws JIException {
		Matcher query = WQL.matcher(wql);
		if (!query.matches()) {
			throw new JIException(INVALID_QUERY, "Invalid query: " + wql);
		}
		return query;
	}

	private static List<WmiObject> select(IJIDispatch wbemServices, Matcher query) {
		Machine machine = (Machine) Proxy.getInvocationHandler(wbemServices);
		List<WmiObject> result = new ArrayList<WmiObject>();
		for (WmiObject object : machine.objects) {
			if (object.className.equalsIgnoreCase(query.group(2)) && (query.group(3) == null || matches(object.get(query.group(3)), query))) {
				result.add(object);
			}
		}
		return result;
	}

	/** WHERE property = "text", or LIKE "text" with % for any run of characters and _ for one. */
	private static boolean matches(String value, Matcher query) {
		if (value == null) {
			return false;
		}
		if (query.group(4).equals("=")) {
			return value.equalsIgnoreCase(query.group(5));
		}
		StringBuilder pattern = new StringBuilder();
		for (String part : query.group(5).split("(?<=[%_])|(?=[%_])")) {
			pattern.append(part.equals("%") ? ".*" : part.equals("_") ? "." : Pattern.quote(part));
		}
		return Pattern.compile(pattern.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(value).matches();
	}

	/** One WMI object: its class and its properties, in file order. */
	private static final class WmiObject {
		private final String className;
		private final List<String[]> properties = new ArrayList<String[]>();

		private WmiObject(String className) {
			this.className = className;
		}

		/** The property's text, the name taken without regard to case; null where the object has none. */
		private String get(String name) {
			for (String[] property : properties) {
				if (property[0].equalsIgnoreCase(name)) {
					return property[1];
				}
			}
			return null;
		}
	}

	/** A stand-in machine: its login and its objects. As the WMI services object, release() does nothing. */
	private static final class Machine implements InvocationHandler {
		private String domain;
		private String user;
		private String password;
		private final List<WmiObject> objects = new ArrayList<WmiObject>();

		private static Machine read(File file) throws JIException {
			Machine machine = new Machine();
			List<String> lines;
			try {
				lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
			} catch (IOException e) {
				throw new JIException(RPC_SERVER_UNAVAILABLE, "Cannot read machine file " + file.getPath() + ": " + e.getMessage());
			}
			WmiObject object = null;
			for (String line : lines) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				}
				if (line.startsWith("[") && line.endsWith("]")) {
					object = new WmiObject(line.substring(1, line.length() - 1).trim());
					machine.objects.add(object);
					continue;
				}
				int equals = line.indexOf('=');
				if (equals < 0) {
					throw new JIException(RPC_SERVER_UNAVAILABLE, "Bad line in machine file " + file.getPath() + ": " + line);
				}
				String name = line.substring(0, equals).trim();
				String value = line.substring(equals + 1).trim();
				if (object != null) {
					object.properties.add(new String[] { name, value });
				} else if (name.equals("domain")) {
					machine.domain = value;
				} else if (name.equals("user")) {
					machine.user = value;
				} else if (name.equals("password")) {
					machine.password = value;
				}
			}
			return machine;
		}

		public Object invoke(Object proxy, Method method, Object[] args) {
			if (method.getName().equals("release")) {
				return null;
			}
			throw new UnsupportedOperationException(method.getName() + " is not served by the WMI stand-in");
		}
	}
}
