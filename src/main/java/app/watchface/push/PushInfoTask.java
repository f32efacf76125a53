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
import encoding.FileEncoder;
import logging.Logger2;
import packet.ByteSource;

/**
 * Starts the BLE push of built infos. Every early return leaves the listener without a completion,
 * except when Bluetooth is unavailable.
 */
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
        // The shell becomes current before any check, so it stays current even when this returns
        // early.
        SystemManager.getInstance().currentShell = bleShell;
        ActiveTask activeTask = bleShell.activeTask;
        // Only one active task per shell. A second push is logged and dropped without calling any
        // callback.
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
        // Error 10 goes only to the shell's callback, which WatchfaceFilePushManager's constructor
        // sets to the manager.
        if( !available ) {
            SFError error = new SFError( 10, "\u84dd\u7259\u4e0d\u53ef\u7528" );
            TransferCallback callback = bleShell.callback;
            if( callback != null ) {
                callback.onComplete( false, error );
            }
            return;
        }
        bleShell.reset();
        bleShell.address = address;
        PushFileModule pushModule = new PushFileModule();
        pushModule.callback = bleShell;
        bleShell.activeTask = pushModule;
        Logger2.infoFormat( "SFPushFileModule", "entireStart type=%d,totalBytes=%d", info.type, info.totalBytes );
        pushModule.pushInfos = info;
        pushModule.fileIndex = 0;
        if( pushModule.backgroundThread == null || pushModule.backgroundHandler == null ) {
            Log.v( "SFPushFileModule", "startBackgroundThread" );
            (pushModule.backgroundThread = new HandlerThread( "CameraBackground" )).start();
            pushModule.backgroundHandler = new Handler( pushModule.backgroundThread.getLooper() );
        }
        if( pushModule.state != 0 ) {
            Logger2.error( "SFPushFileModule", "priview video module is working, don't entireStart again!" );
            return;
        }
        int totalBytes = (int)info.totalBytes;
        ByteSource source = new ByteSource( info.type, totalBytes );
        FileEncoder fileEncoder = new FileEncoder( source );
        pushModule.encoder = fileEncoder;
        fileEncoder.listener = pushModule;
        // State 2 is set first. If the shell is not connected, the state drops to 1 and connect()
        // is called, so the command is not sent from here.
        pushModule.setState( 2 );
        TaskCallback taskCallback = pushModule.callback;
        if( taskCallback != null && taskCallback.isConnected() ) {
            byte[] data = fileEncoder.command.toBytes();
            // The encoder is told the command was sent before sendData hands the bytes to the
            // shell.
            pushModule.encoder.onCommandSent();
            TaskCallback sender = pushModule.callback;
            if( sender != null ) {
                sender.sendData( data );
            }
        } else {
            pushModule.setState( 1 );
            TaskCallback connector = pushModule.callback;
            if( connector != null ) {
                connector.connect();
            }
        }
    }
}
