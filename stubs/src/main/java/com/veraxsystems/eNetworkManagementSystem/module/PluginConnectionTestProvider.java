/* Stand-in for the host's API (the network management system that loads the plug-in): a plug-in that tests its connection settings. */
package com.veraxsystems.eNetworkManagementSystem.module;

import com.veraxsystems.eNetworkManagementSystem.core.dto.ManagedObjectSpecificDataDTO;

import java.util.Collection;

public interface PluginConnectionTestProvider {
	String testConnection(Collection<ManagedObjectSpecificDataDTO> pluginParameters);
}
