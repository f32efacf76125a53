/*
 * Continues a watch-face push once the archive has been unzipped into manager.path. It lists every
 * file under that directory and turns each existing one into a PushFile, named by its path with
 * the directory removed. Unless the manager is busy, it then gives the list to the manager's
 * PushInfoMaker on a new thread, with a PushInfoCallback as receiver. Each failure ends the push
 * through completeWithError with its own code: 170 unzip failed, 180 listing failed, 220 file
 * missing, 15 no files, 100 exception while starting the thread. The busy case only logs a
 * warning.
 */
package app.watchface.push;

import com.lordanix.siflicore.error.SFError;

import app.pushflow.InfoMakerTask;
import app.pushflow.PushFile;
import app.pushflow.PushInfoMaker;
import fileutil.FileUtil2;
import fileutil.UnzipListener;
import logging.Logger2;
import unnamed.HexParser;

import java.util.ArrayList;
import java.util.Iterator;

public final class UnzipResultHandler implements UnzipListener {
    public final WatchfaceFilePushManager manager;
    public final String address;
    public final boolean force;
    public final int pushType;
    public final String srcPath;

    public UnzipResultHandler( WatchfaceFilePushManager manager, String srcPath, String address, int pushType, boolean force )
    {
        this.manager = manager;
        this.srcPath = srcPath;
        this.address = address;
        this.pushType = pushType;
        this.force = force;
    }

    @Override
    public final void onUnzipResult( boolean success )
    {
        if( !success ) {
            manager.completeWithError( new SFError( 170, "fail to unzip file." ) );
            return;
        }

        Logger2.infoFormat( "SFWatchfaceFilePushManager", "unzip success. src path=%s,to path=%s", new Object[] {
            srcPath, manager.path
        } );
        String path = manager.path;
        ArrayList files = null;
        try {
            files = new ArrayList();
            FileUtil2.listFilesInDir( path, files );
        } catch( Exception ex ) {
            ex.printStackTrace();
            Logger2.error( "FileUtil", (new StringBuilder()).append( "listFilesInDir error.ex=" ).append( ex.toString() ).toString() );
            // A null list sends the flow to error 180 at the end of the method.
            files = null;
        }
        if( files != null ) {
            Logger2.infoFormat( "SFWatchfaceFilePushManager", "list all files success. count=%d", new Object[] {
                Integer.valueOf( files.size() )
            } );
            ArrayList pushFiles = new ArrayList();
            int i = 1;
            String filePath;
            // This first pass only logs each path with a 1-based index; the second loop builds the
            // PushFiles.
            for( Iterator iterator = files.iterator(); iterator.hasNext(); i++ ) {
                filePath = (String)iterator.next();
                Logger2.infoFormat( "SFWatchfaceFilePushManager", "file[%d]:%s", new Object[] {
                    Integer.valueOf( i ), filePath
                } );
            }
            Iterator fileIterator = files.iterator();
            do {
                if( !fileIterator.hasNext() )
                    break;
                filePath = (String)fileIterator.next();
                // A single missing file aborts the whole push with error 220, and the PushFiles
                // already collected are dropped.
                if( FileUtil2.isFileExists( filePath ) ) {
                    // The replace removes every occurrence of the unzip directory; for example,
                    // directory /data/wf/ and file /data/wf/img/a.png give the name img/a.png.
                    String fileName = filePath.replace( manager.path, "" );
                    Logger2.infoFormat( "SFWatchfaceFilePushManager", "filename:%s", new Object[] {
                        fileName
                    } );
                    PushFile pushfile = new PushFile( fileName, filePath );
                    pushFiles.add( pushfile );
                } else {
                    Logger2.errorFormat( "SFWatchfaceFilePushManager", "file not exist.filepath=%s", new Object[] {
                        filePath
                    } );
                    manager.completeWithError( new SFError( 220, HexParser.concat( "file not exist.filepath=", filePath ) ) );
                    return;
                }
            } while( true );
            // busy is cleared just before the test, so only an active shell task or the pushing
            // flag can make the next check take the busy branch.
            manager.busy = false;
            Logger2.info( "SFWatchfaceFilePushManager", "pushWatchfaceFile2" );
            SFError error;
            // The busy branch only logs: no error is raised and the listener gets no completion
            // for this push.
            if( manager.busy || manager.bleShell.activeTask != null || manager.pushing ) {
                Logger2.warn( "SFWatchfaceFilePushManager", "pushWatchfaceFile is busy!" );
            }  else {
                // An archive that unzips to no files ends with error 15.
                if( pushFiles.size() == 0 ) {
                    error = new SFError( 15, "files count is 0" );
                } else {
                    Logger2.infoFormat( "SFWatchfaceFilePushManager", "[Original Arguments]: mac=%s", new Object[] {
                        address
                    } );
                    Logger2.infoFormat( "SFWatchfaceFilePushManager", "[Original Arguments]: type=%d", new Object[] {
                        Integer.valueOf( pushType )
                    } );
                    int maxFileSliceLength = 4096;
                    Logger2.infoFormat( "SFWatchfaceFilePushManager", "[Original Arguments]: maxFileSliceLength==%d", new Object[] {
                        Integer.valueOf( maxFileSliceLength )
                    } );
                    try {
                        int pushtype = pushType;
                        boolean forced = force;
                        PushInfoMaker infoMaker = manager.infoMaker;
                        PushInfoCallback callback = new PushInfoCallback( manager, address );
                        Logger2.info( "SFPushInfoMaker", "makePushInfos" );
                        // The callback is set on the shared info maker before the worker starts,
                        // so results come back tagged with this push's address.
                        infoMaker.callback = callback;
                        // push infos are built on a worker thread and reported through the callback
                        new Thread( new InfoMakerTask( infoMaker, pushFiles, pushtype, forced ) ).start();
                        Logger2.info( "SFPushInfoMaker", "makePushInfos return" );
                        // Returning here skips completeWithError; the result arrives later through
                        // PushInfoCallback.
                        return;
                    } catch( Exception exception ) {
                        Logger2.errorFormat( "SFWatchfaceFilePushManager", "pushWatchfaceFile exception.ex=%s", new Object[] {
                            exception.toString()
                        } );
                        exception.printStackTrace();
                        // getMessage() may return null, and the error then carries no message.
                        error = new SFError( 100, exception.getMessage() );
                    }
                }
                manager.completeWithError( error );
            }
        } else {
            manager.completeWithError( new SFError( 180, (new StringBuilder()).append( "fail to list all unzip files.path=" ).append( manager.path ).toString() ) );
        }
    }
}
