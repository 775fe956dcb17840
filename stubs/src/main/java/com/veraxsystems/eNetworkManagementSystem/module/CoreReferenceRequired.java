/* Stand-in for the host's API (the network management system that loads the plug-in): a module that is handed the core when it is registered. */
package com.veraxsystems.eNetworkManagementSystem.module;

public interface CoreReferenceRequired {
	void setCoreReference(ICoreModule coreReference);

	ICoreModule getCoreReference();
}
