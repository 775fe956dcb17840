/* Stand-in for the host's API (the network management system that loads the plug-in): a managed object, as far as the plug-in reads it. */
package com.veraxsystems.eNetworkManagementSystem.core.dto;

public class ManagedObjectDTO {
	private Long id;
	private String deviceSubtype;

	public ManagedObjectDTO(Long id, String deviceSubtype) {
		this.id = id;
		this.deviceSubtype = deviceSubtype;
	}

	public Long getId() {
		return id;
	}

	public String getDeviceSubtype() {
		return deviceSubtype;
	}
}
