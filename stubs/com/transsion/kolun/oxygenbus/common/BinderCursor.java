// Stands in for the OS oxygen-bus library's BinderCursor (the phone maker's service library, not to be had):
// a one-row cursor that carries the binder in its extras under each column name.
package com.transsion.kolun.oxygenbus.common;

import android.database.MatrixCursor;
import android.os.Bundle;
import android.os.IBinder;

public class BinderCursor extends MatrixCursor {
    private final Bundle extras = new Bundle();

    public BinderCursor(String[] columnNames, IBinder binder) {
        super(columnNames, 1);
        Object[] row = new Object[columnNames.length];
        for (String column : columnNames) {
            extras.putBinder(column, binder);
        }
        addRow(row);
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }
}
