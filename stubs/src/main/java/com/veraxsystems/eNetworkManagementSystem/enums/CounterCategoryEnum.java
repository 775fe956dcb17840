/* Stand-in for the host's API (the network management system that loads the plug-in): the categories counters are registered under. */
package com.veraxsystems.eNetworkManagementSystem.enums;

public enum CounterCategoryEnum {
	APPLICATION_COUNTERS("application");

	private final String token;

	CounterCategoryEnum(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}
}
