/*
 * Main menu: it opens the practice, test and learned-words screens through intent action strings,
 * and shows how many words are still unstudied. total rebuilds the DataBaseHelper, counts rows
 * where read is null and closes the helper again. total runs in onCreate and in every onResume, so
 * the count is current again after the user returns from another screen. The options menu can
 * reset read and answer on all rows, and a recount follows.
 */
package com.ixvalio.english_method;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

public class MenuActivity extends Activity {



	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);
		
		Button calis = (Button) findViewById(R.id.calis);
		Button sinav = (Button) findViewById(R.id.sinav);
		Button ogrendiklerim = (Button) findViewById(R.id.ogrendiklerim);

		total();
		calis.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// These implicit intents resolve only if some activity declares a matching action;
				// otherwise startActivity throws ActivityNotFoundException.
				Intent intent = new Intent("com.ixvalio.english_method.PRACTICE" );
				startActivity(intent);				
			}
		});
		
		sinav.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent("com.ixvalio.english_method.TEST" );
				startActivity(intent);				
			}
		});
		
		ogrendiklerim.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent("com.ixvalio.english_method.KNOW" );
				startActivity(intent);				
			}
		});	
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_menu, menu);
        // Ids 0 and 2 are the values onOptionsItemSelected checks.
        menu.add(0, SIFIRLA_ID, 0, "TÜM ÖĞRENDİKLERİMİ SIFIRLA");
        menu.add(1, 2, 0, "GÜNCELLE");

        return super.onCreateOptionsMenu(menu);
	}

	/**
	 * The reset item's id. Menu.NONE is 0.
	 */
	private static final int SIFIRLA_ID = Menu.NONE;
    DataBaseHelper myDbHelper; 


    /**
     * Recounts each time the menu comes back to the foreground, so words marked on the practice
     * screen appear in the number.
     */
    public void onResume(){
    	super.onResume();
    	total();
    	}

    
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {		
		if(myDbHelper != null)
			myDbHelper.close();
		
		myDbHelper = new DataBaseHelper(this); 
		try { 
			myDbHelper.createDataBase(); 
		} catch (IOException e) { 
			e.printStackTrace(); 
		}
        // The reset clears the study flags on all rows. total then builds a new helper and shows
        // the full unstudied count.
        if (item.getItemId() == SIFIRLA_ID) {
        	SQLiteDatabase db = myDbHelper.getReadableDatabase();
        	db.execSQL("UPDATE WORDTABLE set read=null,answer=null");
        	total(); 			
			Toast.makeText(getApplicationContext(),"Tüm çalışma verileriniz sıfırlanmıştır",Toast.LENGTH_SHORT).show();
        }else if(item.getItemId() == 2){
    		Toast.makeText(getApplicationContext(),"Güncelleme talebiniz için android markette yorum yazınız.",Toast.LENGTH_SHORT).show();
        }
		return super.onOptionsItemSelected(item);
	}

    public void total()
    {
    	// Closes any earlier helper before the field is replaced.
    	close();
    	myDbHelper = new DataBaseHelper(this); 
    	try { 
    		myDbHelper.createDataBase(); 
    	} catch (IOException e) { 
    		e.printStackTrace(); 
    	}
    	SQLiteDatabase db =  myDbHelper.getReadableDatabase(); 
    	TextView TOTALTEXTFULL = (TextView) findViewById(R.id.TOTALTEXTFULL);
    	 // count(*) returns one row. A result of "0" means every row has read set, so the
    	 // completion text is shown instead of a number.
    	 Cursor cur = db.rawQuery("SELECT count(*) as total from WORDTABLE where read is null",null); 
    	 while(cur.moveToNext()) {  
    		 String total = cur.getString(cur.getColumnIndex("total"));  
    		 if (total.equals("0"))
    		 TOTALTEXTFULL.setText("Tebrikler tüm kelimeler çalışılmış güncelleme bekleyiniz.");
    		 else
    		 TOTALTEXTFULL.setText("Çalışılmamış: " + total.toString() + " kelime");
    	 } 
    	cur.close();

    	 if(myDbHelper != null)
     		myDbHelper.close();

    }    
    
	public void close()
	{
		if(myDbHelper != null)
			myDbHelper.close();
	}	
}
