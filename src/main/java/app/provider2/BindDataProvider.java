/*
 * Registers itself as WizManager's bind-device listener and only logs bind and unbind results
 * under the ProviderBind tag.
 */
package app.provider2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.lormeza.syncservice.sdk.WizManager;
import com.lormeza.syncservice.sdk.interfaces.OnWizBindDeviceListener;

import thread.HandlerThreadFactory;
import app.wiz.log.SleepDataStore;
import annotation.NonNull;

public final class BindDataProvider implements OnWizBindDeviceListener {
    public final WizManager wizManager;

    public BindDataProvider(WizManager wizManager) {
        this.wizManager = wizManager;
        //初始化绑定回调子线程
        HandlerThread thread = HandlerThreadFactory.create("BindThread");
        new BindHandler(thread.getLooper());
        wizManager.setBindDeviceListener(this);
    }

    @Override
    public final void onBindDevice(int bind_state_code, int authCode) {
        // Both codes are logged as raw integers; no state changes and no listener is called.
        SleepDataStore.logInfo("ProviderBind", "onBindDevice bind_state_code:" + bind_state_code + " authCode:" + authCode);
    }

    @Override
    public final void onUnBindDevice(int status) {
        androidx.core.text.ProviderLog.debug(" onUnBindDevice status:", status, "ProviderBind");
    }

    public final class BindHandler extends Handler {

        public BindHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
            }
        }
    }
}
