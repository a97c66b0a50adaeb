/*
 * Works with a local SQLite file of quotes and returns the quotes of one category in insertion
 * order. On first open, the helper creates the table and seeds it; after that, getQuotes runs on
 * whatever `database` the caller has opened.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved quotes, by category. The caller opens `database` through `openHelper` before reading.
 */
public class QuoteDatabase {
    public static QuoteDatabase instance;
    public SQLiteDatabase database;
    public SQLiteOpenHelper openHelper;

    public QuoteDatabase(Context context) {
        openHelper = new QuoteOpenHelper(context);
    }

    public List<String> getQuotes(int category) {
        List<String> quotes = new ArrayList<>();
        // The category is bound as a string argument. Ordering by _id returns rows in insertion
        // order, so the starter quotes come back in array order.
        Cursor cursor = database.query("quotes", new String[]{"quote"}, "category = ?",
                new String[]{String.valueOf(category)}, null, null, "_id");
        while (cursor.moveToNext()) {
            quotes.add(cursor.getString(0));
        }
        cursor.close();
        return quotes;
    }

    public static class QuoteOpenHelper extends SQLiteOpenHelper {
        // Starter quotes of category 0, written when the database is first created.
        static final String[] STARTER_QUOTES = {
                "Actions speak louder than words.",
                "Where there is a will, there is a way.",
                "A journey of a thousand miles begins with a single step.",
                "Knowledge is power.",
                "Fortune favours the bold.",
                "Every cloud has a silver lining."
        };

        public QuoteOpenHelper(Context context) {
            // Version 1. onUpgrade runs only if this number is raised for a file that already
            // exists.
            super(context, "quotes.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // INTEGER PRIMARY KEY makes _id the row id, so the six inserts on the fresh table get
            // ids 1 to 6.
            db.execSQL("CREATE TABLE quotes (_id INTEGER PRIMARY KEY, category INTEGER, quote TEXT)");
            for (String quote : STARTER_QUOTES) {
                ContentValues values = new ContentValues();
                // Every starter row is in category 0, so on a fresh file getQuotes(0) returns six
                // quotes and any other category returns an empty list.
                values.put("category", 0);
                values.put("quote", quote);
                db.insert("quotes", null, values);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
