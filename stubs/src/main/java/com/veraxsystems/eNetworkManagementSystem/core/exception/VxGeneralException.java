/* Stand-in for the host's API (the network management system that loads the plug-in): the error a probe reports. */
package com.veraxsystems.eNetworkManagementSystem.core.exception;

public class VxGeneralException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public VxGeneralException(String message, Throwable cause) {
		super(message, cause);
	}
}
