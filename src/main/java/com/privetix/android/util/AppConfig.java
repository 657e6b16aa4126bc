/*
 * Holds global settings: the switch that DebugLog checks, a list of ten display names and a list
 * of thirty-one numeric id strings.
 */
package com.privetix.android.util;

public class AppConfig {

	public static boolean debugEnabled = true;
	public static String[] nameList = new String[] {
		"深渊爆粉","PK","刷图竞速","攻略解说","作者甲","作者乙","作者丙","作者丁","作者戊","作者己"
	};
	
	public static final String[] idList = new String[] {	
	"802","1106","1063","25296","1167","52419","6812","35149","3045","2429",
	"40699","9861","2367","6597","1352","42417","1091","1160","6381","1045",
	"52483","18481","1018","4","3","10596","803","804","756","752","701"
	};
	
}
