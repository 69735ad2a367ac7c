/*
 * Robolectric tests of the lunar calendar code. solarToLunar is checked against ICU's
 * ChineseCalendar over a long run of dates. A known year's festivals, ganzhi and solar terms are
 * pinned down, and WeatherTemplate's date tags are rendered.
 */
package com.kk.data.provider;

import static org.junit.Assert.assertEquals;

import com.ibm.icu.util.ChineseCalendar;
import com.ibm.icu.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The lunar dates and solar terms the clock themes show (#cmonth, #cday, #fastival). */
@RunWith(RobolectricTestRunner.class)
public class LunarRulesTest {

	@Test
	public void lunarDatesAgreeWithTheChineseCalendarEveryFortyDays() {
		LunarCalendar lunar = new LunarCalendar(RuntimeEnvironment.getApplication());
		// Both calendars use GMT+8, so they agree on which civil day each instant falls in.
		ChineseCalendar chinese = new ChineseCalendar(TimeZone.getTimeZone("GMT+8"));
		Calendar solar = Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT+8"));
		solar.clear();
		// Noon keeps each instant far from midnight, so both calendars read the same day.
		solar.set(1901, Calendar.MARCH, 1, 12, 0);
		while (solar.get(Calendar.YEAR) < 2100) {
			// solarToLunar fills the lunar object in place and takes Calendar's zero-based month
			// as it is.
			LunarUtils.solarToLunar(solar.get(Calendar.YEAR), solar.get(Calendar.MONTH),
					solar.get(Calendar.DAY_OF_MONTH), lunar);
			chinese.setTimeInMillis(solar.getTimeInMillis());
			String date = solar.getTime().toString();
			// ICU months are zero-based, hence the +1 against the one-based lunarMonth;
			// IS_LEAP_MONTH is 1 for a leap month.
			assertEquals(date, chinese.get(ChineseCalendar.MONTH) + 1, lunar.lunarMonth);
			assertEquals(date, chinese.get(ChineseCalendar.DAY_OF_MONTH), lunar.lunarDay);
			assertEquals(date, chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1, lunar.leap);
			// Steps 40 days per check, sampling the range instead of testing every day.
			solar.add(Calendar.DAY_OF_MONTH, 40);
		}
	}

	@Test
	public void festivalsAndTermsOfAKnownYear() {
		// One LunarCalendar is reused, and each solarToLunar call overwrites its fields.
		LunarCalendar lunar = new LunarCalendar(RuntimeEnvironment.getApplication());
		// 10 February 2024 was the lunar new year (甲辰), 29 days after 除夕 of a short 12th month.
		LunarUtils.solarToLunar(2024, Calendar.FEBRUARY, 10, lunar);
		assertEquals(2024, lunar.lunarYear);
		assertEquals("春节", lunar.getLunarFestival());
		assertEquals("甲辰", lunar.getYearGanzhi(lunar.lunarYear));
		LunarUtils.solarToLunar(2024, Calendar.FEBRUARY, 9, lunar);
		assertEquals("除夕", lunar.getLunarFestival());
		// 立春 on 4 February, 冬至 on 21 December 2024.
		assertEquals(4, LunarUtils.getSolarTermDay(2024, 2));
		assertEquals(21, LunarUtils.getSolarTermDay(2024, 23));
		LunarUtils.solarToLunar(2024, Calendar.DECEMBER, 21, lunar);
		assertEquals("冬至", lunar.getSolarTerm());
	}

	@Test
	public void themeDateTagsFollowTheLunarYear() {
		// 20 January 2024 is still in the lunar year 2023 (癸卯), the year of the rabbit.
		WeatherTemplate template = new WeatherTemplate(RuntimeEnvironment.getApplication(), "");
		// Sets the template's date directly; refreshDate must follow so the lunar values are
		// recomputed before renderDate.
		template.calendar.set(2024, Calendar.JANUARY, 20);
		template.refreshDate(RuntimeEnvironment.getApplication());
		// #cyear gives the lunar year's ganzhi, #cayear its animal and #year the solar year,
		// separated as in the pattern.
		assertEquals("癸卯 兔 2024", template.renderDate("#cyear #cayear #year"));
	}
}
