/*
 * Holds a cache map, empty at construction, and the ResultLogger of AnalyticsConnector given by
 * the caller; the Context argument is not kept.
 */
package app.store;

import app.result.ResultLogger;

import android.content.Context;

import java.util.HashMap;

import app.analytics.AnalyticsConnector;
import app.annotation.GuardedBy;
import app.annotation.VisibleForTesting;

public final class ConfigStore {

    @GuardedBy
    public final HashMap cache;
    public final ResultLogger<AnalyticsConnector> provider;

    @VisibleForTesting
    public ConfigStore(Context context, ResultLogger<AnalyticsConnector> provider) {
        this.cache = new HashMap();
        this.provider = provider;
    }
}
