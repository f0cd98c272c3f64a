/*
 * Contract for APN records: getContentValues builds the row, and execute writes it through a
 * provider in the implementations shown.
 */
package com.ixronia.truapp.services.apn.model;

import android.content.ContentValues;

public interface Apn {
    void execute();
    ContentValues getContentValues();
}
