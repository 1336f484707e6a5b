/*
 * Holds fixed string values for a client id, channel id, keywords, application name and company
 * name.
 */
package com.privabex.freequotes;

public interface GoogleConstants {

	public static String CLIENT_ID = "ca-mb-pub-7416368097092742";
	public static String CHANNEL_ID = "2350067826";
	public static String MAIN_SCREEN_KEYWORDS = "quotes,quotes about life";
	public static String APPLICATION_NAME = "FamousQuotes";
	public static String COMPANY_NAME = "PrivabexApplicationsInc";
}
