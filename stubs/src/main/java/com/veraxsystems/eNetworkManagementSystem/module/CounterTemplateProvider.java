/* Stand-in for the host's API (the network management system that loads the plug-in): a plug-in that offers counter templates. */
package com.veraxsystems.eNetworkManagementSystem.module;

import com.veraxsystems.eNetworkManagementSystem.core.dto.CounterTemplateDTO;

import java.util.Collection;

public interface CounterTemplateProvider {
	Collection<CounterTemplateDTO> getDeviceCounterTemplatesV2();

	Collection<CounterTemplateDTO> getCommonCounterTemplatesV2();
}
