/* Stand-in for the host's API (the network management system that loads the plug-in): the base of a plug-in.
 * It keeps the plug-in's name and core, and the sensors and counters the plug-in registers. */
package com.veraxsystems.eNetworkManagementSystem.module;

import com.veraxsystems.eNetworkManagementSystem.probing.counter.CounterProbingModule;
import com.veraxsystems.eNetworkManagementSystem.probing.sensor.SensorProbingModule;

public abstract class Plugin {
	private String pluginName;
	private ICoreModule coreReference;
	protected ModuleManager<SensorProbingModule> sensorManager = new ModuleManager<SensorProbingModule>(this);
	protected ModuleManager<CounterProbingModule> counterManager = new ModuleManager<CounterProbingModule>(this);

	public Plugin() {
	}

	public Plugin(String name, String description, String swf, String localeSwf, String icon, String smallIcon, ICoreModule coreReference) {
		this.pluginName = name;
		this.coreReference = coreReference;
	}

	public String getPluginName() {
		return pluginName;
	}

	public ICoreModule getCoreReference() {
		return coreReference;
	}

	public ModuleManager<SensorProbingModule> getSensorManager() {
		return sensorManager;
	}

	public ModuleManager<CounterProbingModule> getCounterManager() {
		return counterManager;
	}

	public abstract String getDeviceClass();

	public abstract String getDeviceType();

	public abstract String getJarFile();

	public abstract Plugin discoverDevice(String ipAddress);
}
