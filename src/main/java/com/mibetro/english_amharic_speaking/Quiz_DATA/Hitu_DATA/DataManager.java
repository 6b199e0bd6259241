/*
 * Loads small random sets of word-and-meaning rows for quizzes from an SQLite database reached
 * through DataBaseHelper. The constructor prepares and opens the database and keeps one readable
 * SQLiteDatabase handle in a field. Each of the twenty-five QuizN methods runs the same query on
 * its own table, from Quiz1 on Barcuma_01 through Quiz25 on Barcuma_25. Each takes at most four
 * rows in random order and turns every row into a Jache_Construct, passing the Word and Meaning
 * columns through Afro_Encrypto. The methods share only that handle and keep no other state, so
 * after construction they can be called in any order and as often as needed.
 */
package com.mibetro.english_amharic_speaking.Quiz_DATA.Hitu_DATA;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.mibetro.english_amharic_speaking.database_TXT.Afro_Encrypto;

import java.util.ArrayList;
import java.util.List;

/**
 * Both fields are package-private and assigned only in the constructor, and every QuizN method
 * reads through db, so a DataManager must be fully constructed before any quiz is loaded.
 */
public class DataManager {
    /**
     * The constructor calls createDataBase, openDataBase and getReadableDatabase on this helper,
     * and no QuizN method uses it after that.
     */
    DataBaseHelper myDbHelper;
    /**
     * This is the one handle shared by all QuizN methods; each call opens its own Cursor on it and
     * closes that cursor before returning, while the handle itself is not closed in this class.
     */
    SQLiteDatabase db;

    /**
     * Runs three steps in order on the helper, createDataBase, then openDataBase, then
     * getReadableDatabase, and the last result becomes the shared db handle.
     */
    public DataManager(Context context) {
        myDbHelper = new DataBaseHelper(context);
        // Runs before openDataBase so that the open step works on whatever createDataBase has
        // prepared; nothing here catches its exceptions, so any it throws ends construction.
        myDbHelper.createDataBase();
        try {
            // An SQLException from this call is printed and swallowed, so construction goes on to
            // getReadableDatabase instead of stopping here.
            myDbHelper.openDataBase();
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }
        // This assignment happens whether or not openDataBase threw, and an exception from
        // getReadableDatabase propagates out of the constructor.
        db = myDbHelper.getReadableDatabase();
    }

    public List<Jache_Construct> Quiz1() {
        // ORDER BY RANDOM() gives every row a random sort key and LIMIT 4 keeps the first four. A
        // 10-row table therefore yields four distinct rows in shuffled order, a 3-row table yields
        // all three, and the next call draws again. The SQL has no placeholders, so the selection
        // arguments are null.
        Cursor records = db.rawQuery("SELECT * FROM Barcuma_01 ORDER BY RANDOM() LIMIT 4 ;", null);
        // Each call builds a new list, so callers get an empty list rather than null when nothing
        // is read.
        List<Jache_Construct> rowList = new ArrayList<Jache_Construct>();
        // The count check and moveToFirst both cover the empty case, and either one alone leaves
        // rowList empty.
        if (records.getCount() != 0){
            if (records.moveToFirst()) {

                // The body reads the current row before advancing, so the row that moveToFirst
                // positioned is included; this is a do/while loop written as while(true) with a
                // break.
                while (true) {
                    Jache_Construct row = new Jache_Construct();
                    // For an INTEGER Id, getString returns its decimal text, so 7 becomes "7".
                    // getColumnIndex returns -1 for an absent name, so the table needs columns
                    // named Id, Word and Meaning.
                    row.id = (records.getString(records.getColumnIndex("Id")));
                    // Word goes through decryptLatin and Meaning through decryptAmharic, and each
                    // field receives what that routine returns, not the raw column text.
                    row.word = Afro_Encrypto.decryptLatin(records.getString(records.getColumnIndex("Word")));
                    row.meaning = Afro_Encrypto.decryptAmharic(records.getString(records.getColumnIndex("Meaning")));
                    // A new Jache_Construct is made for each row, so the entries are independent
                    // objects.
                    rowList.add(row);
                    // moveToNext returns false once it passes the last row, which ends the loop;
                    // for a 4-row result the body runs four times.
                    if (!records.moveToNext()) {
                        break;
                    }
                }
            }
        }
        // Reached only when the loop finishes without an exception; the returned rows keep no link
        // to the cursor because every field was already copied out as a String.
        records.close();
        // The size is between 0 and 4, and the order follows the random order of the query.
        return rowList;
    }


