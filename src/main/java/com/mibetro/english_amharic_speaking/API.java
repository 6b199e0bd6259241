package com.mibetro.english_amharic_speaking;

/**
 * Ad and link keys that the screens read. There is no ad network or link server behind this
 * build, so they hold no values.
 */
public class API {
    public static final String ads_font_link_view = "";
    public static final String app_id2 = "";
    public static final String app_id3 = "";
    public static final String app_id4 = "";
    public static final String app_id5 = "";
    public static final String app_id6 = "";
    public static final String app_id7 = "";
    public static final String app_id8 = "";
}
