/*
 * Practice screen: it shows a random word that is not yet learned, lets the user mark it as
 * learned with a button, and swipes between that word and the one before it. changeWord queries
 * rows where read is null, the button sets read to 1 for the displayed word, and total shows how
 * many rows have read set. All three use the shared myDbHelper field, which changeWord creates;
 * after each close, getReadableDatabase reopens it. onTouchEvent uses the IsBack flag to allow one
 * step back, and the next forward swipe restores the saved current word without a new query.
 */
package com.ixvalio.english_method;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;

public class PracticeActivity extends Activity {
	/**
	 * X coordinate from the last ACTION_DOWN, compared with the release position in onTouchEvent.
	 */
	private float lastX;
	/**
	 * Texts of the previously shown word, which changeBack displays. onCreate and each forward
	 * swipe refresh them.
	 */
	private String wordResOne;
	private String trWordResOne;
	private String rememberSesOne;
	/**
	 * Texts of the newest word returned by the query, or the completion message. changeWord
	 * restores them after a back swipe.
	 */
	private String wordResCurrent;
	private String trWordResCurrent;
	private String rememberSesCurrent;
	private ViewFlipper vf;
	Integer changeNumber = 1;
	Integer BackNumber = 1;
	/**
	 * 1 while the previous word is displayed. It blocks another back swipe and makes changeWord
	 * skip the query.
	 */
	Integer IsBack = 0;

	DataBaseHelper myDbHelper;

	@SuppressWarnings("deprecation")
	public void total() {
		SQLiteDatabase db = myDbHelper.getReadableDatabase();
		TextView TotalText = (TextView) findViewById(R.id.totalText);

		Cursor cur = db
				.rawQuery(
						"SELECT count(*) as total from WORDTABLE where read is not null",
						null);
		if (cur.getCount() > 0) {
			while (cur.moveToNext()) {
				String total = cur.getString(cur.getColumnIndex("total"));
				TotalText.setText("Toplam: " + total.toString());
			}
		}
		cur.close();
		if (myDbHelper != null)
			myDbHelper.close();

	}

	@SuppressWarnings("deprecation")
	public void changeWord() {
		TextView textKey = (TextView) findViewById(R.id.textKey);
		TextView trText = (TextView) findViewById(R.id.trText);
		TextView rememberText = (TextView) findViewById(R.id.rememberText);

		// Fresh word. A marked word no longer matches read is null, so the random pick comes only
		// from words still unlearned. createDataBase copies the bundled file only when it is
		// missing.
		if (IsBack == 0) {
			myDbHelper = new DataBaseHelper(this);
			try {
				myDbHelper.createDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}

			SQLiteDatabase db = myDbHelper.getReadableDatabase();
			// limit 1 returns at most one row, so the loop body runs once or not at all.
			Cursor cur = db
					.rawQuery(
							"SELECT word,trword,remember_key from WORDTABLE where read is null order by random() limit 1",
							null);

			if (cur.getCount() > 0) {
				while (cur.moveToNext()) {
					String word = cur.getString(cur.getColumnIndex("word"));
					String trword = cur
							.getString(cur.getColumnIndex("trword"));
					String remember = cur.getString(cur
							.getColumnIndex("remember_key"));

					textKey.setText(word.toString());
					trText.setText(trword.toString());
					rememberText.setText(remember.toString());

					rememberSesCurrent = remember.toString();
					wordResCurrent = word.toString();
					trWordResCurrent = trword.toString();
					IsBack = 0;
				}
			} else {
				// Every word is marked: show a completion message, and store it as the current
				// word so a later restore repeats it.
				rememberSesCurrent = "Tüm kelimelere çalıştınız şimdi sınav zamanı";
				wordResCurrent = "Congratulations";
				trWordResCurrent = "Tebrikler";

				textKey.setText(wordResCurrent);
				trText.setText(trWordResCurrent);
				rememberText.setText(rememberSesCurrent);
			}
			cur.close();
		} else {
			// Return from a back swipe: show the stored current word again without querying, and
			// clear the flag.
			textKey.setText(wordResCurrent.toString());
			trText.setText(trWordResCurrent.toString());
			rememberText.setText(rememberSesCurrent.toString());
			IsBack = 0;
		}
		if (myDbHelper != null)
			myDbHelper.close();
	}

	public void changeBack() {
		// The flag is set first, so a second back swipe is ignored until a forward swipe clears
		// it.
		IsBack = 1;
		TextView textKey = (TextView) findViewById(R.id.textKey);
		TextView trText = (TextView) findViewById(R.id.trText);
		TextView rememberText = (TextView) findViewById(R.id.rememberText);

		textKey.setText(wordResOne.toString());
		trText.setText(trWordResOne.toString());
		rememberText.setText(rememberSesOne.toString());
	}
	
