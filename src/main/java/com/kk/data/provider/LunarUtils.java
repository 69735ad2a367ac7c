/*
 * Converts Gregorian dates to Chinese lunar dates by counting days from 31 January 1900 and
 * subtracting whole lunar years, then months. The month lengths come from the packed table through
 * getLunarMonthDays, leapMonth and leapMonthDays, and yearDays totals them. Solar-term days are
 * computed apart from that, from the 1900 小寒 instant plus whole tropical years and each term's
 * minute offset. Every table lookup indexes by year − 1900, so lunar years outside 1900–2100 throw
 * ArrayIndexOutOfBoundsException.
 */
package com.kk.data.provider;

import android.content.Context;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Conversion between the solar and the Chinese lunar calendar (1900 to 2100), and the dates of the
 * 24 solar terms.
 */
public class LunarUtils {
	/**
	 * One entry per lunar year from 1900: bits 15..4 are months 1..12 (set: 30 days, else 29), the
	 * low 4 bits the leap month (0: none), bit 16 set when the leap month has 30 days.
	 */
	private static final int[] LUNAR_INFO = {
			0x04bd8,0x04ae0,0x0a570,0x054d5,0x0d260,0x0d950,0x16554,0x056a0,0x09ad0,0x055d2,
			0x04ae0,0x0a5b6,0x0a4d0,0x0d250,0x1d255,0x0b540,0x0d6a0,0x18da3,0x095b0,0x14977,
			0x04970,0x0a4b0,0x1b0b6,0x06a50,0x06d40,0x1ab54,0x02b60,0x09570,0x052f2,0x04970,
			0x06566,0x0d4a0,0x0ea50,0x16a95,0x05ad0,0x02b60,0x186e3,0x092e0,0x1c8d7,0x0c950,
			0x0d4a0,0x1d8a6,0x0b550,0x056a0,0x1a5b4,0x025d0,0x092d0,0x0d2b2,0x0a950,0x0b557,
			0x06ca0,0x0b550,0x15355,0x04db0,0x025b0,0x18573,0x052b0,0x0a9a8,0x0e950,0x06aa0,
			0x0aea6,0x0ab50,0x04b60,0x0aae4,0x0a570,0x05260,0x0f263,0x0d950,0x05b57,0x056a0,
			0x096d0,0x04dd5,0x04ad0,0x0a4d0,0x0d4d4,0x0d250,0x0d558,0x0b540,0x0b6a0,0x195a6,
			0x095b0,0x049b0,0x0a974,0x0a4b0,0x0b27a,0x06a50,0x06d40,0x1ad47,0x0ab60,0x09570,
			0x04af5,0x04970,0x064b0,0x074a3,0x0ea50,0x06b58,0x05ac0,0x0ab60,0x096e5,0x092e0,
			0x0c960,0x0d954,0x0d4a0,0x0da50,0x07552,0x056a0,0x0abb7,0x025d0,0x092d0,0x0cab5,
			0x0a950,0x0b4a0,0x0bca4,0x0ad50,0x055d9,0x04ba0,0x0a5b0,0x15176,0x05270,0x0a930,
			0x07954,0x06aa0,0x0ad50,0x05b52,0x04b60,0x0a6e6,0x0a4f0,0x05260,0x0ea65,0x0d520,
			0x0daa0,0x076a3,0x096d0,0x04afb,0x04ad0,0x0a4d0,0x1d0b6,0x0d250,0x0d520,0x0dd45,
			0x0b5a0,0x056d0,0x055b2,0x049b0,0x0a577,0x0a4b0,0x0aa50,0x1b255,0x06d20,0x0ada0,
			0x14b63,0x09370,0x049f8,0x04970,0x064b0,0x168a6,0x0ea50,0x06b20,0x1a6c4,0x0aae0,
			0x092e0,0x0d2e3,0x0c960,0x0d557,0x0d4a0,0x0da50,0x05d55,0x056a0,0x0a6d0,0x055d4,
			0x092d0,0x0a9b8,0x0a950,0x0b4a0,0x0b6a6,0x0ad50,0x055a0,0x0aba4,0x0a5b0,0x052b0,
			0x0b273,0x06930,0x07337,0x06aa0,0x0ad50,0x14b55,0x04b60,0x0a570,0x054e4,0x0d160,
			0x0e968,0x0d520,0x0daa0,0x16aa6,0x056d0,0x04ae0,0x0a9d4,0x0a2d0,0x0d150,0x0f252,
			0x0d520
	};

	/** Lunar 1900-01-01 fell on 31 January 1900. */
	private static final int BASE_YEAR = 1900;

	/** Minutes from 小寒 to each of the 24 terms within a tropical year. */
	private static final int[] TERM_MINUTES = {0, 21208, 42467, 63836, 85337, 107014, 128867, 150921,
			173149, 195551, 218072, 240693, 263343, 285989, 308563, 331033, 353350, 375494, 397447,
			419210, 440795, 462224, 483532, 504758};

