package com.mibetro.english_amharic_speaking;

/**
 * One category card on the home grid.
 */
public class Album {
    private final String name;
    private final int numOfWords;
    private final int thumbnail;

    public Album(String name, int numOfWords, int thumbnail) {
        this.name = name;
        this.numOfWords = numOfWords;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    /** The number of words in the category. */
    public int getNumOfWords() {
        return numOfWords;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
