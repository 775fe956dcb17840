/* Stand-in for the host's API (the network management system that loads the plug-in): a sensor probe. */
package com.veraxsystems.eNetworkManagementSystem.probing.sensor;

import com.veraxsystems.eNetworkManagementSystem.core.dto.DeviceDTO;
import com.veraxsystems.eNetworkManagementSystem.core.exception.TimeoutException;
import com.veraxsystems.eNetworkManagementSystem.enums.CredentialType;

import java.util.Map;

public interface SensorProbingModule {
	Float probe(DeviceDTO device, Long managedObjectId, Map<String, Object> params, Integer timeout, boolean discoveryLaunch, boolean acquireSingleSample) throws TimeoutException;

	Map<String, Object> getParams(Long managedObjectId, Map<String, Object> queryContext);

	CredentialType getCredentialType();
}
