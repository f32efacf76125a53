/*
 * Receives the outcome of building push infos. A failure ends the push through completeWithError.
 * On success it logs each file's name and size in the order the infos list them, then hands the
 * infos to a PushInfoTask.
 */
package app.watchface.push;

import com.lordanix.siflicore.error.SFError;

import app.pushflow.PushCallback;
import app.pushflow.PushFile;
import app.pushflow.PushInfos;
import logging.Logger2;

public final class PushInfoCallback implements PushCallback {
    public final String address;
    public final WatchfaceFilePushManager manager;

    public PushInfoCallback( WatchfaceFilePushManager manager, String address )
    {
        this.manager = manager;
        this.address = address;
    }

    @Override
    public final void onError( SFError error )
    {
        Logger2.info( "SFWatchfaceFilePushManager", "onMyMakePushInfoFail " );
        manager.completeWithError( error );
    }

    @Override
    public final void onInfos( PushInfos info )
    {
        Logger2.info( "SFWatchfaceFilePushManager", "onMyMakePushInfoSuccess info:" );
        int i = 0;
        for( PushFile file : info.files ) {
            Logger2.infoFormat( "SFWatchfaceFilePushManager", "Sorted File[%d]:%s", i,
                String.format( "<fileName=%s,length=%d>", file.name, Long.valueOf( file.totalSize ) ) );
            i++;
        }
        // The manager's handler is bound to the main looper, so PushInfoTask runs there whichever
        // thread delivered onInfos.
        manager.handler.post( new PushInfoTask( manager, info, address ) );
    }
}
