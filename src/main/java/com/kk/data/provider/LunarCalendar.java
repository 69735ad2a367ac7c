/*
 * Holds one date in solar and lunar form and turns it into Chinese text: month and day names, the
 * year's stem-branch pair, the zodiac animal, lunar and solar festivals, and solar terms. The name
 * tables are static and shared by all instances; the first constructor call fills them through
 * initTables. WeatherTemplate passes an instance to LunarUtils.solarToLunar and then reads these
 * getters, which work from the public date fields. Solar terms are looked up in a correction table
 * first, then computed with LunarUtils.getSolarTermDay.
 */
package com.kk.data.provider;

import android.content.Context;

/**
 * 农历、干支、生肖、节气与节日的计算。
 */
public class LunarCalendar {
	public int lunarYear = 0;//农历
	public int lunarMonth = 0;
	public int lunarDay = 0;

	public int solarYear = 0;//公历
	public int solarMonth = 0;
	public int solarDay = 0;

	/**
	 * True when lunarMonth is a leap month; formatMonth then adds the 闰 prefix and
	 * findLunarFestival returns no festival.
	 */
	public boolean leap = false;
	public boolean extraFlag = false;
	/**
	 * Set after the first initTables call so later constructors skip it; the tables it guards are
	 * static.
	 */
	private static boolean initialized = false;
	Context context;

	public LunarCalendar(Context context) {
		this.context = context;
		if (!initialized) {
			initTables(context);
			initialized = true;
		}
	}

	/////////////////////////////////////////////农历/节假日表部分
	private static String[] monthNumerals = null;
	/**
	 * Indexed by lDay / 10: 0 初, 1 十, 2 廿, 3 三; index 4 二 is used only for day 20.
	 */
	private static String[] dayPrefixes = null;//农历日期首字
	private static String[] zodiacAnimals = null;//生肖
	private static String[] solarTermNames = null;//二十四节气
	private static String leapPrefix = null;//阴历闰月标识
	private static String monthSuffix = null;//月份字尾
	private static String firstMonthName = null;//正月


	private static String[] lunarFestivalNames;//农历节日数组
	private static String[] solarFestivalNames;//阳历节日数组

	//天干地支
	private static String[] heavenlyStems;//天干
	private static String[] earthlyBranches;//地支

	/**
	 * Each entry is "firstDate|secondDate|termIndex" with yyyyMMdd dates; findRecord matches dates
	 * by substring.
	 */
	private static String[] festivalRecords;//节气修正表



	/**
	 * Rebuilds every name array on each call, but festivalRecords is built only while it is still
	 * null.
	 */
	public static void initTables(Context context) {
		monthNumerals = new String[]{
				"一", "二", "三", "四", "五",
				"六", "七", "八", "九", "十",
				"十一", "十二"
		};
		dayPrefixes = new String[]{"初", "十", "廿", "三", "二"};
		zodiacAnimals = new String[]{
				"鼠", "牛", "虎", "兔", "龙", "蛇",
				"马", "羊", "猴", "鸡", "狗", "猪"
		};

		leapPrefix = "闰";
		monthSuffix = "月";
		firstMonthName = "正";

		solarTermNames = new String[]{
				"小寒", "大寒", "立春", "雨水",
				"惊蛰", "春分", "清明", "谷雨",
				"立夏", "小满", "芒种", "夏至",
				"小暑", "大暑", "立秋", "处暑",
				"白露", "秋分", "寒露", "霜降",
				"立冬", "小雪", "大雪", "冬至"};
		lunarFestivalNames = new String[]{"春节", "元宵节", "端午节", "中秋节", "重阳节", "腊八", "小年", "除夕", "七夕"};
		solarFestivalNames = new String[]{"元旦", "情人节", "妇女节", "植树节", "清明节", "劳动节", "青年节", "儿童节", "建党节", "建军节", "教师节", "国庆节", "圣诞节"};

		heavenlyStems = new String[]
				{
						"甲", "乙", "丙", "丁", "戊",
						"己", "庚", "辛", "壬", "癸"
				};
		earthlyBranches = new String[]
				{
						"子", "丑", "寅", "卯", "辰", "巳",
						"午", "未", "申", "酉", "戌", "亥"
				};

		if (festivalRecords == null) {
			//格式：日期|日期|节气下标
			//任一日期匹配时按匹配位置决定当天是否为该节气
			festivalRecords = new String[]{
					"19840723|19840722|13",
					"19841221|19841222|23",
					"20130203|20130204|2",
					"20130723|20130722|13",
					"20131221|20131222|23",
					"20140305|20140306|4",
					"20150105|20150106|0",
					"20161206|20161207|22",
					"20170723|20170722|13",
					"20171221|20171222|23",
					"20180218|20180219|3",
					"20180320|20180321|5",
					"20190622|20190621|11",
					"20200707|20200706|12",
					"20200823|20200822|15",
					"20201206|20201207|22",
					"20220218|20220219|3",
					"20230622|20230621|11",
					"20231023|20231024|19",
					"20231107|20231108|20",
					"20240823|20240822|15",
					"20260606|20260605|10",
					"20300606|20300605|10",
					"20350506|20350505|8"
			};
		}
	}