    /**
     * Runs the same steps as Quiz1 against Barcuma_02. Each QuizN carries its own copy of the
     * mapping loop, so any change to how rows become Jache_Construct objects has to be made in all
     * twenty-five.
     */
    public List<Jache_Construct> Quiz2() {
        // The table name is fixed in the SQL string, which ties each method to one table, here
        // Quiz2 to Barcuma_02.
        Cursor records = db.rawQuery("SELECT * FROM Barcuma_02 ORDER BY RANDOM() LIMIT 4 ;", null);
        List<Jache_Construct> rowList = new ArrayList<Jache_Construct>();
        if (records.getCount() != 0){
            if (records.moveToFirst()) {

                while (true) {
                    Jache_Construct row = new Jache_Construct();
                    row.id = (records.getString(records.getColumnIndex("Id")));
                    row.word = Afro_Encrypto.decryptLatin(records.getString(records.getColumnIndex("Word")));
                    row.meaning = Afro_Encrypto.decryptAmharic(records.getString(records.getColumnIndex("Meaning")));
                    rowList.add(row);
                    if (!records.moveToNext()) {
                        break;
                    }
                }
            }
        }
        records.close();
        return rowList;
    }


    /**
     * Draws up to four random rows from Barcuma_03, for example four distinct rows out of twenty,
     * in a new order on each call.
     */
    public List<Jache_Construct> Quiz3() {
        Cursor records = db.rawQuery("SELECT * FROM Barcuma_03 ORDER BY RANDOM() LIMIT 4 ;", null);
        List<Jache_Construct> rowList = new ArrayList<Jache_Construct>();
        if (records.getCount() != 0){
            if (records.moveToFirst()) {

                while (true) {
                    Jache_Construct row = new Jache_Construct();
                    row.id = (records.getString(records.getColumnIndex("Id")));
                    // Word is decoded with decryptLatin and Meaning with decryptAmharic; the two
                    // columns go through different routines, so swapping the calls changes what
                    // each field holds.
                    row.word = Afro_Encrypto.decryptLatin(records.getString(records.getColumnIndex("Word")));
                    row.meaning = Afro_Encrypto.decryptAmharic(records.getString(records.getColumnIndex("Meaning")));
                    rowList.add(row);
                    if (!records.moveToNext()) {
                        break;
                    }
                }
            }
        }
        records.close();
        return rowList;
    }


    /**
     * Returns up to four rows of Barcuma_04; the cap comes only from LIMIT 4 in the SQL, and no
     * parameter lets a caller ask for another count.
     */
    public List<Jache_Construct> Quiz4() {
        Cursor records = db.rawQuery("SELECT * FROM Barcuma_04 ORDER BY RANDOM() LIMIT 4 ;", null);
        List<Jache_Construct> rowList = new ArrayList<Jache_Construct>();
        if (records.getCount() != 0){
            if (records.moveToFirst()) {

                while (true) {
                    Jache_Construct row = new Jache_Construct();
                    row.id = (records.getString(records.getColumnIndex("Id")));
                    row.word = Afro_Encrypto.decryptLatin(records.getString(records.getColumnIndex("Word")));
                    row.meaning = Afro_Encrypto.decryptAmharic(records.getString(records.getColumnIndex("Meaning")));
                    rowList.add(row);
                    // With two rows in Barcuma_04, the body runs twice and the list holds two
                    // entries.
                    if (!records.moveToNext()) {
                        break;
                    }
                }
            }
        }
        records.close();
        return rowList;
    }


