/*
 * Runs on the main looper after a BLE connection. It hands uuidMap to logSource, builds a
 * LogManager on it with rfListener as the callback, resets retryCount and starts service discovery
 * on the stored gatt.
 */
package app.btlog;

import com.actions.actionslog.LogManager;

import java.util.Objects;

/**
 * BLE连接成功后在主线程创建LogManager并发现服务
 */
 public final class StartLogRunnable implements Runnable{
    public final ConnectCallback connectCallback;

    public StartLogRunnable(ConnectCallback cb){
        connectCallback = cb;
    }
    @Override
    public void run() {
        connectCallback.provider.logSource.setUuidMap(connectCallback.provider.uuidMap);
        // logSource is not created here and must already be set on the provider; discovery starts
        // only after the manager and its listener exist.
        connectCallback.provider.logManager = new LogManager(Objects.requireNonNull(connectCallback.provider.logSource));
        connectCallback.provider.logManager.setLogListener(connectCallback.provider.rfListener);
        connectCallback.provider.retryCount =0;
        if (connectCallback.provider.gatt != null) {
            connectCallback.provider.gatt.discoverServices();
        }
    }
}
