/*
 * Starts the BLE transfer of prepared push infos on the main looper. It makes the manager's
 * BleShell the SystemManager's current shell and refuses to start while that shell already has an
 * active task. If Bluetooth is off or BLE is unsupported, it reports error code 10 to the shell's
 * callback. Otherwise it resets the shell and installs a new PushFileModule as the active task,
 * holding the infos and file index 0. It then builds a FileEncoder over a ByteSource sized from
 * the infos. If the shell reports a connection, the encoded request is written at once; otherwise
 * the module status becomes 1 and a connect is requested.
 */
package app.watchface.push;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.lordanix.siflicore.error.SFError;

import app.ble.listener.TransferCallback;
import app.pushflow.PushFileModule;
import app.pushflow.PushInfos;
import blemodule.ActiveTask;
import blemodule.TaskCallback;
import bleshell.BleShell;
import bluetooth.BleManager2;
import core.SystemManager;
import logging.Logger2;
import packet.ByteSource;
import transfer.FileEncoder;

public final class PushInfoTask implements Runnable {
    public final String address;
    public final PushInfos info;
    public final WatchfaceFilePushManager manager;

    public PushInfoTask( WatchfaceFilePushManager manager, PushInfos info, String address )
    {
        this.manager = manager;
        this.info = info;
        this.address = address;
    }

    @Override
    public final void run()
    {
        BleShell bleShell = manager.bleShell;
        Logger2.infoFormat( "SFWatchfaceShell", "pushFile.version=%s", "2.0.19" );
        Logger2.infoFormat( "SFBleShell", "LordanixCoreVersion =%s", "1.1.2" );
        SystemManager.getInstance().currentShell = bleShell;
        ActiveTask activeTask = bleShell.activeTask;
        // A busy shell makes this return with only a log line: no callback runs, so the listener
        // hears nothing about this attempt.
        if( activeTask != null ) {
            Logger2.errorFormat( "SFWatchfaceShell", "Manager\u6b63\u5fd9: (%s) is Working !!!", activeTask.name );
            return;
        }
        BleManager2 bleManager = BleManager2.Holder.instance;
        BluetoothAdapter adapter = bleManager.bluetoothAdapter;
        // Bluetooth has to be enabled and the device has to support BLE
        boolean available = adapter != null && adapter.isEnabled()
            && bleManager.context.getApplicationContext().getPackageManager()
                .hasSystemFeature( "android.hardware.bluetooth_le" );
        if( !available ) {
            SFError error = new SFError( 10, "\u84dd\u7259\u4e0d\u53ef\u7528" );
            // The manager's constructor sets the shell's callback to the manager itself, so this
            // error normally reaches onComplete and reaches the listener after 500 ms.
            TransferCallback callback = bleShell.callback;
            if( callback != null ) {
                callback.onComplete( false, error );
            }
            return;
        }
        bleShell.reset();
        bleShell.address = address;
        PushFileModule pushModule = new PushFileModule();
        // The shell acts as the module's TaskCallback, which is used below to check the
        // connection, write the request or connect.
        pushModule.callback = bleShell;
        bleShell.activeTask = pushModule;
        Logger2.infoFormat( "SFPushFileModule", "entireStart type=%d,totalBytes=%d", info.blockCount, info.totalBytes );
        pushModule.pushInfos = info;
        pushModule.fileIndex = 0;
        // The background thread and its handler are created only when either one is missing.
        if( pushModule.handlerThread == null || pushModule.handler == null ) {
            Log.v( "SFPushFileModule", "startBackgroundThread" );
            (pushModule.handlerThread = new HandlerThread( "CameraBackground" )).start();
            pushModule.handler = new Handler( pushModule.handlerThread.getLooper() );
        }
        // A nonzero mainStatus stops the start before any encoder is built.
        if( pushModule.mainStatus != 0 ) {
            Logger2.error( "SFPushFileModule", "priview video module is working, don't entireStart again!" );
            return;
        }
        // The total is narrowed to int, so a total above Integer.MAX_VALUE wraps; for example,
        // 3,000,000,000 becomes -1,294,967,296.
        int totalBytes = (int)info.totalBytes;
        ByteSource source = new ByteSource( info.blockCount, totalBytes );
        FileEncoder fileEncoder = new FileEncoder( source );
        pushModule.currentTask = fileEncoder;
        fileEncoder.listener = pushModule;
        // Status 2 is set first; when the shell reports no connection it is overwritten with 1
        // before connect() is called.
        pushModule.setStatus( 2 );
        TaskCallback taskCallback = pushModule.callback;
        if( taskCallback != null && taskCallback.isConnected() ) {
            // The request is encoded before the encoder's task is started, and the bytes are
            // written only after start() returns.
            byte[] data = fileEncoder.request.encode();
            pushModule.currentTask.start();
            TaskCallback sender = pushModule.callback;
            if( sender != null ) {
                sender.writeData( data );
            }
        } else {
            pushModule.setStatus( 1 );
            TaskCallback connector = pushModule.callback;
            if( connector != null ) {
                connector.connect();
            }
        }
    }
}
