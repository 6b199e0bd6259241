package com.mibetro.english_amharic_speaking;

/**
 * One category card on the home grid.
 */
public class Album {
    private final String name;
    private final int numOfSongs;
    private final int thumbnail;

    public Album(String name, int numOfSongs, int thumbnail) {
        this.name = name;
        this.numOfSongs = numOfSongs;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    /** The number of words in the category. */
    public int getNumOfSongs() {
        return numOfSongs;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
