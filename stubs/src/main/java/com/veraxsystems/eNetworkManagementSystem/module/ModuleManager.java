/* Stand-in for the host's API (the network management system that loads the plug-in): the register of a plug-in's sensors or counters,
 * by category and name. A module that is CoreReferenceRequired is handed the plug-in's core. */
package com.veraxsystems.eNetworkManagementSystem.module;

import java.util.LinkedHashMap;
import java.util.Map;

public class ModuleManager<T> {
	private final Plugin plugin;
	private final Map<String, T> modules = new LinkedHashMap<String, T>();

	public ModuleManager(Plugin plugin) {
		this.plugin = plugin;
	}

	public void add(String category, T module, String name) {
		if (module instanceof CoreReferenceRequired) {
			((CoreReferenceRequired) module).setCoreReference(plugin.getCoreReference());
		}
		modules.put(category + "/" + name, module);
	}

	/** The module registered under that category and name, or null. */
	public T get(String category, String name) {
		return modules.get(category + "/" + name);
	}
}
