package com.mibetro.english_amharic_speaking;

/**
 * One suggestion tile in the spelling games: a letter of the answer, hidden while it stands in a
 * cell.
 */
public class Suggest {
    char letter;
    boolean hidden;
}
