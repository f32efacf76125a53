// Stand-in for the query to the phone's cloud-sync service (the OS cloud app's provider of sync
// categories and states, not rebuilt): that service is not on this host, so there is no cursor.
package data;

import android.content.Context;
import android.database.Cursor;

public final class CloudDataQuery {
    private CloudDataQuery() {
    }

    public static Cursor queryCloudItems(Context context) {
        return null;
    }
}