    /**
     * Loads Barcuma_05; method numbers map to two-digit table suffixes, so Quiz5 reads Barcuma_05
     * with a leading zero.
     */
    public List<Jache_Construct> Quiz5() {
        Cursor records = db.rawQuery("SELECT * FROM Barcuma_05 ORDER BY RANDOM() LIMIT 4 ;", null);
        List<Jache_Construct> rowList = new ArrayList<Jache_Construct>();
        if (records.getCount() != 0){
            if (records.moveToFirst()) {

                while (true) {
                    Jache_Construct row = new Jache_Construct();
                    // The Id text is copied unchanged, unlike Word and Meaning, which are decoded
                    // first.
                    row.id = (records.getString(records.getColumnIndex("Id")));
                    row.word = Afro_Encrypto.decryptLatin(records.getString(records.getColumnIndex("Word")));
                    row.meaning = Afro_Encrypto.decryptAmharic(records.getString(records.getColumnIndex("Meaning")));
                    rowList.add(row);
                    if (!records.moveToNext()) {
                        break;
                    }
                }
            }
        }
        records.close();
        return rowList;
    }


    /**
     * Reads Barcuma_06; the query is a constant string, so nothing from the caller reaches the
     * SQL.
     */
    public List<Jache_Construct> Quiz6() {
        Cursor records = db.rawQuery("SELECT * FROM Barcuma_06 ORDER BY RANDOM() LIMIT 4 ;", null);
        List<Jache_Construct> rowList = new ArrayList<Jache_Construct>();
        if (records.getCount() != 0){
            if (records.moveToFirst()) {

                while (true) {
                    Jache_Construct row = new Jache_Construct();
                    row.id = (records.getString(records.getColumnIndex("Id")));
                    row.word = Afro_Encrypto.decryptLatin(records.getString(records.getColumnIndex("Word")));
                    row.meaning = Afro_Encrypto.decryptAmharic(records.getString(records.getColumnIndex("Meaning")));
                    rowList.add(row);
                    if (!records.moveToNext()) {
                        break;
                    }
                }
            }
        }
        records.close();
        return rowList;
    }


    /**
     * Reads Barcuma_07, and the list keeps rows in the random order the query produced.
     */
    public List<Jache_Construct> Quiz7() {
        Cursor records = db.rawQuery("SELECT * FROM Barcuma_07 ORDER BY RANDOM() LIMIT 4 ;", null);
        List<Jache_Construct> rowList = new ArrayList<Jache_Construct>();
        if (records.getCount() != 0){
            if (records.moveToFirst()) {

                while (true) {
                    Jache_Construct row = new Jache_Construct();
                    // The column index is looked up again for every row, and it gives the same
                    // result each time because all rows share the cursor's columns.
                    row.id = (records.getString(records.getColumnIndex("Id")));
                    row.word = Afro_Encrypto.decryptLatin(records.getString(records.getColumnIndex("Word")));
                    row.meaning = Afro_Encrypto.decryptAmharic(records.getString(records.getColumnIndex("Meaning")));
                    rowList.add(row);
                    if (!records.moveToNext()) {
                        break;
                    }
                }
            }
        }
        records.close();
        return rowList;
    }


    /**
     * Reads Barcuma_08; RANDOM() is evaluated anew for each query, so two calls in a row may
     * return overlapping, identical or disjoint sets.
     */
    public List<Jache_Construct> Quiz8() {
        Cursor records = db.rawQuery("SELECT * FROM Barcuma_08 ORDER BY RANDOM() LIMIT 4 ;", null);
        List<Jache_Construct> rowList = new ArrayList<Jache_Construct>();
        if (records.getCount() != 0){
            if (records.moveToFirst()) {

                while (true) {
                    Jache_Construct row = new Jache_Construct();
                    row.id = (records.getString(records.getColumnIndex("Id")));
                    row.word = Afro_Encrypto.decryptLatin(records.getString(records.getColumnIndex("Word")));
                    row.meaning = Afro_Encrypto.decryptAmharic(records.getString(records.getColumnIndex("Meaning")));
                    // Rows are appended in cursor order, so index 0 of the list holds the first
                    // row of the shuffled result.
                    rowList.add(row);
                    if (!records.moveToNext()) {
                        break;
                    }
                }
            }
        }
        records.close();
        return rowList;
    }


