/* Stand-in for the host's API (the network management system that loads the plug-in): builds counter templates. It keeps the name, the counter
 * type and the parameters; the host's thresholds, scales and flags, the other arguments, are not kept. */
package com.veraxsystems.eNetworkManagementSystem.core.counter.common;

import com.veraxsystems.eNetworkManagementSystem.core.dto.CounterTemplateDTO;

import java.util.Map;

public class CounterHelper {
	public static CounterTemplateDTO makeCounterTemplateMultiParams(String name, int arg1, int arg2, int arg3, float arg4, float arg5, float arg6, float arg7, int arg8, String arg9, String arg10, int arg11,
			String counterType, Map<String, String> params, boolean arg14, boolean arg15) {
		return new CounterTemplateDTO(name, counterType, params);
	}
}
