/* Stand-in for the host's API (the network management system that loads the plug-in): a probe that describes and checks its own parameters. */
package com.veraxsystems.eNetworkManagementSystem.probing;

import com.veraxsystems.eNetworkManagementSystem.core.dto.ProbingObjectDefinitionDTO;

public interface SelfDescribing {
	ProbingObjectDefinitionDTO getDefinition(String lang, Long managedObjectId, String address, boolean populateParameters);

	String validateParam(String paramName, Object paramValue);
}
