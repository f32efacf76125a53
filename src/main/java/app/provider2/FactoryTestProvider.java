/*
 * Registers the provider as the WizManager factory-test listener and logs device info that arrives
 * through onGetDeviceInfo. The constructor also starts a named handler thread to host a
 * FactoryTestHandler.
 */
package app.provider2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import thread.HandlerThreadFactory;
import app.wiz.log.SleepDataStore;

import com.lormeza.syncservice.sdk.WizManager;
import com.lormeza.syncservice.sdk.beans.factory.FactoryDeviceInfoBean;
import com.lormeza.syncservice.sdk.interfaces.OnWizFactoryTestListener;

import androidx.annotation.NonNull;

/**
 * 产测管理模块
 */
public final class FactoryTestProvider implements OnWizFactoryTestListener {

    public FactoryTestProvider(WizManager wizManager) {
        HandlerThread handlerThread = HandlerThreadFactory.create("FactoryHander");
        new FactoryTestHandler(handlerThread.getLooper());
        wizManager.setFactoryListener(this);
    }

    @Override
    public final void onGetDeviceInfo(FactoryDeviceInfoBean factoryDeviceInfoBean) {
        // The bean is joined into the message by string concatenation, so a null bean is logged as
        // "null" instead of failing.
        SleepDataStore.logDebug("ProviderFactory", " onGetDeviceInfo factoryDeviceInfoBean:" + factoryDeviceInfoBean);
    }

    public final class FactoryTestHandler extends Handler {

        public FactoryTestHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(@NonNull Message msg) {
            int i = msg.what;
        }

    }
}
