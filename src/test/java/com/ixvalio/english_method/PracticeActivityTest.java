/*
 * Tests of the practice screen, where button2 marks the shown word learned. A right-to-left swipe
 * shows another unstudied word, and a left-to-right swipe goes back one word. The screen writes to
 * the same database the menu counts from, so learning a word here lowers the menu's unstudied
 * count after the menu resumes. learnTwoWords is shared with the known-words and exam tests so
 * they can get learned words through the screen instead of SQL.
 */
package com.ixvalio.english_method;

import static com.ixvalio.english_method.MenuActivityTest.assertAdBanner;
import static com.ixvalio.english_method.MenuActivityTest.assertShowsWord;
import static com.ixvalio.english_method.MenuActivityTest.assertSwipesBackAndForth;
import static com.ixvalio.english_method.MenuActivityTest.assertUpdateItemToasts;
import static com.ixvalio.english_method.MenuActivityTest.execSQL;
import static com.ixvalio.english_method.MenuActivityTest.resetFromMenu;
import static com.ixvalio.english_method.MenuActivityTest.started;
import static com.ixvalio.english_method.MenuActivityTest.swipe;
import static com.ixvalio.english_method.MenuActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PracticeActivityTest {

	/**
	 * A controller rather than the activity, so that a test can pause and resume the menu to make
	 * it recount.
	 */
	private final ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();

	static PracticeActivity openPractice(MenuActivity menu) {
		return Robolectric.buildActivity(PracticeActivity.class, started(menu, R.id.calis, PracticeActivity.class)).setup().get();
	}

	/** Marks the shown word and the next one learned on the practice screen, and returns both. */
	static String[] learnTwoWords(MenuActivity menu) {
		// The swipe between the two clicks moves to a different unstudied word, as the swipe test
		// asserts, so the two clicks mark two distinct words.
		PracticeActivity practice = openPractice(menu);
		String first = text(practice, R.id.textKey);
		practice.findViewById(R.id.button2).performClick();
		swipe(practice, 300, 100);
		practice.findViewById(R.id.button2).performClick();
		// The words come back in the order they were marked. The exam test relies on there being
		// exactly two.
		return new String[] { first, text(practice, R.id.textKey) };
	}

	private static int buttonArt(PracticeActivity practice) {
		// Robolectric's drawable shadow keeps the resource id the background was created from,
		// which tells the test which button art is shown.
		return shadowOf(((Button) practice.findViewById(R.id.button2)).getBackground()).getCreatedFromResId();
	}

	@Test
	public void showsAnUnstudiedWordAndMarksItLearned() {
		PracticeActivity practice = openPractice(menu.get());
		assertShowsWord(practice, text(practice, R.id.textKey));
		// Toplam counts learned words, so it starts at zero.
		assertEquals("Toplam: 0", text(practice, R.id.totalText));
		assertAdBanner(practice);

		practice.findViewById(R.id.button2).performClick();
		assertEquals("Toplam: 1", text(practice, R.id.totalText));
		// The buttonok art marks the shown word as learned.
		assertEquals(R.drawable.buttonok, buttonArt(practice));

		menu.pause().resume();
		// One of the 10 words is learned, so the menu counts 9 after it resumes.
		assertEquals("Çalışılmamış: 9 kelime", text(menu.get(), R.id.TOTALTEXTFULL));
	}

	@Test
	public void swipesShowAnotherUnstudiedWordAndGoBackOneWord() {
		PracticeActivity practice = openPractice(menu.get());
		String first = text(practice, R.id.textKey);
		practice.findViewById(R.id.button2).performClick();

		swipe(practice, 300, 100);
		String second = text(practice, R.id.textKey);
		assertNotEquals(first, second);
		assertShowsWord(practice, second);
		// The newly shown word is not learned yet, so the button is back to its plain art.
		assertEquals(R.drawable.button, buttonArt(practice));

		assertSwipesBackAndForth(practice, first, second);
	}

	@Test
	public void congratulatesWhenEveryWordIsStudied() {
		// Every word is marked read before the screen opens, so the screen has no unstudied word
		// to show.
		execSQL(menu.get(), "UPDATE WORDTABLE set read=1");
		PracticeActivity practice = openPractice(menu.get());
		assertEquals("Congratulations", text(practice, R.id.textKey));
		assertEquals("Tebrikler", text(practice, R.id.trText));
		assertEquals("Tüm kelimelere çalıştınız şimdi sınav zamanı", text(practice, R.id.rememberText));
		// The total equals the whole list of 10, because every word is marked read.
		assertEquals("Toplam: 10", text(practice, R.id.totalText));
	}

	@Test
	public void optionsMenuResetsStudyDataAndAsksForUpdates() {
		PracticeActivity practice = openPractice(menu.get());
		// One word is learned first, so the reset has a count of 1 to clear.
		practice.findViewById(R.id.button2).performClick();

		resetFromMenu(practice);
		assertEquals("Toplam: 0", text(practice, R.id.totalText));

		assertUpdateItemToasts(practice);
	}
}
