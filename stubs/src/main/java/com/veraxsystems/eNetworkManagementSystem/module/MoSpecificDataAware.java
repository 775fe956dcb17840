/* Stand-in for the host's API (the network management system that loads the plug-in): a plug-in that declares per-object settings. */
package com.veraxsystems.eNetworkManagementSystem.module;

import com.veraxsystems.eNetworkManagementSystem.core.dto.ManagedObjectSpecificDataDTO;

import java.util.Collection;

public interface MoSpecificDataAware {
	Collection<ManagedObjectSpecificDataDTO> getMoSpecificData();
}
