/* Stand-in for the host's API (the network management system that loads the plug-in): the credentials a probe asks of the host. */
package com.veraxsystems.eNetworkManagementSystem.enums;

public enum CredentialType {
	NO_CREDENTIAL
}
