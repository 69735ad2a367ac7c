/*
 * Fills '#'-prefixed tags in template strings with clock, date, lunar and weather values.
 * updateClock takes a fresh Calendar and derives the clock and hand-angle fields. refreshDate then
 * reads the same Calendar for the date and for lunar text through LunarCalendar and LunarUtils,
 * and refreshTime and reset both run these two steps in that order. getVariable replaces tags with
 * plain String.replace in passes for date, time and weather, so a tag that is a prefix of another
 * must be replaced after the longer one. Weather comes from setWeatherData, or else from
 * DefaultWeatherData.
 */
package com.kk.data.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.Time;

import com.kk.drawer.VariableSource;
import com.kk.drawer.resource.FileUtils;

import java.util.Calendar;
import java.util.Locale;

@SuppressLint("SdCardPath")
public class WeatherTemplate implements VariableSource {

	// 周几(Day of Week)
	public int weekday;
	// 年
	public int year;

	public int weekOfYear;

	public int hourOfDay;
	/**
	 * 分钟(Minute)
	 */
	public int minute;
	/**
	 * 秒(Second)
	 */
	public int second;

	public int hour12;// 12小时制的小时
	public int millis;//毫秒(0-999)
	/**
	 * 天(Day of month)
	 */
	public int day;
	/**
	 * Thousands, hundreds, tens and units digits of year, set by refreshDate.
	 */
	public int year1;
	public int year2;
	public int year3;
	public int year4;

	public int month;

	/**
	 * Hand angles in degrees clockwise from 12 o'clock, set by updateClock.
	 */
	public float angleHour;
	public float angleMinute;
	public float angleSecond;
	public float angleSecondMillis;//秒针角度，含毫秒

	/**
	 * 时段：0 凌晨，1 上午，2 中午，3 下午，4 晚上
	 */
	public int dayState;

	/**
	 * -1 until renderWeather copies today's id from the weather data.
	 */
	public int weatherId = -1;

	public String ganzhiYear = "";//干支纪年
	public String zodiac = "";//生肖
	public String lunarMonth = "";
	public String lunarDate = "";

	public String lunarFestival = "";
	public String solarFestival = "";
	public String solarTerm = "";
	public String festival = "";

	private String zipPath = "/sdcard/tmp.zip";
	private String workPath = "/sdcard/temp";
	private String fontPath = "/sdcard/font";
	Context context;
	/**
	 * Density from setDensity; it is only stored and returned.
	 */
	float scale = 0;
	WeatherData weatherData = null;
	LunarCalendar lunarCalendar = null;
	Calendar calendar;

	public WeatherTemplate(Context context, String path) {
		calendar = Calendar.getInstance();
		this.context = context;
		setBasePath(path);
	}

	/**
	 * Compares the whole locale string, so "zh_CN" and "zh" match but "zh_TW" does not.
	 */
	public static boolean isChineseLocale(Context context) {
		boolean isChineseLocale = false;
		String lang = context.getResources().getConfiguration().locale.toString();
		if (Locale.CHINA.toString().equals(lang) || Locale.CHINESE.toString().equals(lang)) {
			isChineseLocale = true;
		}

		return isChineseLocale;
	}

	public boolean isNight() {
		// Hour 6 still counts as night here, though updateClock already puts 6 o'clock in dayState
		// 1.
		return hourOfDay >= 18 || hourOfDay <= 6;
	}

	public void setWeatherData(WeatherData data) {
		weatherData = data;
	}

	/**
	 * Numbered forecast tags are replaced before the plain ones so "#temphigh" does not eat the
	 * front of "#temphigh1". The loop starts at 1 because index 0 fills the plain tags.
	 */
	public String renderWeather(String input) {
		if (weatherData == null) {
			weatherData = new DefaultWeatherData();
		}
		weatherId = weatherData.getWeatherId(0);
		String result = input;
		int count = weatherData.getForecastCount();

		// "#tempunit" goes first, before "#temp" could consume its prefix.
		result = replaceText(result, "#tempunit", (weatherData.isCelsius()) ? "C" : "F");

		for (int i = 1; i < count; i++) {
			result = replaceText(result, "#temphigh" + i, String.valueOf(weatherData.getTempHigh(i)));
			result = replaceText(result, "#templow" + i, String.valueOf(weatherData.getTempLow(i)));
			result = replaceText(result, "#weather_id" + i, String.valueOf(weatherData.getWeatherId(i)));
			result = replaceText(result, "#weather_name" + i, weatherData.getWeatherName(i));
		}

		result = replaceText(result, "#country", weatherData.getCountry());
		// isc
		result = replaceText(result, "#isc", String.valueOf(weatherData.isCelsius()));

		// today
		result = replaceText(result, "#temphigh", String.valueOf(weatherData.getTempHigh(0)));
		result = replaceText(result, "#templow", String.valueOf(weatherData.getTempLow(0)));
		result = replaceText(result, "#weather_id", String.valueOf(weatherId));
		result = replaceText(result, "#weather_name", weatherData.getWeatherName(0));
		// Runs after "#temphigh", "#templow" and "#tempunit", all of which start with "#temp".
		result = replaceText(result, "#temp", String.valueOf(weatherData.getTemp()));
		result = replaceText(result, "#wind", weatherData.getWind());
		result = replaceText(result, "#humidity", String.valueOf(weatherData.getHumidity()));
		result = replaceText(result, "#pressure", String.valueOf(weatherData.getPressure()));
		result = replaceText(result, "#lcity", weatherData.getLocalCity());
		result = replaceText(result, "#city", weatherData.getCity());
		// "0" when the temperature is above zero, "1" for zero or below.
		result = replaceText(result, "#symbolnow", (weatherData.getTemp() > 0) ? "0" : "1");
		result = replaceText(result, "#aqilevel", String.valueOf(weatherData.getAqiLevel()));
		result = replaceText(result, "#aqistr", weatherData.getAqiText());
		// Last, after "#aqilevel" and "#aqistr", which begin with "#aqi".
		result = replaceText(result, "#aqi", String.valueOf(weatherData.getAqi()));
		return result;
	}

