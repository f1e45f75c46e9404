/*
 * Robolectric tests of the known-words screen, opened each time through the menu's ogrendiklerim
 * button so it starts from the intent the menu really builds. Words are marked learned first
 * through the practice screen with learnTwoWords, and only then is this screen created. Each test
 * begins with nothing studied, as the first test's zero total shows.
 */
package com.ixvalio.english_method;

import static com.ixvalio.english_method.MenuActivityTest.assertAdBanner;
import static com.ixvalio.english_method.MenuActivityTest.assertShowsWord;
import static com.ixvalio.english_method.MenuActivityTest.assertSwipesBackAndForth;
import static com.ixvalio.english_method.MenuActivityTest.assertUpdateItemToasts;
import static com.ixvalio.english_method.MenuActivityTest.resetFromMenu;
import static com.ixvalio.english_method.MenuActivityTest.started;
import static com.ixvalio.english_method.MenuActivityTest.swipe;
import static com.ixvalio.english_method.MenuActivityTest.text;
import static com.ixvalio.english_method.PracticeActivityTest.learnTwoWords;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class KnowActivityTest {

	/**
	 * Set up through onResume before any test step, so the word list is in the database before
	 * another screen or helper reads it.
	 */
	private final MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

	private KnowActivity openKnow() {
		// started checks that the button leads to KnowActivity and returns its intent, which is
		// then used to build the screen with whatever extras the menu put in.
		return Robolectric.buildActivity(KnowActivity.class, started(menu, R.id.ogrendiklerim, KnowActivity.class)).setup().get();
	}

	@Test
	public void sendsToPracticeWhileNothingIsStudied() {
		KnowActivity know = openKnow();
		// With no learned word, the card points to the practice menu instead of showing a word.
		assertEquals("GO TO PRACTICE MENU", text(know, R.id.textKey));
		assertEquals("Toplam: 0", text(know, R.id.totalText));
		assertAdBanner(know);
	}

	@Test
	public void showsWordsLearnedInPracticeAndSwipesBetweenThem() {
		// This must come before openKnow, because the screen reads the learned words when it is
		// created.
		String[] learned = learnTwoWords(menu);
		KnowActivity know = openKnow();
		String first = text(know, R.id.textKey);
		// Only membership is checked, since the order of the learned words on this screen is not
		// asserted.
		assertTrue(Arrays.asList(learned).contains(first));
		assertShowsWord(know, first);
		assertEquals("Toplam: 2", text(know, R.id.totalText));

		swipe(know, 300, 100);
		String next = text(know, R.id.textKey);
		assertTrue(Arrays.asList(learned).contains(next));
		assertShowsWord(know, next);

		assertSwipesBackAndForth(know, first, next);
	}

	@Test
	public void optionsMenuResetsStudyDataAndAsksForUpdates() {
		learnTwoWords(menu);
		KnowActivity know = openKnow();

		// The total drops back to zero on the open screen, without reopening it.
		resetFromMenu(know);
		assertEquals("Toplam: 0", text(know, R.id.totalText));

		assertUpdateItemToasts(know);
	}
}