    /**
     * Reads Barcuma_09, the last table whose suffix carries a leading zero.
     */
    public List<Jache_Construct> Quiz9() {
        Cursor records = db.rawQuery("SELECT * FROM Barcuma_09 ORDER BY RANDOM() LIMIT 4 ;", null);
        List<Jache_Construct> rowList = new ArrayList<Jache_Construct>();
        if (records.getCount() != 0){
            if (records.moveToFirst()) {

                while (true) {
                    Jache_Construct row = new Jache_Construct();
                    row.id = (records.getString(records.getColumnIndex("Id")));
                    row.word = Afro_Encrypto.decryptLatin(records.getString(records.getColumnIndex("Word")));
                    // The value returned by decryptAmharic is stored with no further check.
                    row.meaning = Afro_Encrypto.decryptAmharic(records.getString(records.getColumnIndex("Meaning")));
                    rowList.add(row);
                    if (!records.moveToNext()) {
                        break;
                    }
                }
            }
        }
        records.close();
        return rowList;
    }


    /**
     * Reads Barcuma_10, the first table whose two-digit suffix needs no padding.
     */
    public List<Jache_Construct> Quiz10() {
        Cursor records = db.rawQuery("SELECT * FROM Barcuma_10 ORDER BY RANDOM() LIMIT 4 ;", null);
        List<Jache_Construct> rowList = new ArrayList<Jache_Construct>();
        // getCount here is at most 4 because of the LIMIT, whatever the table's size.
        if (records.getCount() != 0){
            if (records.moveToFirst()) {

                while (true) {
                    Jache_Construct row = new Jache_Construct();
                    row.id = (records.getString(records.getColumnIndex("Id")));
                    row.word = Afro_Encrypto.decryptLatin(records.getString(records.getColumnIndex("Word")));
                    row.meaning = Afro_Encrypto.decryptAmharic(records.getString(records.getColumnIndex("Meaning")));
                    rowList.add(row);
                    if (!records.moveToNext()) {
                        break;
                    }
                }
            }
        }
        records.close();
        return rowList;
    }


    /**
     * Reads Barcuma_11 and picks at most four random rows in the same way.
     */
    public List<Jache_Construct> Quiz11() {
        Cursor records = db.rawQuery("SELECT * FROM Barcuma_11 ORDER BY RANDOM() LIMIT 4 ;", null);
        List<Jache_Construct> rowList = new ArrayList<Jache_Construct>();
        if (records.getCount() != 0){
            if (records.moveToFirst()) {

                while (true) {
                    Jache_Construct row = new Jache_Construct();
                    row.id = (records.getString(records.getColumnIndex("Id")));
                    row.word = Afro_Encrypto.decryptLatin(records.getString(records.getColumnIndex("Word")));
                    row.meaning = Afro_Encrypto.decryptAmharic(records.getString(records.getColumnIndex("Meaning")));
                    rowList.add(row);
                    if (!records.moveToNext()) {
                        break;
                    }
                }
            }
        }
        records.close();
        return rowList;
    }


    /**
     * Reads Barcuma_12; a table of exactly four rows always yields all four, and only their order
     * varies between calls.
     */
    public List<Jache_Construct> Quiz12() {
        Cursor records = db.rawQuery("SELECT * FROM Barcuma_12 ORDER BY RANDOM() LIMIT 4 ;", null);
        List<Jache_Construct> rowList = new ArrayList<Jache_Construct>();
        if (records.getCount() != 0){
            if (records.moveToFirst()) {

                while (true) {
                    Jache_Construct row = new Jache_Construct();
                    row.id = (records.getString(records.getColumnIndex("Id")));
                    row.word = Afro_Encrypto.decryptLatin(records.getString(records.getColumnIndex("Word")));
                    row.meaning = Afro_Encrypto.decryptAmharic(records.getString(records.getColumnIndex("Meaning")));
                    rowList.add(row);
                    if (!records.moveToNext()) {
                        break;
                    }
                }
            }
        }
        records.close();
        return rowList;
    }


