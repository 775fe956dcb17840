/* Stand-in for the host's API (the network management system that loads the plug-in): a probe that got no answer in time. */
package com.veraxsystems.eNetworkManagementSystem.core.exception;

public class TimeoutException extends Exception {
	private static final long serialVersionUID = 1L;

	public TimeoutException(String message) {
		super(message);
	}
}
