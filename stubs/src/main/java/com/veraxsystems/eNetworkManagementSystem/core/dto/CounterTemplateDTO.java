/* Stand-in for the host's API (the network management system that loads the plug-in): a counter template, keeping what the host reads back of it. */
package com.veraxsystems.eNetworkManagementSystem.core.dto;

import java.util.Map;

public class CounterTemplateDTO {
	private final String name;
	private final String counterType;
	private final Map<String, String> params;
	private String description;

	public CounterTemplateDTO(String name, String counterType, Map<String, String> params) {
		this.name = name;
		this.counterType = counterType;
		this.params = params;
	}

	public String getName() {
		return name;
	}

	public String getCounterType() {
		return counterType;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