    /**
     * Reads Barcuma_13; if that table does not exist, rawQuery throws before any list is built,
     * and the exception reaches the caller.
     */
    public List<Jache_Construct> Quiz13() {
        Cursor records = db.rawQuery("SELECT * FROM Barcuma_13 ORDER BY RANDOM() LIMIT 4 ;", null);
        List<Jache_Construct> rowList = new ArrayList<Jache_Construct>();
        if (records.getCount() != 0){
            if (records.moveToFirst()) {

                while (true) {
                    Jache_Construct row = new Jache_Construct();
                    row.id = (records.getString(records.getColumnIndex("Id")));
                    row.word = Afro_Encrypto.decryptLatin(records.getString(records.getColumnIndex("Word")));
                    row.meaning = Afro_Encrypto.decryptAmharic(records.getString(records.getColumnIndex("Meaning")));
                    rowList.add(row);
                    if (!records.moveToNext()) {
                        break;
                    }
                }
            }
        }
        records.close();
        return rowList;
    }


    /**
     * Reads Barcuma_14 into an ArrayList that the caller may change without any effect on the
     * database.
     */
    public List<Jache_Construct> Quiz14() {
        Cursor records = db.rawQuery("SELECT * FROM Barcuma_14 ORDER BY RANDOM() LIMIT 4 ;", null);
        List<Jache_Construct> rowList = new ArrayList<Jache_Construct>();
        if (records.getCount() != 0){
            if (records.moveToFirst()) {

                while (true) {
                    Jache_Construct row = new Jache_Construct();
                    row.id = (records.getString(records.getColumnIndex("Id")));
                    row.word = Afro_Encrypto.decryptLatin(records.getString(records.getColumnIndex("Word")));
                    row.meaning = Afro_Encrypto.decryptAmharic(records.getString(records.getColumnIndex("Meaning")));
                    rowList.add(row);
                    if (!records.moveToNext()) {
                        break;
                    }
                }
            }
        }
        records.close();
        return rowList;
    }


    /**
     * Reads Barcuma_15; SELECT * fetches every column, but only Id, Word and Meaning are read, so
     * any other columns are ignored.
     */
    public List<Jache_Construct> Quiz15() {
        Cursor records = db.rawQuery("SELECT * FROM Barcuma_15 ORDER BY RANDOM() LIMIT 4 ;", null);
        List<Jache_Construct> rowList = new ArrayList<Jache_Construct>();
        if (records.getCount() != 0){
            if (records.moveToFirst()) {

                while (true) {
                    Jache_Construct row = new Jache_Construct();
                    row.id = (records.getString(records.getColumnIndex("Id")));
                    row.word = Afro_Encrypto.decryptLatin(records.getString(records.getColumnIndex("Word")));
                    row.meaning = Afro_Encrypto.decryptAmharic(records.getString(records.getColumnIndex("Meaning")));
                    rowList.add(row);
                    if (!records.moveToNext()) {
                        break;
                    }
                }
            }
        }
        records.close();
        return rowList;
    }


    /**
     * Reads Barcuma_16; a single call never repeats a table row, because each row appears at most
     * once in the query result.
     */
    public List<Jache_Construct> Quiz16() {
        Cursor records = db.rawQuery("SELECT * FROM Barcuma_16 ORDER BY RANDOM() LIMIT 4 ;", null);
        List<Jache_Construct> rowList = new ArrayList<Jache_Construct>();
        if (records.getCount() != 0){
            if (records.moveToFirst()) {

                while (true) {
                    Jache_Construct row = new Jache_Construct();
                    row.id = (records.getString(records.getColumnIndex("Id")));
                    row.word = Afro_Encrypto.decryptLatin(records.getString(records.getColumnIndex("Word")));
                    row.meaning = Afro_Encrypto.decryptAmharic(records.getString(records.getColumnIndex("Meaning")));
                    rowList.add(row);
                    if (!records.moveToNext()) {
                        break;
                    }
                }
            }
        }
        records.close();
        return rowList;
    }


    /**
     * Reads Barcuma_17 and returns min(4, row count) entries, for example 4 for a 30-row table and
     * 1 for a 1-row table.
     */
    public List<Jache_Construct> Quiz17() {
        Cursor records = db.rawQuery("SELECT * FROM Barcuma_17 ORDER BY RANDOM() LIMIT 4 ;", null);
        List<Jache_Construct> rowList = new ArrayList<Jache_Construct>();
        if (records.getCount() != 0){
            if (records.moveToFirst()) {

                while (true) {
                    Jache_Construct row = new Jache_Construct();
                    row.id = (records.getString(records.getColumnIndex("Id")));
                    row.word = Afro_Encrypto.decryptLatin(records.getString(records.getColumnIndex("Word")));
                    row.meaning = Afro_Encrypto.decryptAmharic(records.getString(records.getColumnIndex("Meaning")));
                    rowList.add(row);
                    if (!records.moveToNext()) {
                        break;
                    }
                }
            }
        }
        records.close();
        return rowList;
    }


