package com.mibetro.english_amharic_speaking;

/**
 * One cell of the answer in the spelling games.
 */
public class Solution {

    /** The letter in the cell; 0 while the cell is empty. */
    char letter;
    /** The position of the suggestion tile the letter came from; -1 while the cell is empty. */
    int tag = -1;
    /** The position of the suggestion tile that a reveal took this cell's right letter from. */
    int solution;
    /** Filled by a reveal, so it can't be taken back. */
    boolean revealed;

    public int getTag() {
        return tag;
    }

    public int getSolution() {
        return solution;
    }
}
