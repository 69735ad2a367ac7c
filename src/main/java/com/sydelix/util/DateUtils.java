/*
 * Formats times for display: weekday names in Chinese or English, issue-time and relative-time
 * labels built from resource strings, and fixed date and clock patterns. Some methods take seconds
 * and multiply by 1000, others take milliseconds directly. getRelativeTime keeps its Calendar and
 * formatters in static fields, creating each on first need and reusing it on later calls;
 * getClockTime picks 24- or 12-hour output from the unit setting in UnitFormatter.
 */
package com.sydelix.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.sydelix.launcherclock.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
	private static int MS_PER_MINUTE = 60 * 1000;
    private static int MS_PER_HOUR = 60 * MS_PER_MINUTE;
    private static int MS_PER_DAY = 24 * MS_PER_HOUR;
    private static Calendar calendar = null;
    
    private static SimpleDateFormat timeFormat = null;
    private static SimpleDateFormat dateFormat = null;
    private static SimpleDateFormat yearFormat = null;
    /**
     * Both arrays are indexed by Calendar.DAY_OF_WEEK minus one, Sunday first.
     */
    private static final String[] WEEKDAYS_CN = {"日", "一", "二", "三", "四", "五", "六"};
    private static final String[] WEEKDAYS_EN = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    
    public static String getWeekdayByOffset(boolean isChineseLocale, int offset, String chWeek) {
        Calendar calendar = Calendar.getInstance();
        // Only values above 7 are reduced: Friday (6) plus 1 gives 7, index 6, Saturday; Saturday
        // (7) plus 1 gives 8, then 1, Sunday; Saturday plus 7 gives 14, then 0, which the next
        // branch maps to Saturday.
        int week = calendar.get(Calendar.DAY_OF_WEEK) + offset;
        if (week > 7) {
            week = week % 7;
        }
        if (week == 0) { // wrapped around to Saturday
            if (isChineseLocale) {
                return chWeek + WEEKDAYS_CN[6];
            } else {
                return WEEKDAYS_EN[6];
            }
        } else {
            if (isChineseLocale) {
                return chWeek + WEEKDAYS_CN[week - 1];
            } else {
                return WEEKDAYS_EN[week - 1];
            }
        }
    }

    public static String getWeekdayOfTime(boolean isChineseLocale, long time, String chWeek) {
        Calendar calendar = Calendar.getInstance();
        // time is in seconds here.
        calendar.setTimeInMillis(time * 1000);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        if (week == 0) {
            if (isChineseLocale) {
                return chWeek + WEEKDAYS_CN[6];
            } else {
                return WEEKDAYS_EN[6];
            }
        } else {
            if (isChineseLocale) {
                return chWeek + WEEKDAYS_CN[week - 1];
            } else {
                return WEEKDAYS_EN[week - 1];
            }
        }
    }
	
	/**
	 * issueTime is in milliseconds; 0 yields the not-issued text.
	 */
	public static String getIssueTimeText(Context context, final long issueTime) {
		String issueTimeStr = context.getResources().getString(R.string.not_issue);
		if (issueTime != 0) {
			String dayInMonth = "dd";
			SimpleDateFormat dayFormat = new SimpleDateFormat(dayInMonth);
			Date now = new Date(System.currentTimeMillis());
			Date date = new Date(issueTime);
			int dayNow = Integer.parseInt(dayFormat.format(now));
			int day = Integer.parseInt(dayFormat.format(date));
			// Only day-of-month numbers are compared, so an issue on the 30th seen on the 2nd
			// gives -28 and takes the month/day branch, while one on the 1st seen on the 4th gives
			// 3 and the day-count text.
			int dayOffset = dayNow - day;

            if (dayOffset < 0) {
				issueTimeStr = getMonthDay(issueTime) + " " + getClockTime(context, issueTime);
			} else {
				final String issueStr = context.getResources().getString(R.string.issue);
				switch (dayOffset) {
				case 0:
					issueTimeStr = context.getResources().getString(R.string.today) + " "
							+ getClockTime(context, issueTime) + " " + issueStr;
					break;
				case 1:
					issueTimeStr = context.getResources().getString(R.string.yesterday) + " "
							+ getClockTime(context, issueTime) + " " + issueStr;
					break;
				case 2:
					issueTimeStr = context.getResources().getString(R.string.the_day_before_yesterday) + " "
							+ getClockTime(context, issueTime) + " " + issueStr;
					break;
				default:
					issueTimeStr = dayOffset + context.getResources().getString(R.string.day) + " "
							+ getClockTime(context, issueTime) + " " + issueStr;
					break;
				}
			}
		}
		return issueTimeStr;
	}

	public static String getClockTime(Context context, long time) {
		String clock = "";
		final String timeString = "HH:mm";
		String timestamp = new SimpleDateFormat(timeString).format(new Date(time));
		String timestamp12Hour = new SimpleDateFormat("hh:mm").format(new Date(time));
		if (!TextUtils.isEmpty(timestamp12Hour) && !TextUtils.isEmpty(timestamp)) {
			if (UnitFormatter.getInstance().isMetricUnit(context)) {
				clock = timestamp;
			} else {
				// The AM/PM suffix comes from the 24-hour hour, since hh alone cannot tell them
				// apart: 13:05 becomes 01:05 PM and 00:30 becomes 12:30 AM.
				final int time24Hour = Integer.parseInt(timestamp.split(":")[0]);
				if (time24Hour >= 12) {
					clock = timestamp12Hour + " PM";
				} else {
					clock = timestamp12Hour + " AM";
				}
			}
		}
		return clock;
	}

	public static String getMonthDay(long time) {
		String dateString = "MM/dd";
		return new SimpleDateFormat(dateString).format(new Date(time));
	}
	
	/**
	 * Narrows delta step by step from seconds to minutes, hours, days and 31-day months, returning
	 * at the first unit that fits; 90 minutes ago on the same day gives 1 hour and the today HH:mm
	 * text, and 45 days ago gives 45/31 = 1, under 12, so the date_format text.
	 */
	public static String getRelativeTime(Resources r, long dateTimestamp) {
		String dateText = "";
		long current = System.currentTimeMillis();
		Calendar today = Calendar.getInstance();
		if (calendar == null) {
			calendar = Calendar.getInstance();
		}
		calendar.setTimeInMillis(dateTimestamp);

		long delta = (current - dateTimestamp) / 1000;
		if (delta < 60) {
			return delta + r.getString(R.string.sec);
		}

		delta /= 60;
		if (delta < 60) {
			return delta + r.getString(R.string.min);
		}

		delta /= 60;
		// isSameDay compares DAY_OF_YEAR only; together with delta under 24 hours the match is the
		// same calendar day.
		if (delta < 24 && isSameDay(today, calendar)) {
			if (timeFormat == null) {
				timeFormat = new SimpleDateFormat("HH:mm");
			}
			String time = timeFormat.format(calendar.getTime());
			dateText = r.getString(R.string.today) + " " + time;
			return dateText;
		}

		delta /= 24;
		if (delta < 31) {
			if (isYesterday(today, calendar)) {
				if (timeFormat == null) {
					timeFormat = new SimpleDateFormat("HH:mm");
				}
				String time = timeFormat.format(calendar.getTime());
				dateText = r.getString(R.string.yesterday) + " " + time;
				return dateText;
			} else if (isDayBeforeYesterday(today, calendar)) {
				if (timeFormat == null) {
					timeFormat = new SimpleDateFormat("HH:mm");
				}
				String time = timeFormat.format(calendar.getTime());
				dateText = r.getString(R.string.the_day_before_yesterday) + " " + time;
				return dateText;
			} else {
				if (dateFormat == null) {
					// The pattern is read from resources on first use and then kept in the static
					// field for every later call.
					dateFormat = new SimpleDateFormat(r.getString(R.string.date_format));
				}
				String date = dateFormat.format(calendar.getTime());
				dateText = date;
				return dateText;
			}
		}

		// delta is whole days here; dividing by 31 counts every month as 31 days, so 372 days or
		// more switch to year_format.
		if (delta / 31 < 12) {
			if (dateFormat == null) {
				dateFormat = new SimpleDateFormat(r.getString(R.string.date_format));
			}
			dateText = dateFormat.format(calendar.getTime()) + "";
			return dateText;
		} else {
			if (yearFormat == null) {
				yearFormat = new SimpleDateFormat(r.getString(R.string.year_format));
			}
			dateText = yearFormat.format(calendar.getTime()) + "";
			return dateText;
		}
	}

	private static boolean isSameDay(Calendar today, Calendar someday) {
		return today.get(Calendar.DAY_OF_YEAR) == someday.get(Calendar.DAY_OF_YEAR);
	}

	private static boolean isYesterday(Calendar today, Calendar someday) {
		return today.get(Calendar.DAY_OF_YEAR) - someday.get(Calendar.DAY_OF_YEAR) == 1;
	}
	private static boolean isDayBeforeYesterday(Calendar today, Calendar someday) {
		return today.get(Calendar.DAY_OF_YEAR) - someday.get(Calendar.DAY_OF_YEAR) == 2;
	}
	
	/**
	 * This and the next two methods take seconds and multiply by 1000 before formatting in the
	 * default time zone.
	 */
	public static String getFullDateFromSeconds(long createTime) {
		final String timeString = "yyyy/MM/dd";
		return new SimpleDateFormat(timeString).format(new Date(createTime * 1000));
	}

    public static String getMonthDayFromSeconds(long createTime) {
        final String timeString = "MM/dd";
		return new SimpleDateFormat(timeString).format(new Date(createTime * 1000));
    }
	
	public static String getClockTimeFromSeconds(long createTime) {
        final String timeString = "HH:mm";
		return new SimpleDateFormat(timeString).format(new Date(createTime * 1000));
	}
	
	/**
	 * Whole days from today's local midnight to time, in milliseconds: tomorrow 08:00 gives (32 h
	 * + 1 s) / 24 h = 1, and any time earlier today gives 0.
	 */
	public static int getDayOffset(long time) {
		Calendar calendar = Calendar.getInstance();
		long current = System.currentTimeMillis();
		Date date = new Date(current);
		calendar.setTime(date);
		// set() with hours, minutes and seconds leaves MILLISECOND at its current value, so the
		// base is midnight plus up to 999 ms.
		calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
		// Long division truncates toward zero, so a time 4 hours before midnight gives 0 rather
		// than -1.
		return (int) ((time - calendar.getTimeInMillis() +1000) / (24 * 3600 * 1000));
	}
}