    /**
     * Reads Barcuma_18; the cursor is a local variable, and on a normal return it is closed before
     * the method exits.
     */
    public List<Jache_Construct> Quiz18() {
        Cursor records = db.rawQuery("SELECT * FROM Barcuma_18 ORDER BY RANDOM() LIMIT 4 ;", null);
        List<Jache_Construct> rowList = new ArrayList<Jache_Construct>();
        if (records.getCount() != 0){
            if (records.moveToFirst()) {

                while (true) {
                    Jache_Construct row = new Jache_Construct();
                    row.id = (records.getString(records.getColumnIndex("Id")));
                    row.word = Afro_Encrypto.decryptLatin(records.getString(records.getColumnIndex("Word")));
                    row.meaning = Afro_Encrypto.decryptAmharic(records.getString(records.getColumnIndex("Meaning")));
                    rowList.add(row);
                    if (!records.moveToNext()) {
                        break;
                    }
                }
            }
        }
        records.close();
        return rowList;
    }


    /**
     * Reads Barcuma_19; an empty table gives an empty list, not an exception.
     */
    public List<Jache_Construct> Quiz19() {
        Cursor records = db.rawQuery("SELECT * FROM Barcuma_19 ORDER BY RANDOM() LIMIT 4 ;", null);
        List<Jache_Construct> rowList = new ArrayList<Jache_Construct>();
        if (records.getCount() != 0){
            if (records.moveToFirst()) {

                while (true) {
                    Jache_Construct row = new Jache_Construct();
                    row.id = (records.getString(records.getColumnIndex("Id")));
                    row.word = Afro_Encrypto.decryptLatin(records.getString(records.getColumnIndex("Word")));
                    row.meaning = Afro_Encrypto.decryptAmharic(records.getString(records.getColumnIndex("Meaning")));
                    rowList.add(row);
                    if (!records.moveToNext()) {
                        break;
                    }
                }
            }
        }
        records.close();
        return rowList;
    }


    /**
     * Reads Barcuma_20; nothing checks that four rows arrived, so callers must handle lists
     * shorter than four.
     */
    public List<Jache_Construct> Quiz20() {
        Cursor records = db.rawQuery("SELECT * FROM Barcuma_20 ORDER BY RANDOM() LIMIT 4 ;", null);
        List<Jache_Construct> rowList = new ArrayList<Jache_Construct>();
        if (records.getCount() != 0){
            if (records.moveToFirst()) {

                while (true) {
                    Jache_Construct row = new Jache_Construct();
                    row.id = (records.getString(records.getColumnIndex("Id")));
                    row.word = Afro_Encrypto.decryptLatin(records.getString(records.getColumnIndex("Word")));
                    row.meaning = Afro_Encrypto.decryptAmharic(records.getString(records.getColumnIndex("Meaning")));
                    rowList.add(row);
                    if (!records.moveToNext()) {
                        break;
                    }
                }
            }
        }
        records.close();
        return rowList;
    }


    /**
     * Reads Barcuma_21; decoding happens per row inside the loop, so each Afro_Encrypto routine
     * runs at most four times per call.
     */
    public List<Jache_Construct> Quiz21() {
        Cursor records = db.rawQuery("SELECT * FROM Barcuma_21 ORDER BY RANDOM() LIMIT 4 ;", null);
        List<Jache_Construct> rowList = new ArrayList<Jache_Construct>();
        if (records.getCount() != 0){
            if (records.moveToFirst()) {

                while (true) {
                    Jache_Construct row = new Jache_Construct();
                    row.id = (records.getString(records.getColumnIndex("Id")));
                    row.word = Afro_Encrypto.decryptLatin(records.getString(records.getColumnIndex("Word")));
                    row.meaning = Afro_Encrypto.decryptAmharic(records.getString(records.getColumnIndex("Meaning")));
                    rowList.add(row);
                    if (!records.moveToNext()) {
                        break;
                    }
                }
            }
        }
        records.close();
        return rowList;
    }


