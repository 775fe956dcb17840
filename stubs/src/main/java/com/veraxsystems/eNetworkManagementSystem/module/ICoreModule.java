/* Stand-in for the host's API (the network management system that loads the plug-in): the core, as the plug-in and its probes see it. */
package com.veraxsystems.eNetworkManagementSystem.module;

import com.veraxsystems.eNetworkManagementSystem.core.dto.ManagedObjectSpecificDataDTO;

import java.util.Collection;

public interface ICoreModule {
	/** The stored settings of a managed object, an empty collection where none are. */
	Collection<ManagedObjectSpecificDataDTO> getManagedApplicationSpecificParameters(Long managedObjectId);
}
