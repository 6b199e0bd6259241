/*
 * Holds the category labels shown to users in order; each entry pairs an English title with its
 * translation after " - ".
 */
package com.mibetro.english_amharic_speaking.database_TXT;

public class TextData {

    /**
     * Some translations are written as Unicode escapes instead of literal characters; both forms
     * produce the same kind of String.
     */
    public String[] name_cat = { "Time - ጊዜ", "Numbers - ቁጥሮች", "Questions - ጥያቄዎች" , "Animals - እንስሳት",
            "Alphabets - \u1206\u1204\u12eb\u1275","Human Body - የሰው አካል","Food - ምግብ","Introduction - መተዋወቅ","Eating - መብላት",
            "Family - ቤተሰብ" , "Countries - ሀገራት" , "Speaking - ንግግር", "Greetings - ሰላምታ","Health - ጤና",
            "Furniture - የቤት ዕቃ","Useful Words - ጠቃሚ ቃላት","Travel - ጉዞ","Calendar - ቀን መቁጠሪያ","Clothes - ልብሶች",
            "Basic Phrases - መሰረታዊ ሀረጎች","Verbs - ግሦች","Adjectives - \u1245\u133d\u120e\u127d","Adverbs - \u1270\u12c9\u120b\u1320","Places - ቦታዎች", "Education - ትምህርት"};

}
