package com.ixvalio.english_method;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	private final ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
	private final MenuActivity activity = controller.get();

	private String totalText() {
		return ((TextView) activity.findViewById(R.id.TOTALTEXTFULL)).getText().toString();
	}

	private void execSQL(String sql) {
		DataBaseHelper helper = new DataBaseHelper(activity);
		helper.getWritableDatabase().execSQL(sql);
		helper.close();
	}

	@Test
	public void firstStartCopiesTheBundledListAndCountsUnstudiedWords() {
		assertEquals("Çalışılmamış: 10 kelime", totalText());

		execSQL("UPDATE WORDTABLE set read=1");
		controller.pause().resume();
		assertEquals("Tebrikler tüm kelimeler çalışılmış güncelleme bekleyiniz.", totalText());
	}

	@Test
	public void buttonsOpenPracticeExamAndKnownWords() {
		assertOpens(R.id.calis, PracticeActivity.class);
		assertOpens(R.id.sinav, TestActivity.class);
		assertOpens(R.id.ogrendiklerim, KnowActivity.class);
	}

	private void assertOpens(int button, Class<?> screen) {
		activity.findViewById(button).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), activity.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
	}

	@Test
	public void optionsMenuResetsStudyDataAndAsksForUpdates() {
		execSQL("UPDATE WORDTABLE set read=1,answer=1 where word in ('apple','book')");
		controller.pause().resume();
		assertEquals("Çalışılmamış: 8 kelime", totalText());

		shadowOf(activity).clickMenuItem(0);
		assertEquals("Çalışılmamış: 10 kelime", totalText());
		assertEquals("Tüm çalışma verileriniz sıfırlanmıştır", ShadowToast.getTextOfLatestToast());

		shadowOf(activity).clickMenuItem(2);
		assertEquals("Güncelleme talebiniz için android markette yorum yazınız.", ShadowToast.getTextOfLatestToast());
	}
}
