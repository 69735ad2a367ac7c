/*
 * Robolectric tests, with native graphics, of the clock-theme engine. The bundled default theme is
 * extracted, parsed, loaded into a ViewPanel and drawn. Single text elements are checked for
 * alignment parsing and a Parcel round trip, and an empty image list is checked on ImagesView.
 */
package com.kk.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.kk.drawer.resource.ResourceLoader;
import com.kk.drawer.view.ImagesView;
import com.kk.drawer.view.ViewPanel;
import com.kk.drawer.xml.ClickElement;
import com.kk.drawer.xml.LayoutParser;
import com.kk.drawer.xml.TextElement;
import com.sydelix.weather.CachedTextLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The default clock theme, as the widget service loads and draws it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeRenderTest {

	/**
	 * Collects the text of the panel's direct TextView children in child order; other views are
	 * skipped and nested ones are not searched.
	 */
	static List<String> texts(ViewPanel panel) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < panel.getChildCount(); i++) {
			View child = panel.getChildAt(i);
			if (child instanceof TextView) {
				texts.add(((TextView) child).getText().toString());
			}
		}
		return texts;
	}

	@Test
	public void defaultThemeDrawsTheTimeAndDate() {
		Application app = RuntimeEnvironment.getApplication();
		String path = new File(app.getFilesDir(), "theme/clock").getPath();
		// Copies the asset into the app's files directory, where parseLayout then reads it by
		// path.
		ResourceLoader.extractAsset(app, "default_clock.theme", path);
		ArrayList items = LayoutParser.parseLayout(path);
		// The default theme has 15 elements; a changed theme file changes this count.
		assertEquals(15, items.size());

		ViewPanel panel = new ViewPanel(app);
		panel.load(items, new CachedTextLoader(app, path), null);
		// The panel's texts are read only after a frame has been advanced.
		panel.advanceFrame(true);

		Calendar now = Calendar.getInstance();
		List<String> texts = texts(panel);
		// The hour is HOUR_OF_DAY without padding, so 9 a.m. shows "9"; the minute is padded, so 5
		// shows "05".
		assertTrue(texts.toString(), texts.contains(String.valueOf(now.get(Calendar.HOUR_OF_DAY))));
		assertTrue(texts.toString(), texts.contains(String.format("%02d", now.get(Calendar.MINUTE))));
		// The date is year-month-day without padding, with the month made one-based: Calendar's
		// month 2 shows as 3.
		assertTrue(texts.toString(), texts.contains(now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1)
				+ "-" + now.get(Calendar.DAY_OF_MONTH)));
		// 60000 ms is one minute.
		assertEquals(60000, panel.getMinTime());
		List clicks = panel.getClickItems();
		assertEquals("showTime", ((ClickElement) clicks.get(0)).getTag());

		Bitmap bitmap = panel.getBitmap();
		assertNotNull(bitmap);
		assertEquals(panel.getBgWidth(), bitmap.getWidth());
		// The background placeholder is drawn: the centre pixel is not transparent.
		assertTrue(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() - 2) >>> 24 > 0);
	}

	@Test
	public void alignmentWordsEmptyImageFoldersAndParcelledTexts() {
		TextElement text = new TextElement();
		text.parseAlign("hcenter");
		assertEquals(Gravity.CENTER_HORIZONTAL, text.getAlign());
		text.parseAlign("center");
		assertEquals(Gravity.CENTER, text.getAlign());

		// A folder without images leaves the view empty.
		ImagesView images = new ImagesView(RuntimeEnvironment.getApplication(), (AttributeSet) null);
		images.setDrawable(new ArrayList());
		assertNull(images.getDrawable());

		text.setStrokeColor("#ff0000");
		text.setDx(2);
		text.setRadius(3);
		Parcel parcel = Parcel.obtain();
		text.writeToParcel(parcel, 0);
		// Rewinds to the start; without this the read would begin at the end of the written data.
		parcel.setDataPosition(0);
		// CREATOR rebuilds the element from the parcel in the order writeToParcel wrote it.
		TextElement read = (TextElement) TextElement.CREATOR.createFromParcel(parcel);
		// The parcel is returned to the pool once the copy exists; read holds its own values.
		parcel.recycle();
		assertEquals("#ff0000", read.getStrokeColor());
		// A delta of 0 demands the exact float value.
		assertEquals(2, read.getDx(), 0);
		assertEquals(3, read.getRadius(), 0);
	}
}
