package com.mibetro.english_amharic_speaking.Quiz_DATA.Hitu_DATA;

/**
 * One row of a word table: its Id, the English word and its Amharic meaning.
 */
public class Jache_Construct {
    public String id;
    public String word;
    public String meaning;

    public String getWord() {
        return word;
    }

    public String getMeaning() {
        return meaning;
    }
}
