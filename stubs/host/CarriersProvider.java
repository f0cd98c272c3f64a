/*
 * Keeps the preferred ids in a per-instance map, so they last only as long as this provider
 * object, unlike the phone's provider, which persists them.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.Telephony;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.ixronia.truapp.services.apn.utils.ApnUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the phone's APN table, the provider behind content://telephony/carriers and
 * content://telephony/carriers/preferapn (and its subId/N form), kept in an in-memory SQLite table
 * of the columns in ApnUtils; the preferred APN is kept per subscription, the default one where the
 * URI names none. Like the phone's own provider, it refuses every call with a SecurityException
 * while the TelephonyManager reports no carrier privileges. The start and the tests register it
 * with Robolectric under "telephony".
 */
public class CarriersProvider extends ContentProvider {

    private static final String TABLE = "carriers";
    private SQLiteDatabase db;
    private final Map<Integer, Long> preferred = new HashMap<>();

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        StringBuilder sql = new StringBuilder("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (ApnUtils column : ApnUtils.values()) {
            if (column != ApnUtils.APN_ID) {
                sql.append(", ").append(column.getName());
            }
        }
        db.execSQL(sql.append(")").toString());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        checkCarrierPrivileges();
        if (isPreferApn(uri)) {
            return db.query(TABLE, projection, "_id = ?", new String[]{String.valueOf(preferred.get(subId(uri)))}, null, null, null);
        }
        return db.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        checkCarrierPrivileges();
        return ContentUris.withAppendedId(Telephony.Carriers.CONTENT_URI, db.insert(TABLE, null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        checkCarrierPrivileges();
        if (isPreferApn(uri)) {
            preferred.put(subId(uri), values.getAsLong(ApnUtils.APN_ID.getName()));
            return 1;
        }
        return db.update(TABLE, values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        checkCarrierPrivileges();
        // A preferapn URI gets no special handling here, so the delete hits the carriers table
        // itself. The phone's provider instead only clears the preferred APN for such a URI.
        return db.delete(TABLE, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // This stub always returns null, where the phone's provider returns a MIME type for the
        // carriers URIs.
        return null;
    }

    private boolean isPreferApn(Uri uri) {
        return uri.getPathSegments().contains("preferapn");
    }

    private int subId(Uri uri) {
        return uri.getPathSegments().contains("subId") ? Integer.parseInt(uri.getLastPathSegment())
                : SubscriptionManager.getDefaultSubscriptionId();
    }

    private void checkCarrierPrivileges() {
        if (!getContext().getSystemService(TelephonyManager.class).hasCarrierPrivileges()) {
            throw new SecurityException("No permission to access APN settings");
        }
    }
}