	public String renderDate(String input) {
		String result = input;

		// The digit tags precede "#year", which is a prefix of each of them.
		result = replaceText(result, "#year1", String.valueOf(year1));
		result = replaceText(result, "#year2", String.valueOf(year2));
		result = replaceText(result, "#year3", String.valueOf(year3));
		result = replaceText(result, "#year4", String.valueOf(year4));

		result = replaceText(result, "#year", String.valueOf(year));
		result = replaceText(result, "#month", String.valueOf(month));
		result = replaceText(result, "#day", String.valueOf(day));
		// "#weeks" must go before "#week" for the same prefix reason.
		result = replaceText(result, "#weeks", String.valueOf(weekOfYear));
		result = replaceText(result, "#week", String.valueOf(weekday));
		//农历
		result = replaceText(result, "#cyear", ganzhiYear);
		result = replaceText(result, "#cayear", zodiac);
		result = replaceText(result, "#cmonth", lunarMonth);
		result = replaceText(result, "#cday", lunarDate);
		// The tag is spelled "#fastival"; it takes the text from buildFestivalText.
		result = replaceText(result, "#fastival", festival);
		return result;
	}

	public String renderTime(String input) {
		String result = input;

		// "1" only for hours 13 to 23; noon gives "0".
		result = replaceText(result, "#apm", hourOfDay > 12 ? "1" : "0");
		result = replaceText(result, "#thour", String.valueOf(hourOfDay));
		result = replaceText(result, "#hour", String.valueOf(hour12));
		result = replaceText(result, "#minute", String.valueOf(minute));
		result = replaceText(result, "#second", String.valueOf(second));
		result = replaceText(result, "#millis", String.valueOf(millis));

		result = replaceText(result, "#angle_hour", String.valueOf(angleHour));
		result = replaceText(result, "#angle_minute", String.valueOf(angleMinute));
		// Replaced before "#angle_second", its prefix.
		result = replaceText(result, "#angle_second_mills", String.valueOf(angleSecondMillis));
		result = replaceText(result, "#angle_second", String.valueOf(angleSecond));
		result = replaceText(result, "#state", String.valueOf(dayState));
		result = replaceText(result, "#isnight", isNight() ? "1" : "0");
		return result;
	}

	/**
	 * Reads calendar as last set by updateClock or the constructor. refreshTime and reset call this
	 * after updateClock, so the date matches the clock.
	 */
	public void refreshDate(Context context) {
		// Reads the Calendar from the last updateClock, or from construction if updateClock has
		// not run.
		year = calendar.get(Calendar.YEAR);
		// Example: 2013 splits into 2, 0, 1 and 3.
		year1 = year / 1000;
		year2 = (year - year1 * 1000) / 100;
		year3 = (year - year1 * 1000 - year2 * 100) / 10;
		year4 = year - year1 * 1000 - year2 * 100 - year3 * 10;
		month = calendar.get(Calendar.MONTH) + 1;
		day = calendar.get(Calendar.DAY_OF_MONTH);
		// Calendar.SUNDAY is 1, so this gives 0 for Sunday through 6 for Saturday.
		weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);

		if (null == lunarCalendar) {
			lunarCalendar = new LunarCalendar(context);
		}
		// Time.month is 0-based, which is the month form that findSolarFestival expects.
		Time time = new Time();
		time.set(calendar.getTimeInMillis());
		LunarUtils.solarToLunar(time.year, time.month, time.monthDay, lunarCalendar);

