package com.mibetro.english_amharic_speaking.database_TXT;

/**
 * The words in the shipped database (assets/words.db) are stored as plain text, so the app's own
 * word encoding is not reproduced here: both methods return the stored text unchanged.
 */
public class Afro_Encrypto {

    public static String decryptLatin(String stored) {
        return stored;
    }

    public static String decryptAmharic(String stored) {
        return stored;
    }
}
