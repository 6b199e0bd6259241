package com.mibetro.english_amharic_speaking.Quiz_DATA.Hitu_DATA;

import java.util.Random;

public class Util {

    /**
     * Generate a random integer in the range [min, max].
     */
    public static int generateRandomNumberInRange(int min, int max) {
        Random r = new Random();
        // With min 1 and max 4, nextInt(4) yields 0 to 3, which shifts to 1 to 4.
        return r.nextInt((max - min) + 1) + min;
    }
}
