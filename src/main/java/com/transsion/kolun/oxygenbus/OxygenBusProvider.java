/*
 * Hands out binder objects through a content provider query. The caller names the wanted service
 * in the first selection argument and gets back a cursor that wraps that service's binder, fetched
 * with the application context. Any other name yields a null cursor, and insert, update, delete
 * and getType do nothing.
 */
package com.transsion.kolun.oxygenbus;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.util.Log;

import com.transsion.kolun.oxygenbus.common.BinderCursor;
import com.transsion.kolun.oxygenbus.impl.OxygenBusServiceImpl;
import com.transsion.kolun.oxygenbus.impl.SubscribeBusServerImpl;

public class OxygenBusProvider extends ContentProvider {
    private static final String TAG = "OxygenBusProvider";

    public static final String AUTHORITY = "com.transsion.kolun.oxygenbus2.serviceBinder";
    public static final String SERVICE_OXYGEN_BUS = "oxygenBusService";
    public static final String SERVICE_SUBSCRIBE = "subscribeService";
    /**
     * Callers query this URI; query never reads its uri argument, so only the authority decides
     * which provider answers.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/binder");

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // The application context is passed on rather than the provider's own context.
        final Context context = getContext().getApplicationContext();
        Binder binder;
        // selectionArgs must be non-null and hold at least one element; a null or empty array
        // throws here instead of returning null.
        if (selectionArgs[0].equals(SERVICE_OXYGEN_BUS)) {
            binder = OxygenBusServiceImpl.get(context);
            Log.d(TAG, "Query OxygenBusServiceImpl " + binder);
        }  else if (selectionArgs[0].equals(SERVICE_SUBSCRIBE)) {
            binder = SubscribeBusServerImpl.get(context);
            Log.d(TAG, "Query SubscribeBusServerImpl " + binder);
        } else {
            // An unknown service name yields a null cursor, not an empty one.
            return null;
        }
        // The cursor has a single column named service and carries the chosen binder back to the
        // caller.
        return new BinderCursor(new String[]{"service"}, binder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }
}
