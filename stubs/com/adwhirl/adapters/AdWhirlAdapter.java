/*
 * Stand-in for the AdWhirl SDK's adapter settings: keeps the AdSense names it is given.
 */
package com.adwhirl.adapters;

public class AdWhirlAdapter {
	private static String googleAdSenseAppName;
	private static String googleAdSenseCompanyName;
	private static String googleAdSenseChannel;

	public static void setGoogleAdSenseAppName(String name) {
		googleAdSenseAppName = name;
	}

	public static void setGoogleAdSenseCompanyName(String name) {
		googleAdSenseCompanyName = name;
	}

	public static void setGoogleAdSenseChannel(String channel) {
		googleAdSenseChannel = channel;
	}
}
