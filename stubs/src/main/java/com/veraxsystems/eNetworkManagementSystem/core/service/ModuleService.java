/* Stand-in for the host's API (the network management system that loads the plug-in): its module service. It routes a property load to
 * the plug-in whose device type is the managed object's subtype. */
package com.veraxsystems.eNetworkManagementSystem.core.service;

import com.veraxsystems.eNetworkManagementSystem.core.dto.ManagedObjectDTO;
import com.veraxsystems.eNetworkManagementSystem.module.IPluginApplication;
import com.veraxsystems.eNetworkManagementSystem.module.Plugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class ModuleService {
	private final List<Plugin> plugins;

	public ModuleService(Plugin... plugins) {
		this.plugins = Arrays.asList(plugins);
	}

	/** The plug-in's rows for the managed object; an empty collection where no plug-in has that device type. */
	public Collection<Object> loadManagedObjectPropertiesData(String deviceSubtype, ManagedObjectDTO managedObject) {
		for (Plugin plugin : plugins) {
			if (plugin.getDeviceType().equals(deviceSubtype) && plugin instanceof IPluginApplication) {
				return ((IPluginApplication) plugin).loadManagedObjectPropertiesData(managedObject);
			}
		}
		return new ArrayList<Object>();
	}
}