	/** 1900-01-06 02:05 UTC, the 小寒 of 1900. */
	private static final long TERM_BASE = -2208549300000L;

	private static final double TROPICAL_YEAR_MILLIS = 31556925974.7;

	private static int leapMonth(int lunarYear) {
		return LUNAR_INFO[lunarYear - BASE_YEAR] & 0xf;
	}

	private static int leapMonthDays(int lunarYear) {
		if (leapMonth(lunarYear) == 0) {
			return 0;
		}
		// Bit 16 only counts when a leap month exists; a year without one returns 0 above whatever
		// that bit holds, so yearDays can add this result unconditionally.
		return (LUNAR_INFO[lunarYear - BASE_YEAR] & 0x10000) != 0 ? 30 : 29;
	}

	/** 29 or 30: the length of the (not leap) lunar month, month 1-12. */
	public static int getLunarMonthDays(int lunarYear, int lunarMonth) {
		// Shifting 0x10000 right by the month picks its bit: month 1 tests 0x8000 (bit 15) and
		// month 12 tests 0x10 (bit 4). Months outside 1..12 would test the leap bits instead, so
		// callers keep to that range.
		return (LUNAR_INFO[lunarYear - BASE_YEAR] & (0x10000 >> lunarMonth)) != 0 ? 30 : 29;
	}

	private static int yearDays(int lunarYear) {
		int days = leapMonthDays(lunarYear);
		for (int month = 1; month <= 12; month++) {
			days += getLunarMonthDays(lunarYear, month);
		}
		return days;
	}

	/**
	 * Fills out's lunar date (month 1-12, leap flag) and its solar date (month 0-11) for the given
	 * solar date; month is 0-based.
	 */
	public static void solarToLunar(int year, int month, int day, LunarCalendar out) {
		// UTC keeps daylight saving from making a day 23 or 25 hours long, which would put the
		// whole-day division below off by one; clear() sets both instants to midnight.
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		utc.clear();
		utc.set(BASE_YEAR, Calendar.JANUARY, 31);
		long base = utc.getTimeInMillis();
		utc.set(year, month, day);
		// 1 February 1900 gives 1. Dates before 31 January 1900 give a negative offset, which
		// passes both loops untouched and ends as a lunar day of zero or less.
		int offset = (int) ((utc.getTimeInMillis() - base) / 86400000L);

		int lunarYear = BASE_YEAR;
		while (offset >= yearDays(lunarYear)) {
			offset -= yearDays(lunarYear);
			lunarYear++;
		}
		int leap = leapMonth(lunarYear);
		int lunarMonth = 1;
		boolean isLeap = false;
		// Months go in order with the leap month right after the regular month of the same number;
		// with leap = 4 the order is 1, 2, 3, 4, leap 4, 5. The loop always ends because the
		// remaining offset is below yearDays, the sum of these same lengths.
		while (true) {
			int days = isLeap ? leapMonthDays(lunarYear) : getLunarMonthDays(lunarYear, lunarMonth);
			if (offset < days) {
				break;
			}
			offset -= days;
			if (!isLeap && lunarMonth == leap) {
				isLeap = true;
			} else {
				isLeap = false;
				lunarMonth++;
			}
		}
		out.lunarYear = lunarYear;
		out.lunarMonth = lunarMonth;
		// offset is 0-based within the month: for 1 February 1900 the remaining 1 becomes day 2 of
		// month 1.
		out.lunarDay = offset + 1;
		out.leap = isLeap;
		out.solarYear = year;
		out.solarMonth = month;
		out.solarDay = day;
	}

	/** The day of month of term n (0 = 小寒, 1 = 大寒, ... 23 = 冬至) in the given year. */
	public static int getSolarTermDay(int year, int n) {
		// For 1900 and n = 0 this is TERM_BASE itself, giving 6. n must lie in 0..23, and the day
		// is read in UTC. Only the day comes back, so the caller supplies the month, which is n /
		// 2 counted from January.
		long millis = (long) (TROPICAL_YEAR_MILLIS * (year - 1900)) + TERM_MINUTES[n] * 60000L + TERM_BASE;
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		utc.setTimeInMillis(millis);
		return utc.get(Calendar.DAY_OF_MONTH);
	}

	/** Today's lunar month and day, for example 冬月初七 (the month in its numeral form). */
	public static String getLunarText(Context context) {
		LunarCalendar lunar = new LunarCalendar(context);
		// The device's time zone decides which date is today; the conversion then counts that date
		// in UTC.
		Calendar now = Calendar.getInstance();
		solarToLunar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), lunar);
		return lunar.getLunarMonth() + lunar.getLunarDate(false);
	}
}
