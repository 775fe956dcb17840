package fenberen.bss.enetworkmanagementsystem.modules.action;

import com.veraxsystems.eNetworkManagementSystem.core.dto.ManagedObjectDTO;
import com.veraxsystems.eNetworkManagementSystem.core.service.ModuleService;

import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * Builds a webpage address from the .NET framework version stored as a property of a managed
 * object.
 */
@SuppressWarnings("unchecked")
public class OpenWebpageForDotNETVersion {
	private final static Logger logger = Logger.getLogger(OpenWebpageForDotNETVersion.class);
	private ModuleService moduleService;

	public OpenWebpageForDotNETVersion(ModuleService moduleService) {
		this.moduleService = moduleService;
	}

	/**
	 * Replaces every literal occurrence of token in url with the major.minor version.
	 * String.replace matches it as plain text, not as a pattern. When the version property is
	 * absent, this throws with the pluginError entry if there is one.
	 */
	public String openWebpageForDotNETVersion(String url, String token, ManagedObjectDTO mo) {
		Collection<Object> properties = moduleService.loadManagedObjectPropertiesData(mo.getDeviceSubtype(), mo);
		String value = getPropertyValue(properties, "framework", "version");
		if (value != null) {
			int index = 0;
			for (int i = 0; i < 2; i++) {
				// After two passes index points one past the second dot. For 1.1234.543.123 it
				// ends at 7, so substring(0, 6) gives 1.1234. With fewer than two dots (4.5) it
				// ends at 0, and the version is kept whole.
				index = value.indexOf(".", index) + 1;
			}
			if (index > 0) value = value.substring(0, index - 1); // cut the version 1.1234.543.123 to 1.1234 
			String result = url.replace(token, value);
			logger.debug("Opening webpage: " + result);
			return result;
		}
		else {
			String errorMessage = getPropertyNameAndValue(properties, "pluginError");
			if (errorMessage != null && !errorMessage.isEmpty()) {
				throw new RuntimeException(errorMessage);
			}
			else throw new RuntimeException("Cannot obtain .NET version.");
		}

	}

	/**
	 * Each element is an Object[] of {type, name, value}. The first entry matching both type and
	 * name wins, and null means no match.
	 */
	private String getPropertyValue(Collection<Object> properties, String propType, String propName) {
		for (Object obj : properties) {
			Object[] objTab = (Object[])obj;
			String type = (String)objTab[0];
			String name = (String)objTab[1];
			String value = (String)objTab[2];
			if (type.equals(propType) && name.equals(propName)) {
				return value;
			}
		}
		return null;
	}
	
	/**
	 * Returns "name value" for the first entry of the given type, or null when there is none.
	 */
	private String getPropertyNameAndValue(Collection<Object> properties, String propType) {
		for (Object obj : properties) {
			Object[] objTab = (Object[])obj;
			String type = (String)objTab[0];
			String name = (String)objTab[1];
			String value = (String)objTab[2];
			if (type.equals(propType)) {
				return name + " " + value;
			}
		}
		return null;
	}

}