    /**
     * Reads Barcuma_22; an exception while reading or decoding a row leaves the method before
     * close, and the partly filled list is not returned.
     */
    public List<Jache_Construct> Quiz22() {
        Cursor records = db.rawQuery("SELECT * FROM Barcuma_22 ORDER BY RANDOM() LIMIT 4 ;", null);
        List<Jache_Construct> rowList = new ArrayList<Jache_Construct>();
        if (records.getCount() != 0){
            if (records.moveToFirst()) {

                while (true) {
                    Jache_Construct row = new Jache_Construct();
                    row.id = (records.getString(records.getColumnIndex("Id")));
                    row.word = Afro_Encrypto.decryptLatin(records.getString(records.getColumnIndex("Word")));
                    row.meaning = Afro_Encrypto.decryptAmharic(records.getString(records.getColumnIndex("Meaning")));
                    rowList.add(row);
                    if (!records.moveToNext()) {
                        break;
                    }
                }
            }
        }
        records.close();
        return rowList;
    }


    /**
     * Reads Barcuma_23; id is the only field kept in its stored form, so it is the one that
     * matches the table's values directly.
     */
    public List<Jache_Construct> Quiz23() {
        Cursor records = db.rawQuery("SELECT * FROM Barcuma_23 ORDER BY RANDOM() LIMIT 4 ;", null);
        List<Jache_Construct> rowList = new ArrayList<Jache_Construct>();
        if (records.getCount() != 0){
            if (records.moveToFirst()) {

                while (true) {
                    Jache_Construct row = new Jache_Construct();
                    row.id = (records.getString(records.getColumnIndex("Id")));
                    row.word = Afro_Encrypto.decryptLatin(records.getString(records.getColumnIndex("Word")));
                    row.meaning = Afro_Encrypto.decryptAmharic(records.getString(records.getColumnIndex("Meaning")));
                    rowList.add(row);
                    if (!records.moveToNext()) {
                        break;
                    }
                }
            }
        }
        records.close();
        return rowList;
    }


    /**
     * Reads Barcuma_24, with the same four-row cap and the same empty-list result for an empty
     * table.
     */
    public List<Jache_Construct> Quiz24() {
        Cursor records = db.rawQuery("SELECT * FROM Barcuma_24 ORDER BY RANDOM() LIMIT 4 ;", null);
        List<Jache_Construct> rowList = new ArrayList<Jache_Construct>();
        if (records.getCount() != 0){
            if (records.moveToFirst()) {

                while (true) {
                    Jache_Construct row = new Jache_Construct();
                    row.id = (records.getString(records.getColumnIndex("Id")));
                    row.word = Afro_Encrypto.decryptLatin(records.getString(records.getColumnIndex("Word")));
                    row.meaning = Afro_Encrypto.decryptAmharic(records.getString(records.getColumnIndex("Meaning")));
                    rowList.add(row);
                    if (!records.moveToNext()) {
                        break;
                    }
                }
            }
        }
        records.close();
        return rowList;
    }


    /**
     * Reads Barcuma_25, the highest table number served by a QuizN method in this class.
     */
    public List<Jache_Construct> Quiz25() {
        Cursor records = db.rawQuery("SELECT * FROM Barcuma_25 ORDER BY RANDOM() LIMIT 4 ;", null);
        List<Jache_Construct> rowList = new ArrayList<Jache_Construct>();
        if (records.getCount() != 0){
            if (records.moveToFirst()) {

                while (true) {
                    Jache_Construct row = new Jache_Construct();
                    row.id = (records.getString(records.getColumnIndex("Id")));
                    row.word = Afro_Encrypto.decryptLatin(records.getString(records.getColumnIndex("Word")));
                    row.meaning = Afro_Encrypto.decryptAmharic(records.getString(records.getColumnIndex("Meaning")));
                    rowList.add(row);
                    if (!records.moveToNext()) {
                        break;
                    }
                }
            }
        }
        records.close();
        // Like every other QuizN method, this returns a non-null list of zero to four entries.
        return rowList;
    }



}
