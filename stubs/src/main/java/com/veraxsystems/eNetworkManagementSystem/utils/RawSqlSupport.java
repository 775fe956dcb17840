/* Stand-in for the host's API (the network management system that loads the plug-in): marks a plug-in whose SQL the host runs as it is on the databases named. */
package com.veraxsystems.eNetworkManagementSystem.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RawSqlSupport {
	boolean MySQL() default false;

	boolean Oracle() default false;
}
