package com.kk.data.provider;

import android.content.Context;
import android.icu.util.ChineseCalendar;
import android.icu.util.TimeZone;

/**
 * Conversion between the solar and the Chinese lunar calendar (through the platform's ICU
 * ChineseCalendar) and the dates of the 24 solar terms.
 */
public class LunarUtils {
	/** ChineseCalendar's extended year of lunar year 0. */
	private static final int EXTENDED_YEAR_OFFSET = 2637;

	/** Minutes from 小寒 to each of the 24 terms within a tropical year. */
	private static final int[] TERM_MINUTES = {0, 21208, 42467, 63836, 85337, 107014, 128867, 150921,
			173149, 195551, 218072, 240693, 263343, 285989, 308563, 331033, 353350, 375494, 397447,
			419210, 440795, 462224, 483532, 504758};

	/** 1900-01-06 02:05 UTC, the 小寒 of 1900. */
	private static final long TERM_BASE = -2208549300000L;

	private static final double TROPICAL_YEAR_MILLIS = 31556925974.7;

	/**
	 * Fills out's lunar date (month 1-12, leap flag) and its solar date (month 0-11) for the given
	 * solar date; month is 0-based.
	 */
	public static void solarToLunar(int year, int month, int day, LunarCalendar out) {
		ChineseCalendar chinese = new ChineseCalendar(TimeZone.getTimeZone("GMT+8"));
		java.util.Calendar solar = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT+8"));
		solar.clear();
		solar.set(year, month, day, 12, 0);
		chinese.setTimeInMillis(solar.getTimeInMillis());
		out.lunarYear = chinese.get(ChineseCalendar.EXTENDED_YEAR) - EXTENDED_YEAR_OFFSET;
		out.lunarMonth = chinese.get(ChineseCalendar.MONTH) + 1;
		out.lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH);
		out.leap = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
		out.solarYear = year;
		out.solarMonth = month;
		out.solarDay = day;
	}

	/** 29 or 30: the length of the (not leap) lunar month, month 1-12. */
	public static int getLunarMonthDays(int lunarYear, int lunarMonth) {
		ChineseCalendar chinese = new ChineseCalendar(TimeZone.getTimeZone("GMT+8"));
		chinese.clear();
		chinese.set(ChineseCalendar.EXTENDED_YEAR, lunarYear + EXTENDED_YEAR_OFFSET);
		chinese.set(ChineseCalendar.MONTH, lunarMonth - 1);
		chinese.set(ChineseCalendar.IS_LEAP_MONTH, 0);
		chinese.set(ChineseCalendar.DAY_OF_MONTH, 1);
		return chinese.getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
	}

	/** The day of month of term n (0 = 小寒, 1 = 大寒, ... 23 = 冬至) in the given year. */
	public static int getSolarTermDay(int year, int n) {
		long millis = (long) (TROPICAL_YEAR_MILLIS * (year - 1900)) + TERM_MINUTES[n] * 60000L + TERM_BASE;
		java.util.Calendar utc = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
		utc.setTimeInMillis(millis);
		return utc.get(java.util.Calendar.DAY_OF_MONTH);
	}

	/** Today's lunar month and day, for example 冬月初七 (the month in its numeral form). */
	public static String getLunarText(Context context) {
		LunarCalendar lunar = new LunarCalendar(context);
		java.util.Calendar now = java.util.Calendar.getInstance();
		solarToLunar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH),
				now.get(java.util.Calendar.DAY_OF_MONTH), lunar);
		return lunar.getLunarMonth() + lunar.getLunarDate(false);
	}
}
