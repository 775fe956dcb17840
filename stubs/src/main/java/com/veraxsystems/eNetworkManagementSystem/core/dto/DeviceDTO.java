/* Stand-in for the host's API (the network management system that loads the plug-in): the device a probe runs for; the plug-in only passes it on. */
package com.veraxsystems.eNetworkManagementSystem.core.dto;

public class DeviceDTO {
}
