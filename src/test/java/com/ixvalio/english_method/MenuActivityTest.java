/*
 * Tests of the main menu, plus static helpers that the other screen tests import. The helpers read
 * view text, run SQL on the app database through DataBaseHelper, look up a word's row, send swipes
 * and options-menu clicks to an activity, and check the toasts. Most helpers assert as they go, so
 * a failing helper fails the test that called it. The menu is set up with each test instance,
 * which puts the bundled list of 10 unstudied words in place.
 */
package com.ixvalio.english_method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	/**
	 * The controller is kept so that tests can pause and resume the menu, which makes it recount
	 * after the database has been changed.
	 */
	private final ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
	private final MenuActivity activity = controller.get();

	private String totalText() {
		return text(activity, R.id.TOTALTEXTFULL);
	}

	static String text(Activity activity, int id) {
		// The view must be a TextView, or the cast throws a ClassCastException.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void execSQL(Context context, String sql) {
		// A new helper is opened and closed for each statement, so no connection is left open
		// between test steps.
		DataBaseHelper helper = new DataBaseHelper(context);
		helper.getWritableDatabase().execSQL(sql);
		helper.close();
	}

	/** The word list's meaning and hint of a word. */
	static String[] row(Context context, String word) {
		DataBaseHelper helper = new DataBaseHelper(context);
		// The word is bound as a query argument, so a word containing a quote still matches.
		// Column 0 is trword, the meaning, and column 1 is remember_key, the hint, and the other
		// helpers index them that way.
		Cursor cur = helper.getReadableDatabase().rawQuery("SELECT trword, remember_key FROM WORDTABLE WHERE word=?", new String[] { word });
		// A word missing from WORDTABLE fails the test here. If the word appears more than once,
		// only the first row is used.
		assertTrue(cur.moveToFirst());
		String[] row = { cur.getString(0), cur.getString(1) };
		cur.close();
		helper.close();
		return row;
	}

	/** Checks that the card shows the word with its meaning and hint from the word list. */
	static void assertShowsWord(Activity activity, String word) {
		String[] row = row(activity, word);
		assertEquals(word, text(activity, R.id.textKey));
		assertEquals(row[0], text(activity, R.id.trText));
		assertEquals(row[1], text(activity, R.id.rememberText));
	}

	/** A left-to-right swipe shows the previous word; a right-to-left one then returns to the current word. */
	static void assertSwipesBackAndForth(Activity activity, String previous, String current) {
		swipe(activity, 100, 300);
		assertShowsWord(activity, previous);
		swipe(activity, 300, 100);
		assertShowsWord(activity, current);
	}

	/** Checks that the screen added the ad banner to its reklam layout. */
	static void assertAdBanner(Activity activity) {
		assertTrue(((LinearLayout) activity.findViewById(R.id.reklam)).getChildAt(0) instanceof AdView);
	}

	/** A finger moving across the screen from fromX to toX. */
	static void swipe(Activity activity, float fromX, float toX) {
		// MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState. Only x differs
		// between the two events, so fromX 300 to toX 100 is a right-to-left swipe. The events go
		// straight to the activity's onTouchEvent, not through its views.
		activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	/** Picks the options menu's reset item, which toasts that all study data is cleared. */
	static void resetFromMenu(Activity activity) {
		// Robolectric's clickMenuItem passes a menu item with id 0 to the activity's menu handler,
		// so 0 is the item id the activity checks, not a position in a built menu.
		shadowOf(activity).clickMenuItem(0);
		assertEquals("Tüm çalışma verileriniz sıfırlanmıştır", ShadowToast.getTextOfLatestToast());
	}

	/** Picks the options menu's update item, which toasts where to ask for updates. */
	static void assertUpdateItemToasts(Activity activity) {
		shadowOf(activity).clickMenuItem(2);
		assertEquals("Güncelleme talebiniz için android markette yorum yazınız.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void firstStartCopiesTheBundledListAndCountsUnstudiedWords() {
		// All 10 words of the bundled list start unstudied.
		assertEquals("Çalışılmamış: 10 kelime", totalText());
		DataBaseHelper helper = new DataBaseHelper(activity);
		// The stored database version must equal the databaseVersion string resource parsed as an
		// int.
		assertEquals(Integer.parseInt(activity.getString(R.string.databaseVersion)), helper.getReadableDatabase().getVersion());
		helper.close();

		execSQL(activity, "UPDATE WORDTABLE set read=1");
		// The count is refreshed only when the menu resumes, so the test cycles it after the
		// update.
		controller.pause().resume();
		// When nothing is left unstudied, this message replaces the count.
		assertEquals("Tebrikler tüm kelimeler çalışılmış güncelleme bekleyiniz.", totalText());
	}

	@Test
	public void buttonsOpenPracticeExamAndKnownWords() {
		started(activity, R.id.calis, PracticeActivity.class);
		started(activity, R.id.sinav, TestActivity.class);
		started(activity, R.id.ogrendiklerim, KnowActivity.class);
	}

	/** Clicks a menu button and checks that the manifest resolves the intent it starts to the screen. */
	static Intent started(MenuActivity menu, int button, Class<?> screen) {
		menu.findViewById(button).performClick();
		// getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only
		// the intent from its own click.
		Intent intent = shadowOf(menu).getNextStartedActivity();
		// Resolving the intent through the package manager also checks that the manifest declares
		// the screen, not just the intent's class name.
		assertEquals(screen.getName(), menu.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		return intent;
	}

	@Test
	public void optionsMenuResetsStudyDataAndAsksForUpdates() {
		// Two of the 10 words are marked read and answered, so the count falls to 8.
		execSQL(activity, "UPDATE WORDTABLE set read=1,answer=1 where word in ('apple','book')");
		controller.pause().resume();
		assertEquals("Çalışılmamış: 8 kelime", totalText());

		resetFromMenu(activity);
		// The reset alone brings the count back to 10, with no resume needed.
		assertEquals("Çalışılmamış: 10 kelime", totalText());

		assertUpdateItemToasts(activity);
	}
}
