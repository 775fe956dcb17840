/* Stand-in for the host's API (the network management system that loads the plug-in): one parameter of a probe's definition. */
package com.veraxsystems.eNetworkManagementSystem.core.dto;

public class ProbingObjectParameterDefinitionDTO {
	private final String name;
	private String defaultValue;

	public ProbingObjectParameterDefinitionDTO(String name, String type, String defaultValue, boolean required) {
		this.name = name;
		this.defaultValue = defaultValue;
	}

	public String getName() {
		return name;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
}