	public String getLunarFestival() {
		return findLunarFestival(lunarYear, lunarMonth, lunarDay);
	}


	/**
	 * The checks run in order and a later match overwrites an earlier one. The leap test reads the
	 * instance field, not a parameter, so it applies to any date passed in. lYear is used only for
	 * 除夕, the day that equals the length of lunar month 12 as LunarUtils.getLunarMonthDays reports
	 * it.
	 */
	public String findLunarFestival(int lYear, int lMonth, int lDay) {
		String lFestival = "";
		if (leap)
			return "";
		if (lMonth == 1 && lDay == 1)
			lFestival = lunarFestivalNames[0];
		if (lMonth == 1 && lDay == 15)
			lFestival = lunarFestivalNames[1];
		if (lMonth == 5 && lDay == 5)
			lFestival = lunarFestivalNames[2];
		// 七夕 sits at index 8, after 除夕, so this index is out of step with the order of the checks.
		if (lMonth == 7 && lDay == 7)
			lFestival = lunarFestivalNames[8];
		if (lMonth == 8 && lDay == 15)
			lFestival = lunarFestivalNames[3];
		if (lMonth == 9 && lDay == 9)
			lFestival = lunarFestivalNames[4];
		if (lMonth == 12 && lDay == 8)
			lFestival = lunarFestivalNames[5];
		if (lMonth == 12 && lDay == 23)
			lFestival = lunarFestivalNames[6];
		if (lMonth == 12 && lDay == LunarUtils.getLunarMonthDays(lYear, lMonth))
			lFestival = lunarFestivalNames[7];
		return lFestival;
	}

	public String getSolarFestival() {
		return findSolarFestival(solarMonth, solarDay);
	}

	/**
	 * 阳历节日
	 *
	 * @param sMonth 月份，从0开始
	 * @param sDay
	 * @return
	 */
	public String findSolarFestival(int sMonth, int sDay) {
		// sMonth is 0-based: 9 with day 1 is October 1, giving 国庆节. No date here maps to
		// solarFestivalNames[4]; 清明 comes through the solar-term lookup instead.
		String sFestival = "";
		if (sMonth == 0 && sDay == 1)
			sFestival = solarFestivalNames[0];
		if (sMonth == 1 && sDay == 14)
			sFestival = solarFestivalNames[1];
		if (sMonth == 2 && sDay == 8)
			sFestival = solarFestivalNames[2];
		if (sMonth == 2 && sDay == 12)
			sFestival = solarFestivalNames[3];
		if (sMonth == 4 && sDay == 1)
			sFestival = solarFestivalNames[5];
		if (sMonth == 4 && sDay == 4)
			sFestival = solarFestivalNames[6];
		if (sMonth == 5 && sDay == 1)
			sFestival = solarFestivalNames[7];
		if (sMonth == 6 && sDay == 1)
			sFestival = solarFestivalNames[8];
		if (sMonth == 7 && sDay == 1)
			sFestival = solarFestivalNames[9];
		if (sMonth == 8 && sDay == 10)
			sFestival = solarFestivalNames[10];
		if (sMonth == 9 && sDay == 1)
			sFestival = solarFestivalNames[11];
		if (sMonth == 11 && sDay == 25)
			sFestival = solarFestivalNames[12];
		return sFestival;
	}


	public String getSolarTerm() {
		return findSolarTerm(solarYear, solarMonth, solarDay);
	}

