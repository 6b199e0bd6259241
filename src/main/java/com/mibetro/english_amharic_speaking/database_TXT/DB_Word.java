package com.mibetro.english_amharic_speaking.database_TXT;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The word database: tables Barcuma_01 to Barcuma_25 (Id, Word, Meaning), shipped as
 * assets/words.db and copied into the app's database path the first time it is asked for.
 */
public class DB_Word extends SQLiteOpenHelper {

    static final String DB_NAME = "words.db";
    private final Context context;

    public DB_Word(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    public void createDataBase() throws IOException {
        copyDataBase();
    }

    /** createDataBase for callers that handle no IOException: a failed copy throws SQLException. */
    public void createDataBasew() {
        try {
            copyDataBase();
        } catch (IOException e) {
            throw new SQLException("Cannot copy " + DB_NAME, e);
        }
    }

    public void openDataBase() throws SQLException {
        getReadableDatabase();
    }

    private void copyDataBase() throws IOException {
        File file = context.getDatabasePath(DB_NAME);
        if (file.exists()) {
            return;
        }
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
