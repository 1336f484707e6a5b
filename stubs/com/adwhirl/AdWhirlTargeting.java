/*
 * Stand-in for the AdWhirl SDK's ad targeting: keeps the keywords and test mode it is given.
 */
package com.adwhirl;

import java.util.Set;

public class AdWhirlTargeting {
	private static Set<String> keywordSet;
	private static String keywords;
	private static boolean testMode;

	public static void setKeywordSet(Set<String> set) {
		keywordSet = set;
	}

	public static Set<String> getKeywordSet() {
		return keywordSet;
	}

	public static void setKeywords(String words) {
		keywords = words;
	}

	public static String getKeywords() {
		return keywords;
	}

	public static void setTestMode(boolean mode) {
		testMode = mode;
	}
}
