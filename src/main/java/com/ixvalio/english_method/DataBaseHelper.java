package com.ixvalio.english_method;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves a prebuilt SQLite file shipped as a raw resource. It is copied once into the app's
 * database folder and read from there afterwards.
 */
public class DataBaseHelper extends SQLiteOpenHelper{
 
    //The Android's default system path of your application database.
    private static String DB_PATH = "/data/data/com.ixvalio.english_method/databases/";
    private static String DB_NAME = "english_method.sqlite";
 
    private SQLiteDatabase myDataBase; 
 
    private final Context myContext;
 
    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     * @param context
     */
    public DataBaseHelper(Context context) {
 
        super(context, DB_NAME, null, Integer.parseInt(context.getString(R.string.databaseVersion)));
        this.myContext = context;
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }	
 
  /**
     * Creates a empty database on the system and rewrites it with your own database.
     * */
    public void createDataBase() throws IOException{
 
        // Only the file's presence is checked. Once any file exists at the path it is never
        // replaced, so a changed bundled resource does not reach a device that already has a copy.
        boolean dbExist = databaseExist();
 
        if(dbExist){
            //do nothing - database already exist
        }else{
 
            //By calling this method and empty database will be created into the default system path
               //of your application so we are gonna be able to overwrite that database with our database.
            this.getReadableDatabase().close();
 
            // The getReadableDatabase call just above creates the databases folder and an empty
            // file, so the FileOutputStream below can open that path. The copy then overwrites the
            // empty file.
            try {
 
                copyDatabase();
 
			} catch (IOException e) {
 
				// A copy failure becomes an Error, which is unchecked. Callers' catch
				// (IOException) blocks never see it.
				throw new Error("Error copying databases"+e.toString());
        	}
        }
    }
 
    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    public boolean databaseExist(){
 
    	// This is the same path that copyDatabase writes and openDataBase opens.
    	File dbFile = new File(DB_PATH+DB_NAME);
    	return dbFile.exists();
    }
 
    /**
     * Copies your database from the raw resources to the just created empty database
     * in the system folder, from where it can be accessed and handled.
     * This is done by transferring bytestream.
     * */
    private void copyDatabase() throws IOException{
 
    	//Open the target db file as the output stream
    	OutputStream myOutput = new FileOutputStream(DB_PATH+DB_NAME);
 
    	// transfer bytes from the inputfile to the outputfile
    	byte[] buffer = new byte[1024];
    	int length;
    	InputStream myInput = myContext.getResources().openRawResource(R.raw.english_method);
    	// Copies in chunks of at most 1024 bytes and stops when read returns 0 or -1.
    	while( (length = myInput.read(buffer)) > 0){
      		myOutput.write(buffer, 0, length);
    	}
 
    	//Close the streams
    	myInput.close();
    	
    	myOutput.flush();
    	myOutput.close();
 
    }
 
    public void openDataBase() throws SQLException{
 
    	//Open the database
        String myPath = DB_PATH + DB_NAME;
    	// Opens read-only. myDataBase is set only here, so close() skips it unless this was
    	// called.
    	myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
 
    }
 
    @Override
	public synchronized void close() {
 
    	    if(myDataBase != null)
    		    myDataBase.close();
 
    	    super.close();
 
	}
 
	@Override

	public void onCreate(SQLiteDatabase db) {
		
        try {
			// Only IOException is caught here. A failed copy still surfaces as the Error thrown by
			// createDataBase.
			createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// A version change only logs. The copied file and its rows are left as they are.
		Log.i("dbguncelle", "versiyon degisti");
	}
 
}