	/**
	 * sMonth is 0-based and solar month m holds terms 2m and 2m+1, so sMonth 0 can only give 小寒 or
	 * 大寒.
	 */
	public String findSolarTerm(int sYear, int sMonth, int sDay) {
		String returnString = "";
		//先查修正表
		TermInfo rTerm = findRecord(sYear, sMonth, sDay);
		// A record hit decides the answer, and the computed day is not consulted. With
		// "20130203|20130204|2", February 3 2013 matches at position 0 and gives no term, while
		// February 4 matches at position 9 and gives 立春.
		if (rTerm != null && rTerm.position != -1) {
			//匹配到首个日期时当天不是该节气
			if (rTerm.position != 0) returnString = rTerm.name;
		}
		//否则按计算结果判断当月的两个节气
		else {
			// Example: for sMonth 1 this compares sDay with the computed days of term 2 (立春) and
			// term 3 (雨水).
			if (sDay == LunarUtils.getSolarTermDay(sYear, sMonth * 2)) {
				returnString = solarTermNames[sMonth * 2];
			} else if (sDay == LunarUtils.getSolarTermDay(sYear, sMonth * 2 + 1)) {
				returnString = solarTermNames[sMonth * 2 + 1];
			}
		}
		return returnString;
	}

	public String getLunarMonth() {
		return formatMonth(lunarMonth, leap);
	}

	/**
	 * Month 1 gives 正月, 11 gives 十一月, and a leap 4 gives 闰四月; lMonth must be 1 to 12 or the array
	 * index fails.
	 */
	private String formatMonth(int lMonth, boolean lLeap) {
		return (lLeap ? leapPrefix : "")
				+ (lMonth == 1 ? firstMonthName : monthNumerals[lMonth - 1])
				+ monthSuffix;
	}

	/**
	 * With abbreviate false, day 1 renders 初一 rather than the month name.
	 */
	public String getLunarDate(boolean abbreviate) {
		return formatLunarDate(lunarMonth, lunarDay, leap, abbreviate);
	}


	/**
	 * Days above 30 render empty. With abbreviate, day 1 shows the month name instead. Otherwise
	 * prefix lDay / 10 plus numeral (lDay + 9) % 10: 3 gives 初三, 21 gives 廿一, 30 gives 三十. 10 and
	 * 20 are special-cased as 初十 and 二十.
	 */
	public String formatLunarDate(int lMonth, int lDay, boolean lLeap, boolean abbreviate) {
		String lDate;
		if (lDay > 30)
			lDate = "";
		else {
			if (lDay == 1 && abbreviate) {
				lDate = formatMonth(lMonth, lLeap);
			} else {
				if (lDay == 10) {
					lDate = dayPrefixes[0] + dayPrefixes[1];
				} else if (lDay == 20) {
					lDate = dayPrefixes[4] + dayPrefixes[1];
				} else
					lDate = dayPrefixes[lDay / 10] + monthNumerals[(lDay + 9) % 10];
			}
		}


		return lDate;
	}

	/**
	 * Taking the offset mod 10 and mod 12 picks the stem and the branch, so the pair repeats every
	 * 60. The offset must be non-negative, or the array index is negative.
	 */
	private String getStemBranch(int offset) {
		return heavenlyStems[offset % 10] + earthlyBranches[offset % 12];
	}

	public String getYearGanzhi(int year)//year 为年份，例如 2013
	{
		// 1900 maps to offset 36: 庚 and 子, giving 庚子. For 2013, 113 + 36 = 149 gives stem 9 癸 and
		// branch 5 巳, so 癸巳.
		int offset = (year - 1900) + 36;
		return getStemBranch(offset);
	}

	public String getZodiac(int year) {
		// 2013 gives 2009 % 12 = 5, 蛇; 2020 gives 0, 鼠. Years below 4 give a negative index.
		return zodiacAnimals[(year - 4) % 12];
	}

	//按 yyyyMMdd 在修正表中查找节气
	private static TermInfo findRecord(int sYear, int sMonth, int sDay) {
		TermInfo termInfo = null;

		if (festivalRecords != null) {

			// Builds the yyyyMMdd key with a 1-based month, zero-padded: sYear 2013, sMonth 1 and
			// sDay 3 give "20130203". sMonth < 9 means the month number is below 10.
			StringBuilder builder = new StringBuilder(8);
			builder.setLength(0);
			builder.append(sYear);
			if (sMonth < 9) {
				builder.append(0);
			}
			builder.append(sMonth + 1);
			if (sDay < 10) {
				builder.append(0);
			}
			builder.append(sDay);
			for (String record : festivalRecords) {
				// The first record holding the key wins. pos is 0 when the key is the first date
				// and 9 when it is the second, which findSolarTerm uses to tell the two apart.
				int pos = record.indexOf(builder.toString());
				if (pos != -1) {
					int end = record.lastIndexOf('|');
					// The term index is the text after the last '|' and selects the name from
					// solarTermNames.
					String index = record.substring(end + 1);
					String text = solarTermNames[Integer.valueOf(index)];
					termInfo = new TermInfo(record, text, pos);
					break;
				}
			}
		}

		return termInfo;
	}
}