		public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_practice);
        LinearLayout layout = (LinearLayout)findViewById(R.id.reklam);      
        AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
        layout.addView(adView);
        AdRequest request = new AdRequest();
        adView.loadAd(request);
		
		TextView textKey = (TextView) findViewById(R.id.textKey);
		TextView trText = (TextView) findViewById(R.id.trText);
		TextView rememberText = (TextView) findViewById(R.id.rememberText);

		// The first word is loaded before it is copied into the previous-word fields, so an
		// immediate back swipe shows the same word. This call also creates myDbHelper for total
		// and the button.
		changeWord();

		total();
		rememberSesOne = rememberText.getText().toString();
		wordResOne = textKey.getText().toString();
		trWordResOne = trText.getText().toString();

		vf = (ViewFlipper) findViewById(R.id.view_flipper);
		final Button button = (Button) findViewById(R.id.button2);
		button.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("deprecation")
			public void onClick(View v) {
				final TextView textKey = (TextView) findViewById(R.id.textKey);

				// The changed background marks the word as done until the next swipe resets it.
				button.setBackgroundResource(R.drawable.buttonok);
				// The update matches the word by its displayed text. After a back swipe this marks
				// the previous word, and while the completion message is shown, only a row with
				// that exact word text would change.
				SQLiteDatabase db = myDbHelper.getReadableDatabase();
				// mark the shown word as learned
				db.execSQL("UPDATE WORDTABLE set read=1,answer=null where word=?",
						new Object[] { textKey.getText().toString() });
				// Refreshes the learned count, and total closes the helper again.
				total();
			}
		});

	}

	public boolean onTouchEvent(MotionEvent touchevent) {
		TextView textKey = (TextView) findViewById(R.id.textKey);
		TextView trText = (TextView) findViewById(R.id.trText);
		TextView rememberText = (TextView) findViewById(R.id.rememberText);

		final Button button = (Button) findViewById(R.id.button2);

		switch (touchevent.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			// when user first touches the screen we get x coordinate
			lastX = touchevent.getX();
			break;
		}

		case MotionEvent.ACTION_UP: {
			// Only the two X positions decide the direction. Equal positions do nothing, and a
			// back swipe runs only while IsBack is 0.
			float currentX = touchevent.getX();

			// if left to right sweep event on screen
			if (lastX < currentX && IsBack == 0) {
				vf.setInAnimation(this, R.anim.in_from_left);
				vf.setOutAnimation(this, R.anim.out_to_right);
				vf.showNext();
				changeBack();
				button.setBackgroundResource(R.drawable.button);

			}

			// if right to left sweep event on screen
			if (lastX > currentX) {
				vf.setInAnimation(this, R.anim.in_from_right);
				vf.setOutAnimation(this, R.anim.out_to_left);
				vf.showPrevious();
				// Example: A is shown, and a forward swipe saves A and loads B. A back swipe shows
				// A and sets IsBack to 1. The next forward swipe saves A again, and changeWord
				// restores B.
				rememberSesOne = rememberText.getText().toString();
				wordResOne = textKey.getText().toString();
				trWordResOne = trText.getText().toString();
				changeWord();
				button.setBackgroundResource(R.drawable.button);
			}

			break;
		}
		}
		return false;
	}

	public void close() {
		if (myDbHelper != null)
			myDbHelper.close();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_practice, menu);
		menu.add(0, 0, 0, "TÜM ÖĞRENDİKLERİMİ SIFIRLA");
		menu.add(1, 2, 0, "GÜNCELLE");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (myDbHelper != null)
			myDbHelper.close();

		// A new helper replaces the old one, so the reset runs on a database file that exists.
		myDbHelper = new DataBaseHelper(this);
		try {
			myDbHelper.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (item.getItemId() == 0) {
			SQLiteDatabase db = myDbHelper.getReadableDatabase();
			// After the reset every row has read null again, so all words are candidates for
			// changeWord. The displayed word stays until the next swipe.
			db.execSQL("UPDATE WORDTABLE set read=null,answer=null");
			total();
			Toast.makeText(getApplicationContext(),
					"Tüm çalışma verileriniz sıfırlanmıştır", Toast.LENGTH_SHORT)
					.show();
		} else if (item.getItemId() == 2) {
			Toast.makeText(getApplicationContext(),
					"Güncelleme talebiniz için android markette yorum yazınız.",
					Toast.LENGTH_SHORT).show();
		}
		return super.onOptionsItemSelected(item);
	}

}
