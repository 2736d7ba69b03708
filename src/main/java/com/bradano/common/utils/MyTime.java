/*
 * Formats and parses local times, and splits millisecond spans into days, hours, minutes and
 * seconds. Each call builds its own SimpleDateFormat, so calls share no formatter. The
 * time2dateStr methods all use the same division cascade and differ only in the part they return.
 */
package com.bradano.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyTime {
	/** 获取当前时间 **/
	public static String getTime() {
		Date currentTime = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    String dateString = formatter.format(currentTime);
	    return dateString;
	}
	/** 获取当前时间戳(毫秒) **/
	public static String getTimeData() {
		Date currentTime = new Date();
		return currentTime.getTime()+"";
	}
	/** 将时间戳转为字符串 **/
	public static String Totime(String d_time) {
		String re_time = "";
			if (d_time != null) {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				Date d;
				// The input is seconds since the epoch, hence the factor of 1000; a null input
				// gives an empty string, and text that is not a number throws
				// NumberFormatException.
				d = new Date(Long.parseLong(d_time)*1000);
				re_time = sdf.format(d);
			}
		
		return re_time;
	}
	/** 将时间转为时间戳 **/
	public static long getStringToDate(String time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
		Date date = new Date();
		try {
			// If parsing fails, date keeps the current time, so the result is the current epoch
			// seconds rather than an error.
			date = sdf.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Integer division drops the milliseconds.
		return date.getTime()/1000;
	}
	/**计算两个时间差，返回的是毫秒ms
	 *
	 * @param date1
	 * @param date2
	 * @return
	 */
	public static long getTimeDifference(String date1, String date2) {
		long diff;
		SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			java.util.Date d1 = myFmt2.parse(date1);
			java.util.Date d2 = myFmt2.parse(date2);
			// Positive when date2 is later than date1.
			diff = d2.getTime() - d1.getTime();
		} catch (ParseException e) {
			// -1 marks a parse failure of either string.
			diff = -1l;
			e.printStackTrace();
		}
		return diff;
	}

	/**
	 * 时间毫秒差转[x天x时x分x秒]
	 * @param millisecond
	 * @return
	 */
	public static String time2dateStr(long millisecond) {

		long sec = 1000 ;

		long min = 60 * sec;

		long hour = 60 * min;

		long day = 24 * hour;

		String dateStr = "";

		// Example: 90061000 ms is 1 day (86400000) with 3661000 left, then 1 hour, 1 minute and 1
		// second, giving "1天1时1分1秒". Java division truncates toward zero, so negative input gives
		// negative parts, and -1 gives all zeros.
		long dayMod = millisecond/day;

		millisecond = millisecond - (dayMod * day);

		long hourMod = millisecond / hour;

		millisecond = millisecond - (hourMod * hour);

		long minMod = millisecond / min;

		millisecond = millisecond - (minMod * min);

		long secondMod = millisecond / sec;

		dateStr =  dayMod + "天" + hourMod + "时" + minMod + "分" + secondMod + "秒";
		return dateStr;
	}
	/**
	 * 时间毫秒差转[x时]
	 * @param millisecond
	 * @return
	 */
	public static String time2dateStrHours(long millisecond) {

		long sec = 1000 ;

		long min = 60 * sec;

		long hour = 60 * min;

		long day = 24 * hour;

		String dateStr = "";

		long dayMod = millisecond/day;

		millisecond = millisecond - (dayMod * day);

		long hourMod = millisecond / hour;

		millisecond = millisecond - (hourMod * hour);

		long minMod = millisecond / min;

		millisecond = millisecond - (minMod * min);

		long secondMod = millisecond / sec;

		millisecond = millisecond - (secondMod * sec);

		long millisecondMod = millisecond;

		// Only the hour within the day is returned: whole days are removed first, so 90061000 ms
		// gives "1".
		dateStr = hourMod+"";
		return dateStr;
	}
	/**
	 * 时间毫秒差转[x分]
	 * @param millisecond
	 * @return
	 */
	public static String time2dateStrMinutes(long millisecond) {

		long sec = 1000 ;

		long min = 60 * sec;

		long hour = 60 * min;

		long day = 24 * hour;

		String dateStr = "";

		long dayMod = millisecond/day;

		millisecond = millisecond - (dayMod * day);

		long hourMod = millisecond / hour;

		millisecond = millisecond - (hourMod * hour);

		long minMod = millisecond / min;

		millisecond = millisecond - (minMod * min);

		long secondMod = millisecond / sec;

		millisecond = millisecond - (secondMod * sec);

		long millisecondMod = millisecond;

		// Minute within the hour: 90061000 ms gives "1".
		dateStr = minMod+"";
		return dateStr;
	}

	/**
	 * 时间毫秒差转[x秒]
	 * @param millisecond
	 * @return
	 */
	public static String time2dateStrSecond(long millisecond) {

		long sec = 1000 ;

		long min = 60 * sec;

		long hour = 60 * min;

		long day = 24 * hour;

		String dateStr = "";

		long dayMod = millisecond/day;

		millisecond = millisecond - (dayMod * day);

		long hourMod = millisecond / hour;

		millisecond = millisecond - (hourMod * hour);

		long minMod = millisecond / min;

		millisecond = millisecond - (minMod * min);

		long secondMod = millisecond / sec;

		millisecond = millisecond - (secondMod * sec);

		long millisecondMod = millisecond;

		// Second within the minute: 90061000 ms gives "1".
		dateStr = secondMod +"";
		return dateStr;
	}
	/**
	 * 时间毫秒差转[x天]
	 * @param millisecond
	 * @return
	 */
	public static String time2dateStrDAY(long millisecond) {

		long sec = 1000 ;

		long min = 60 * sec;

		long hour = 60 * min;

		long day = 24 * hour;

		String dateStr = "";

		long dayMod = millisecond/day;

		millisecond = millisecond - (dayMod * day);

		long hourMod = millisecond / hour;

		millisecond = millisecond - (hourMod * hour);

		long minMod = millisecond / min;

		millisecond = millisecond - (minMod * min);

		long secondMod = millisecond / sec;

		millisecond = millisecond - (secondMod * sec);

		long millisecondMod = millisecond;

		// Whole days only: 90061000 ms gives "1".
		dateStr = dayMod +"";
		return dateStr;
	}
	/**
	 * 时间毫秒差(不足一天的部分)转总秒数
	 * @param millisecond
	 * @return
	 */
	public static String time2dateStrandforStr(long millisecond) {

		long sec = 1000 ;

		long min = 60 * sec;

		long hour = 60 * min;

		long day = 24 * hour;

		long dayMod = millisecond/day;

		millisecond = millisecond - (dayMod * day);

		long hourMod = millisecond / hour;

		millisecond = millisecond - (hourMod * hour);

		long minMod = millisecond / min;

		millisecond = millisecond - (minMod * min);

		long secondMod = millisecond / sec;

        // Seconds left after whole days are removed: 90061000 ms gives 3600 + 60 + 1 = "3661".
        return String.valueOf(hourMod * 60 * 60 + minMod * 60 + secondMod);

	}

}
