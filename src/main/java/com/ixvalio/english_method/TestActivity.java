/*
 * Runs a typed-answer quiz over WORDTABLE rows. changeWord draws a random word that has been
 * studied but not yet answered, and shows it with its hint. The control button compares the typed
 * text with the stored translation and writes answer and read back to the row, and Truetotal and
 * Wrongtotal then refresh the two counters. A leftward swipe flips the ViewFlipper, saves the
 * shown word in the ...One fields and draws the next word. The answer column is null for
 * unanswered, 1 for right and 2 for wrong, and read must be non-null for a word to be drawn.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;

public class TestActivity extends Activity {
	
	/**
	 * Shared helper: changeWord and onOptionsItemSelected replace it, and the counters close it
	 * after each query, so later code asks the same object for a database again.
	 */
	DataBaseHelper myDbHelper;
	String rememberSesCurrent;
	/**
	 * Lower-cased expected translation of the shown word; it is null when no word could be drawn.
	 */
	String textSonuc;
	private float lastX;
	private ViewFlipper vf;
	String wordResCurrent;
	String trWordResCurrent;
	String rememberSesOne;
	String wordResOne;
	String trWordResOne;
	Integer changeNumber=1;
	Integer BackNumber = 1;
	
	/**
	 * Set to 1 by changeBack, which tells the next changeWord to redisplay wordResCurrent and
	 * rememberSesCurrent instead of querying; changeWord sets it back to 0.
	 */
	Integer IsBack=0;
	
	///sınav
	public void Truetotal(){
		// count(*) always yields exactly one row, so the loop sets the label once; for example,
		// three rows with answer=1 give "Doğru: 3".
		SQLiteDatabase dbtotal = myDbHelper.getReadableDatabase();
		TextView total = (TextView) findViewById(R.id.totalText);
		String truetotalsql="SELECT count(*) as total from WORDTABLE where answer=1";
		
		Cursor cursor = dbtotal.rawQuery(truetotalsql,null);
		if (cursor.getCount()>0){
			for(cursor.moveToFirst();!cursor.isAfterLast();cursor.moveToNext()){
				
				String totalsql2 = cursor.getString(cursor.getColumnIndex("total"));
				total.setText("Doğru: "+totalsql2.toString());
				
			}
		}
		
		
		cursor.close();
		if (myDbHelper != null) {
			myDbHelper.close();
		}
		
	}
