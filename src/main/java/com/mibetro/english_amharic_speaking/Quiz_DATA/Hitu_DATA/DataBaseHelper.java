package com.mibetro.english_amharic_speaking.Quiz_DATA.Hitu_DATA;

import android.content.Context;

import com.mibetro.english_amharic_speaking.database_TXT.DB_Word;

/**
 * The quizzes' handle on the word database of DB_Word; a failed copy throws SQLException.
 */
public class DataBaseHelper extends DB_Word {

    public DataBaseHelper(Context context) {
        super(context);
    }

    @Override
    public void createDataBase() {
        createDataBasew();
    }
}
