/*
 * Turns a Unix time in seconds into a relative label, using 30-day months and 390-day years, where
 * 0 means now.
 */
package com.privetix.android.util;

import java.util.Calendar;
import java.util.Date;

public class TimeAgo {

	public static String formatTimeAgo(long ts){
		long curTs = 0;
		long diff = 0;
		// For 0 both clocks read the present, so diff is zero or slightly below it and the label
		// is the just-now one.
		if(ts == 0){
			curTs = Calendar.getInstance().getTime().getTime();
			diff = curTs - new Date().getTime();
			// current timestamp in milliseconds since the Epoch
		}
		else{
			curTs = System.currentTimeMillis();
			diff = curTs - ts * 1000;
		}
		
		return formatElapsed(diff);
	}
	
	private static String formatElapsed(long diff){
		String rts = null;
		// 33696000000 ms is 390 days; the integer division floors, so 40000000000 ms gives 1.
		if(diff > 33696000000L){
			int year = (int)Math.floor(diff / 33696000000L);
			rts = year + "年前";
		}else if(diff > 31104000000L){
			rts = "12个月前";
		}else if(diff > 28512000000L){
			rts = "11个月前";
		}else if(diff > 25920000000L){
			rts = "10个月前";
		}else if(diff > 23328000000L){
			rts = "9个月前";
		}else if(diff > 20736000000L){
			rts = "8个月前";
		}else if(diff > 18144000000L){
			rts = "7个月前";
		}else if(diff > 15552000000L){
			rts = "6个月前";
		}else if(diff > 12960000000L){
			rts = "5个月前";
		}else if(diff > 10368000000L){
			rts = "4个月前";
		}else if(diff > 7776000000L){
			rts = "3个月前";
		}else if(diff > 5184000000L){
			rts = "2个月前";
		}else if(diff > 2592000000L){
			rts = "1个月前";
		}
		else if(diff > 1814400000L){
			rts = "3周前";
		}else if(diff > 1209600000L){
			rts = "2周前";
		}else if(diff > 604800000L){
			rts = "1周前";
		}
		else if(diff > 86400000L){
			// Exactly one day is not above 86400000, so it falls to the hour branch and reads as
			// 24 hours.
			int day = (int)Math.floor(diff/86400000f);
			rts = day + "天前";
		}else if(diff > 3600000){
			int hour = (int)Math.floor(diff/3600000f);
			rts = hour + "小时前";
		}else if(diff > 60000){
			int minute = (int)Math.floor(diff/60000);
			rts = minute + "分钟前";
		}else{
			int second = (int) Math.floor(diff/1000);
			// A future time makes the difference negative and gets the same label as zero seconds.
			if(second < 0){
				rts = "刚刚";
			}else if(second == 0){
				rts = "刚刚";
			}
			else{
				rts = second + "秒前";
			}
		}
		
		return rts;
	}
	
}