public void Wrongtotal(){
SQLiteDatabase dbtotal = myDbHelper.getReadableDatabase();
	TextView total = (TextView) findViewById(R.id.wrong_totalText);
	// The control button marks rows answered wrongly with answer=2, and this query counts them.
	String wrongtotalsql="SELECT count(*) as total from WORDTABLE where answer=2";
	
	Cursor cursor = dbtotal.rawQuery(wrongtotalsql,null);
	if (cursor.getCount()>0){
		for(cursor.moveToFirst();!cursor.isAfterLast();cursor.moveToNext()){
			
			String totalsql2 = cursor.getString(cursor.getColumnIndex("total"));
			total.setText("Yanlış: "+totalsql2.toString());
			
		}
	}
	
	
	cursor.close();
	if (myDbHelper != null) {
		myDbHelper.close();
	}
	
}
public void changeWord(){
	
	
	
	EditText controltext = (EditText) findViewById(R.id.controlText);
	
	TextView text1 = (TextView) findViewById(R.id.textKey);
	
	TextView sestext = (TextView) findViewById(R.id.rememberText);
	
	if(IsBack==0){
		// Closes the previous helper before a new one is built; on the first call from onCreate
		// myDbHelper is still null, so close does nothing.
		close();
		myDbHelper = new DataBaseHelper(this);
		try {
			myDbHelper.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		SQLiteDatabase db = myDbHelper.getReadableDatabase();
		// Only rows already studied (read set) and not yet answered qualify; random() with limit 1
		// yields one random row or none.
		String sesText = "SELECT word,trword,remember_key from WORDTABLE where read is NOT null and answer is null order by random() limit 1";
		
		Cursor cursor = db.rawQuery(sesText, null);
		if (cursor.getCount()>0){
			for(cursor.moveToFirst();!cursor.isAfterLast();cursor.moveToNext()){
				
				String textakisi = cursor.getString(cursor.getColumnIndex("word"));
				String text1sonuc = cursor.getString(cursor.getColumnIndex("trword"));
				String sessonuc = cursor.getString(cursor.getColumnIndex("remember_key"));
				text1.setText(textakisi.toString());
				sestext.setText(sessonuc.toString());
				// Kept lower-cased because the control button lower-cases the input before
				// comparing.
				textSonuc=text1sonuc.toLowerCase().toString();
				rememberSesCurrent =sessonuc.toString();
				wordResCurrent=textakisi.toString();
				trWordResCurrent=text1sonuc.toString();
				controltext.setText("");
			}
		}else{
			
			// With no eligible row a prompt replaces the word, and textSonuc becomes null, so no
			// typed answer can match.
			String textakisi = "Sınava giriş için önce kelime çalışmalısınız.";
			wordResCurrent = "Lütfen kelime çalışın";
			String text1sonuc = "Sınav için kelime çalışmalısınız.";
			trWordResCurrent=text1sonuc.toString();
			textSonuc=null;
			
			
			
			text1.setText(wordResCurrent);
			sestext.setText(textakisi);
			rememberSesCurrent = textakisi;
		   
		}
		cursor.close();
		if (myDbHelper != null) {
			myDbHelper.close();
		}
		IsBack=0;
	}else{
		
		// Restore path after changeBack: the current fields are shown again and the typed text is
		// left as it was.
		text1.setText(wordResCurrent.toString());
		sestext.setText(rememberSesCurrent.toString());
		IsBack=0;
		
	}
	
	
	
}
public void changeBack(){
	// Shows the word saved at the last swipe or at startup, and sets IsBack so the following
	// changeWord keeps the current word instead of drawing a new one.
	IsBack=1;
	TextView text = (TextView) findViewById(R.id.textKey);
	TextView text2 = (TextView) findViewById(R.id.trText);
	TextView sestext = (TextView) findViewById(R.id.rememberText);
	text.setText(wordResOne.toString());
	
	text2.setText(trWordResOne.toString());
	sestext.setText(rememberSesOne.toString());
	
}
	
	
	
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);	
		////
		//sinav
		////
		LinearLayout reklam = (LinearLayout) findViewById(R.id.reklam);
		
		// Ad banner
		AdView adView = new AdView(this, AdSize.BANNER,
		    "YOUR_AD_UNIT_ID");
		
		// Reklam lineer layouta ekleniyor
		reklam.addView(adView);

		AdRequest adRequest = new AdRequest();

		// Reklamı yükle
		adView.loadAd(adRequest);
		
		Button control  = (Button) findViewById(R.id.controlButton);
		final TextView text1 = (TextView) findViewById(R.id.textKey);
		final EditText controltext = (EditText) findViewById(R.id.controlText);
		
		final TextView sestext = (TextView) findViewById(R.id.rememberText);
		
		// Order matters: changeWord creates myDbHelper, which both counters then use, and the
		// views must be filled before their text is saved as the ...One fields.
		changeWord();
		Wrongtotal();
		Truetotal();
		rememberSesOne=sestext.getText().toString();
		wordResOne=text1.getText().toString();
		/////swapping sayfa kayma
		vf = (ViewFlipper) findViewById(R.id.view_flipper);
		
		
		
		final Button animsaticibutton = (Button) findViewById(R.id.animsaticiButton);
		animsaticibutton.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {
				// Revealing the hint also hides its button; the swipe handler makes the button
				// visible again.
				sestext.setVisibility(View.VISIBLE);
				animsaticibutton.setVisibility(View.INVISIBLE);
				
				
				
			}
		});
		
	
		
		
		control.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {
					SQLiteDatabase db = myDbHelper.getReadableDatabase();
					// Blank or whitespace-only input changes nothing.
					if (controltext.getText().toString().trim().equals("") ==  false) {
				
					// The comparison ignores case but does not trim, so surrounding spaces make an
					// answer wrong.
					if(controltext.getText().toString().toLowerCase().equals(textSonuc)){
						Toast.makeText(getApplicationContext(),"Doğru Cevap",Toast.LENGTH_SHORT).show();
						// Right answer: the row gets answer=1 and a new word is drawn at once,
						// since the row no longer passes changeWord's filter.
						db.execSQL("UPDATE WORDTABLE set answer=1,read=1 where word=?", new Object[]{wordResCurrent});
						changeWord();
						Truetotal();
						Wrongtotal();
					}else{
						
						Toast.makeText(getApplicationContext(),"Yanlış Cevap",Toast.LENGTH_SHORT).show();
						// Wrong answer: answer=2 and read=null take the word out of the quiz pool,
						// but it stays on screen until the next swipe.
						db.execSQL("UPDATE WORDTABLE set answer=2,read=null where word=?", new Object[]{wordResCurrent});
						Wrongtotal();
						Truetotal();
						
						
					}
					
					}
				
			}
			
			
		});
		

	    
	}
	@Override
	public boolean onTouchEvent(MotionEvent touchevent) 
	{ 
    
	TextView text1 = (TextView) findViewById(R.id.textKey);
	
	Button animsaticibutton = (Button) findViewById(R.id.animsaticiButton);
	TextView sestext = (TextView) findViewById(R.id.rememberText);
	
              
               
               switch (touchevent.getAction()) 
                
                { 
                
               
                
               case MotionEvent.ACTION_DOWN: {
                
            	   // Start X of the gesture, compared against the X reported on ACTION_UP.
            	   lastX = touchevent.getX();
                
                break; 
                
                } 
                
                
                
                case MotionEvent.ACTION_UP: { 
                
                	float currentX = touchevent.getX();
                	
                	// a swipe to the right has no effect
                	if(lastX < currentX){
                	}
                	
                	// The finger moved left: animates to the previous child, saves the shown word
                	// and hint, hides the hint again and draws a new word.
                	if(lastX > currentX){
                		vf.setInAnimation(this,R.anim.in_from_right);
            			vf.setOutAnimation(this,R.anim.out_to_left);
                		vf.showPrevious();
                		rememberSesOne=sestext.getText().toString();
                		wordResOne=text1.getText().toString();
            			sestext.setVisibility(View.INVISIBLE);
            			animsaticibutton.setVisibility(View.VISIBLE);
            			changeWord();
                		
                	}
                	
                break; 
                
                } 
                
                } 
                
                
                
                // Returns false for every action.
                return false; 
                
                } 
	
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_test, menu);
		
		// onOptionsItemSelected matches these item ids, 0 and 2.
		final int sifirla  = 0;
		final int guncelle = 2;
		
	 
		menu.add(0, sifirla, 0, "TÜM ÖĞRENDİKLERİMİ SIFIRLA");
		menu.add(1, guncelle, 0, "GÜNCELLE");
		
	
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Every selection, whatever the item, closes and rebuilds the helper before acting; an
		// IOException from createDataBase is only printed.
		if (myDbHelper != null) {
			myDbHelper.close();
		}
		
		myDbHelper = new DataBaseHelper(this);
		try {
			myDbHelper.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Handle item selection
		
			if(item.getItemId()==0){
				SQLiteDatabase db2 = myDbHelper.getReadableDatabase();
				// Clears read and answer on every row, which empties the quiz pool until words are
				// studied again and drops both counters to 0.
				String updateString = "UPDATE WORDTABLE set read=null,answer=null";
				db2.execSQL(updateString);
				Wrongtotal();
				Truetotal();

				Toast.makeText(getApplicationContext(),"Tüm çalışma verileriniz sıfırlanmıştır",Toast.LENGTH_SHORT).show();
				}
			else if (item.getItemId()==2){
				Toast.makeText(getApplicationContext(),"Güncelleme talebiniz için android markette yorum yazınız.",Toast.LENGTH_SHORT).show();
			}
			return super.onOptionsItemSelected(item);
	
	}
	/**
	 * changeWord also calls this before it replaces the helper.
	 */
	public void close(){
		if (myDbHelper != null) {
			myDbHelper.close();
		}
	}

}
