/* Stand-in for the host's API (the network management system that loads the plug-in): the categories sensors are registered under. */
package com.veraxsystems.eNetworkManagementSystem.enums;

public enum SensorCategoryEnum {
	MODULE_SPECIFIC_SENSORS("module-specific");

	private final String token;

	SensorCategoryEnum(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}
}