		ganzhiYear = lunarCalendar.getYearGanzhi(lunarCalendar.lunarYear);
		// The lunar year, like ganzhiYear, so the animal changes at the lunar new year.
		zodiac = lunarCalendar.getZodiac(lunarCalendar.lunarYear);
		lunarMonth = lunarCalendar.getLunarMonth();
		lunarDate = lunarCalendar.getLunarDate(false);
		lunarFestival = lunarCalendar.getLunarFestival();
		solarFestival = lunarCalendar.getSolarFestival();
		solarTerm = lunarCalendar.getSolarTerm();
		festival = buildFestivalText();
	}

	/**
	 * Joins the lunar festival, the solar festival and the solar term in that order, each festival
	 * followed by a space. For example, a day with only 春节 gives "春节 ".
	 */
	public String buildFestivalText() {
		StringBuffer builder = new StringBuffer();
		if (lunarFestival.length() > 0) {
			builder.append(lunarFestival + " ");
		}
		//与农历节日重复时不再追加
		if (solarFestival.length() > 0
				&& (lunarFestival.length() == 0 || !solarFestival.contains(lunarFestival))) {
			builder.append(solarFestival + " ");
		}

		if (solarTerm.length() > 0) {
			builder.append(solarTerm);
		}
		return builder.toString();
	}

	public void updateClock() {
		calendar = Calendar.getInstance();
		// All clock fields come from this one Calendar instance, so they agree with each other.
		millis = calendar.get(Calendar.MILLISECOND);
		second = calendar.get(Calendar.SECOND);
		minute = calendar.get(Calendar.MINUTE);
		hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
		// Calendar.HOUR is 0 at noon and midnight, which a 12-hour clock shows as 12.
		hour12 = calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR);

		// Integer division truncates: at 3:25, 90 + 150 / 12 gives 102, not 102.5.
		angleHour = hour12 % 12 * 30 + minute * 6 / 12;
		// At 25 minutes 30 seconds this gives 150 + 3 = 153; seconds move the hand only in whole
		// degrees.
		angleMinute = minute * 6 + second * 6 / 60;
		angleSecond = second * 6;
		// Float division keeps the fraction: 30 s and 500 ms give 180 + 3 = 183.
		angleSecondMillis = angleSecond + ((float) millis / 1000) * 6;

		// 按小时划分时段
		if (hourOfDay >= 4 && hourOfDay < 6) {
			// The bands are 4–5 dawn, 6–10 morning, 11–13 noon, 14–17 afternoon, and 18 through 3
			// evening, so every hour falls in one band.
			dayState = 0;
		} else if (hourOfDay >= 6 && hourOfDay < 11) {
			dayState = 1;
		} else if (hourOfDay >= 11 && hourOfDay < 14) {
			dayState = 2;
		} else if (hourOfDay >= 14 && hourOfDay < 18) {
			dayState = 3;
		} else if (hourOfDay >= 18 || hourOfDay < 4) {
			dayState = 4;
		}
	}

	/**
	 * Same steps as reset: the clock first, then the date from that clock.
	 */
	@Override
	public void refreshTime() {
		updateClock();
		refreshDate(context);
	}

	@Override
	public void reset() {
		updateClock();
		refreshDate(context);
	}

	@Override
	public boolean hasVariable(String variable) {
		if (variable == null)
			return false;

		// Any string holding "#" counts, whether or not it names a known tag.
		if (variable.contains(getTagPrefix())) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String getVariable(String name) {
		name = new String(name);

		// "#ischina" is replaced before the weather pass runs "#isc", which is its prefix.
		name = replaceText(name, "#ischina", "" + isChineseLocale(context));

		// Date first, then time, then weather; each pass works on the output of the one before.
		return renderWeather(renderTime(renderDate(name)));
	}

	@Override
	public long getTime() {
		// The instant of the last updateClock, or of construction.
		return calendar.getTimeInMillis();
	}

	public String getTagPrefix() {
		return "#";
	}

	@Override
	public String getPlatform() {
		// Returns the base path given to setBasePath.
		return zipPath;
	}

	/**
	 * Derives sibling directories from the base path: "/sdcard/x" gives "/sdcard/x.work" and
	 * "/sdcard/x.font", and both are created. The constructor calls this, so the field defaults
	 * are overwritten.
	 */
	public void setBasePath(String path) {
		zipPath = path;
		workPath = path + ".work";
		fontPath = path + ".font";
		FileUtils.ensureDirectory(workPath);
		FileUtils.ensureDirectory(fontPath);
	}

	@Override
	public String getVersion() {
		// Ensures the font directory exists before returning its path.
		FileUtils.ensureDirectory(fontPath);
		return fontPath;
	}

	@Override
	public void setDensity(float density) {
		this.scale = density;

	}

	@Override
	public float getDensity() {
		return scale;
	}

	public String replaceText(String original,
	                          CharSequence target, CharSequence replacement) {
		// A null input gives "", a null target leaves the input unchanged, and a null replacement
		// removes the target.
		if (original == null)
			return "";

		if (target == null)
			return original;

		// String.replace with CharSequence arguments replaces every literal occurrence and does
		// not use regular expressions.
		original = original.replace(target, (replacement == null) ? "" : replacement);

		return (TextUtils.isEmpty(original) ? "" : original);
	}
}
