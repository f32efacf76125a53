// Stand-in for the binder of the track service of the phone maker's analytics SDK (Athena), which
// is not had here: the track calls that reach it go to the in-memory recorder of AppLogger.
package com.transsion.athena.aidl;

import athena.ipc.AthenaTrackInterface;

import analytics.AppLogger;

import com.transsion.athena.data.TrackData;

public class AthenaTrackService$a extends AthenaTrackInterface.AthenaTrackStub {
    private final int appId;

    public AthenaTrackService$a(int appId) {
        this.appId = appId;
    }

    @Override
    public void track(String eventId, TrackData trackData, long timestamp) {
        AppLogger.getInstance(appId).log(eventId, trackData, appId);
    }
}
