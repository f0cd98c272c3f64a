/*
 * Wraps one content provider URI and its ContentResolver for subclasses, offering query, insert,
 * update and delete against that URI plus debug logging of a row. Each query method opens a
 * cursor, reads what it needs and closes it before returning. insert and update catch any
 * exception and log it under this class's name, while delete lets exceptions reach the caller.
 */
package com.ixronia.truapp.contentresolver;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

public abstract class ProviderAccess {

    /**
     * Every operation targets this URI; since it is protected, subclasses can point later calls at
     * another URI.
     */
    protected Uri uri;
    protected ContentResolver contentResolver;

    public ProviderAccess(Uri uri, ContentResolver contentResolver) {
        this.uri = uri;
        this.contentResolver = contentResolver;
    }

    public void logAPN(String selection, String[] selectionArgs) {

        // A null projection asks for all columns, so every column of the row is logged.
        Cursor cursor = contentResolver.query(uri, null, selection, selectionArgs, null);

        Log.d("TRUAPN", "tru apns found: " + cursor.getCount());

        while (cursor.moveToNext()) {

            Log.d("TRUAPN", "#################" + "APN INFO" + "###############");

            for (int i = 0; i < cursor.getColumnCount(); i++) {
                Log.d("TRUAPN", cursor.getColumnName(i) + ": " + cursor.getString(i));
            }

            // Leaves the loop after the first row, so at most one row is logged even when getCount
            // reports more.
            break;
        }

        cursor.close();
    }

    public void logPreferredAPN() {

        // No selection is passed, so the row logged is the first row the URI returns.
        Cursor cursor = contentResolver.query(uri, null, null, null, null);

        Log.d("TRUAPN", "prefered apns found: " + cursor.getCount());

        while (cursor.moveToNext()) {

            Log.d("TRUAPN", "#################" + "PREFERRED APN INFO" + "###############");

            for (int i = 0; i < cursor.getColumnCount(); i++) {
                Log.d("TRUAPN", cursor.getColumnName(i) + ": " + cursor.getString(i));
            }

            break;
        }

        cursor.close();
    }

    /**
     * Returns column 0 of the first matching row, read as an int, or 0 when no row matches.
     */
    public int select(String selection, String[] selectionArgs) {

        Cursor cursor = contentResolver.query(uri, null, selection, selectionArgs, null);

        int id = 0;

        if (cursor.moveToFirst()) {
            // With a null projection, column 0 is whatever the provider puts first.
            id = cursor.getInt(0);
        }

        cursor.close();

        return id;
    }

    public void insert(ContentValues contentValues) {

        try {
            contentResolver.insert(uri, contentValues);
        } catch (Exception e) {
            Log.d(ProviderAccess.class.getName(), "insert APN: " + e.getMessage());
        }
    }

    public int update(ContentValues contentValues, String selection,
                      String[] selectionArgs) {
        try {
            // Returns the provider's count of updated rows; the -1 below marks a caught exception,
            // distinct from 0 when no row matched.
            return contentResolver.update(uri, contentValues, selection, selectionArgs);
        } catch (Exception e) {
            Log.d(ProviderAccess.class.getName(), "update APN: " + e.getMessage());
        }
        return -1;
    }

    public void delete(String selection, String[] selectionArgs) {
        contentResolver.delete(uri, selection, selectionArgs);
    }
}
