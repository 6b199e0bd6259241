/*
 * Opens a prebuilt word database and reads whole tables from it as string arrays, one column per
 * call. The Sample constructor builds a DB_Word helper on the application context, calls
 * createDataBasew, opens the database and stores a readable SQLiteDatabase in static fields. Each
 * InnerClass method then runs a select-all query on that shared handle, collects one or more
 * columns row by row, and returns a single column. Two of the readers pass cells through
 * Afro_Encrypto before returning, and the others return them as stored.
 */
package com.mibetro.english_amharic_speaking.database_TXT;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.mibetro.english_amharic_speaking.util.AppController;

import java.util.ArrayList;

public class Sample {

    /**
     * Static, so every Sample and InnerClass shares one helper and one handle; constructing
     * another Sample replaces both.
     */
    public static DB_Word dbHelper;
    public static SQLiteDatabase db;

    public Sample(Context con) {
        dbHelper = new DB_Word(AppController.getContext());
        dbHelper.createDataBasew();
        // A failed open is only printed, so construction still continues to getReadableDatabase
        // below.
        try {
            dbHelper.openDataBase();
        } catch (SQLException sqle) {

            sqle.printStackTrace();

        }
        db = dbHelper.getReadableDatabase();
    }


    /**
     * Non-static inner class, so it can only be created through a Sample instance, which
     * guarantees the constructor has set db before any query runs.
     */
    public class InnerClass {
        public String[] getP01_1() {

            String tableName = "Barcuma_01";

            // create ArrayList
            final ArrayList<String> getSortedList = new ArrayList<>();
            final ArrayList<String> getSortedList2 = new ArrayList<>();

            String[] newNames = new String[4];
            String[] newNames2 = new String[4];
            int i = 0;

            // Selects every column, so the getString indices below depend on the table's column
            // order: index 0 is skipped, and 1, 2 and 3 are read.
            String query = String.format("SELECT * FROM " + tableName);
            Cursor  c = db.rawQuery(query, null);

            // Rows are read in cursor order; a table with no rows yields a zero-length array
            // rather than null.
            while (c.moveToNext()) {
                String mlName = c.getString(1);

                getSortedList.add(mlName);
                String mlName2 = c.getString(2);

                getSortedList2.add(mlName2);
                if (i < 4) {
                    newNames[i] = mlName;
                    newNames2[i] = mlName2;
                    i++;
                }
            }

            c.close();
            // Sized from the row count, so each result array has exactly one entry per row.
            String[] locSrt1 = new String[getSortedList.size()];
            String[] locSrt2 = new String[getSortedList.size()];

            for (int j = 0; j < getSortedList.size(); j++) {
                locSrt1[j] = getSortedList.get(j);
                locSrt2[j] = getSortedList2.get(j);
            }
            return locSrt1;
        }

        /**
         * The table name is concatenated straight into the SQL text, so callers must pass an exact
         * existing table name or rawQuery throws.
         */
        public String[] getP_ALL_1( String tableName) {

            // create ArrayList
            final ArrayList<String> getSortedList = new ArrayList<>();
            final ArrayList<String> getSortedList2 = new ArrayList<>();

            String[] newNames = new String[4];
            String[] newNames2 = new String[4];
            int i = 0;

            String query = String.format("SELECT * FROM " + tableName);
            Cursor  c = db.rawQuery(query, null);

            while (c.moveToNext()) {

                String mlName = c.getString(1);
                getSortedList.add(mlName);

                String mlName2 = c.getString(2);

                getSortedList2.add(mlName2);
                if (i < 4) {
                    newNames[i] = mlName;
                    newNames2[i] = mlName2;
                    i++;
                }
            }
            c.close();
            String[] locSrt1 = new String[getSortedList.size()];
            String[] locSrt2 = new String[getSortedList.size()];

            for (int j = 0; j < getSortedList.size(); j++) {
                // Column 1 goes through decryptLatin and column 2 through decryptAmharic; index j
                // keeps both in row order, for example row 3 lands at index 2.
                locSrt1[j] = Afro_Encrypto.decryptLatin(getSortedList.get(j));
                locSrt2[j] = Afro_Encrypto.decryptAmharic(getSortedList2.get(j));
            }
            return locSrt1;
        }

        /**
         * Same read as getP_ALL_1, but the result is the column 2 array passed through
         * decryptAmharic.
         */
        public String[] getP_ALL_2( String tableName) {
            // create ArrayList
            final ArrayList<String> getSortedList = new ArrayList<>();
            final ArrayList<String> getSortedList2 = new ArrayList<>();

            String[] newNames = new String[4];
            String[] newNames2 = new String[4];
            int i = 0;

            String query = String.format("SELECT * FROM " + tableName);
            Cursor  c = db.rawQuery(query, null);

            while (c.moveToNext()) {
                String mlName = c.getString(1);
                getSortedList.add(mlName);
                String mlName2 = c.getString(2);

                getSortedList2.add(mlName2);
                if (i < 4) {
                    newNames[i] = mlName;
                    newNames2[i] = mlName2;
                    i++;
                }
            }
            c.close();
            String[] locSrt1 = new String[getSortedList.size()];
            String[] locSrt2 = new String[getSortedList.size()];

            for (int j = 0; j < getSortedList.size(); j++) {

                locSrt1[j] = Afro_Encrypto.decryptLatin(getSortedList.get(j));
                locSrt2[j] = Afro_Encrypto.decryptAmharic(getSortedList2.get(j));
            }
            // Returns the second-column array, so this pairs by index with getP_ALL_1 on the same
            // table.
            return locSrt2;
        }
        /**
         * Reads three columns, but only column 3 is returned, and it is returned as stored.
         */
        public String[] getP_ALL_3( String tableName) {
            // create ArrayList
            final ArrayList<String> getSortedList = new ArrayList<>();
            final ArrayList<String> getSortedList2 = new ArrayList<>();
            final ArrayList<String> getSortedList3 = new ArrayList<>();

            String[] newNames = new String[4];
            String[] newNames2 = new String[4];
            String[] newNames3 = new String[4];
            int i = 0;

            String query = String.format("SELECT * FROM " + tableName);
            Cursor  c = db.rawQuery(query, null);

            while (c.moveToNext()) {
                String mlName = c.getString(1);

                getSortedList.add(mlName);
                String mlName2 = c.getString(2);

                getSortedList2.add(mlName2);

                String mlName3 = c.getString(3);
                getSortedList3.add(mlName3);
                if (i < 4) {
                    newNames[i] = mlName;
                    newNames2[i] = mlName2;
                    newNames3[i] = mlName3;
                    i++;
                }
            }
            c.close();
            String[] locSrt1 = new String[getSortedList.size()];
            String[] locSrt2 = new String[getSortedList.size()];
            // Sized from the third list, which has the same length as the others because every row
            // adds to all three lists.
            String[] locSrt3 = new String[getSortedList3.size()];

            for (int j = 0; j < getSortedList.size(); j++) {

                locSrt1[j] = Afro_Encrypto.decryptLatin(getSortedList.get(j));
                locSrt2[j] = Afro_Encrypto.decryptAmharic(getSortedList2.get(j));
                // Column 3 is copied unchanged, unlike the first two columns, which pass through
                // Afro_Encrypto.
                locSrt3[j] = getSortedList3.get(j);
            }
            return locSrt3;
        }


    }
}
