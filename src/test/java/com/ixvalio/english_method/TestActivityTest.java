/*
 * Tests of the exam screen, which asks the words learned through learnTwoWords. It shows a word
 * with its hint hidden until the hint button is pressed, and it checks the meaning typed into
 * controlText. Right and wrong answers are counted in two labels. A right answer moves on to the
 * other learned word. After a wrong answer no learned word is left to ask, as the last swipe in
 * the answer test shows.
 */
package com.ixvalio.english_method;

import static com.ixvalio.english_method.MenuActivityTest.assertAdBanner;
import static com.ixvalio.english_method.MenuActivityTest.assertUpdateItemToasts;
import static com.ixvalio.english_method.MenuActivityTest.resetFromMenu;
import static com.ixvalio.english_method.MenuActivityTest.row;
import static com.ixvalio.english_method.MenuActivityTest.started;
import static com.ixvalio.english_method.MenuActivityTest.swipe;
import static com.ixvalio.english_method.MenuActivityTest.text;
import static com.ixvalio.english_method.PracticeActivityTest.learnTwoWords;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

	/**
	 * Built per test instance, so each test starts with the bundled list and nothing studied.
	 */
	private final MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

	private TestActivity openExam() {
		return Robolectric.buildActivity(TestActivity.class, started(menu, R.id.sinav, TestActivity.class)).setup().get();
	}

	private static void answer(TestActivity exam, String text) {
		((EditText) exam.findViewById(R.id.controlText)).setText(text);
		// The click submits whatever text is currently in controlText.
		exam.findViewById(R.id.controlButton).performClick();
	}

	private static void assertTotals(TestActivity exam, int right, int wrong) {
		// Both labels are checked together, so one call pins the right and the wrong count at
		// once.
		assertEquals("Doğru: " + right, text(exam, R.id.totalText));
		assertEquals("Yanlış: " + wrong, text(exam, R.id.wrong_totalText));
	}

	@Test
	public void asksForStudyWhileNothingIsStudied() {
		TestActivity exam = openExam();
		// With no learned word there is nothing to ask, so the card asks the user to study first.
		assertEquals("Lütfen kelime çalışın", text(exam, R.id.textKey));
		assertEquals("Sınava giriş için önce kelime çalışmalısınız.", text(exam, R.id.rememberText));
		assertTotals(exam, 0, 0);
		assertAdBanner(exam);
	}

	@Test
	public void asksAStudiedWordWithItsHintHiddenUntilAsked() {
		List<String> learned = Arrays.asList(learnTwoWords(menu));
		TestActivity exam = openExam();
		String word = text(exam, R.id.textKey);
		assertTrue(learned.contains(word));
		// The hint text is already filled in, and only its visibility hides it.
		assertEquals(row(exam, word)[1], text(exam, R.id.rememberText));
		assertEquals(View.INVISIBLE, exam.findViewById(R.id.rememberText).getVisibility());

		// The hint button shows the hint and hides itself, so it can be used once for each word.
		exam.findViewById(R.id.animsaticiButton).performClick();
		assertEquals(View.VISIBLE, exam.findViewById(R.id.rememberText).getVisibility());
		assertEquals(View.INVISIBLE, exam.findViewById(R.id.animsaticiButton).getVisibility());

		// Moving to the next word hides the hint again and brings back the hint button.
		swipe(exam, 300, 100);
		assertTrue(learned.contains(text(exam, R.id.textKey)));
		assertEquals(View.INVISIBLE, exam.findViewById(R.id.rememberText).getVisibility());
		assertEquals(View.VISIBLE, exam.findViewById(R.id.animsaticiButton).getVisibility());
	}

	@Test
	public void checksAnswersAndCountsThem() {
		List<String> learned = Arrays.asList(learnTwoWords(menu));
		TestActivity exam = openExam();
		String first = text(exam, R.id.textKey);

		answer(exam, "  ");
		// No toast has been shown earlier in this test, so null means the blank answer produced
		// none and was not counted.
		assertNull(ShadowToast.getLatestToast());
		assertTotals(exam, 0, 0);

		// Upper-casing with Locale.ROOT does not depend on the default locale, where Turkish would
		// map i to a dotted capital. The answer still counts as right, so the check ignores case
		// at least for this meaning.
		answer(exam, row(exam, first)[0].toUpperCase(Locale.ROOT));
		assertEquals("Doğru Cevap", ShadowToast.getTextOfLatestToast());
		assertTotals(exam, 1, 0);
		String second = text(exam, R.id.textKey);
		// The learned words sit at indexes 0 and 1, so 1 minus the first word's index picks the
		// other one. For example, if first is at 0, get(1) is expected.
		assertEquals(learned.get(1 - learned.indexOf(first)), second);

		answer(exam, "yanlış");
		assertEquals("Yanlış Cevap", ShadowToast.getTextOfLatestToast());
		assertTotals(exam, 1, 1);
		// Both words are out of the exam now: one answered, the other to be studied again.
		swipe(exam, 300, 100);
		// With neither learned word left to ask, the card falls back to the study prompt.
		assertEquals("Lütfen kelime çalışın", text(exam, R.id.textKey));
	}

	@Test
	public void optionsMenuResetsStudyDataAndAsksForUpdates() {
		learnTwoWords(menu);
		TestActivity exam = openExam();
		answer(exam, "yanlış");
		// The wrong answer counts 0 right and 1 wrong, so the reset has a count to clear.
		assertTotals(exam, 0, 1);

		resetFromMenu(exam);
		// The reset zeroes both counters on the open screen.
		assertTotals(exam, 0, 0);

		assertUpdateItemToasts(exam);
	}
}
