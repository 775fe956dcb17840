/* Stand-in for the host's API (the network management system that loads the plug-in): a plug-in that loads the properties of a managed object. */
package com.veraxsystems.eNetworkManagementSystem.module;

import com.veraxsystems.eNetworkManagementSystem.core.dto.ManagedObjectDTO;

import java.util.Collection;

public interface IPluginApplication {
	Collection<Object> loadManagedObjectPropertiesData(ManagedObjectDTO managedObject);
}
