/*
 * Stand-in for the AdWhirl SDK's manager: keeps the config expiry it is given; no config is fetched.
 */
package com.adwhirl;

public class AdWhirlManager {
	private static long configExpireTimeout;

	public static void setConfigExpireTimeout(long timeout) {
		configExpireTimeout = timeout;
	}
}
