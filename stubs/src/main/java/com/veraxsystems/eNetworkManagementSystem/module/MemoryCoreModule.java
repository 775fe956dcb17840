/* Stand-in for the host's API (the network management system that loads the plug-in): the core, keeping each managed object's settings
 * by id in memory, where the host keeps them in its store. */
package com.veraxsystems.eNetworkManagementSystem.module;

import com.veraxsystems.eNetworkManagementSystem.core.dto.ManagedObjectSpecificDataDTO;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MemoryCoreModule implements ICoreModule {
	private final Map<Long, Collection<ManagedObjectSpecificDataDTO>> settings = new HashMap<Long, Collection<ManagedObjectSpecificDataDTO>>();

	public void storeManagedApplicationSpecificParameters(Long managedObjectId, Collection<ManagedObjectSpecificDataDTO> parameters) {
		settings.put(managedObjectId, parameters);
	}

	public Collection<ManagedObjectSpecificDataDTO> getManagedApplicationSpecificParameters(Long managedObjectId) {
		Collection<ManagedObjectSpecificDataDTO> parameters = settings.get(managedObjectId);
		return parameters != null ? parameters : Collections.<ManagedObjectSpecificDataDTO>emptyList();
	}
}
