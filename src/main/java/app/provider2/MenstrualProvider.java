/*
 * Holds the watch's menstrual settings and answers pending requests for per-month day data. A
 * month-data reply is matched through a key made of the year and the two-digit month to a
 * CompletableFuture in monthDataRequests, which it completes with the day values. A settings reply
 * overwrites the fields of menstrualSettings. When the watch confirms a settings write with
 * WIZ_SUCCESS, a 36864 message on the FemalHander thread asks WizManager to read the settings
 * again.
 */
package app.provider2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.lormeza.syncservice.sdk.WizManager;
import com.lormeza.syncservice.sdk.beans.menstrual.MenstrualMonthDaysInfoBean;
import com.lormeza.syncservice.sdk.interfaces.OnWizMenstrualListener;
import com.lormeza.syncservice.sdk.property.WizCommonResultCode;
import com.lormeza.syncservice.sdk.property.WizSwitchState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import annotation.NonNull;
import app.wiz.log.SleepDataStore;
import model.MenstrualElements;
import thread.HandlerThreadFactory;

public final class MenstrualProvider implements OnWizMenstrualListener {
    public final MenstrualElements menstrualSettings;
    public final CopyOnWriteArrayList menstrualDates;
    /**
     * Keyed by the year followed by the two-digit month. Futures are looked up and completed here
     * but not removed, so a second reply for the same month calls complete again, which has no
     * effect on a future that is already done.
     */
    public final ConcurrentHashMap<String, CompletableFuture<List<Integer>>> monthDataRequests = new ConcurrentHashMap<>();
    public final WizManager wizManager;
    public final MenstrualHandler handler;

    public final class MenstrualHandler extends Handler {
        public MenstrualHandler(Looper looper) {
            super(looper);
        }

        @Override // android.os.Handler
        public final void handleMessage(@NonNull Message message) {
            // 36864 is the only message handled; it runs the settings read on the handler thread.
            if (message.what == 36864) {
                MenstrualProvider.this.wizManager.getMenstrualSetting();
            }
        }
    }

    public MenstrualProvider(WizManager wizManager) {
        this.menstrualDates = new CopyOnWriteArrayList<>();
        this.menstrualSettings = new MenstrualElements();
        this.wizManager = wizManager;
        HandlerThread handlerThread = HandlerThreadFactory.createHandlerThread("FemalHander");
        this.handler = new MenstrualHandler(handlerThread.getLooper());
        this.wizManager.setMenstrualListener(this);
    }

    @Override // com.lormeza.syncservice.sdk.interfaces.OnWizMenstrualListener
    public final void onMenstrualMonthDataReceived(MenstrualMonthDaysInfoBean menstrualMonthDaysInfoBean) {
        SleepDataStore.logDebug("ProviderFemal", " onMenstrualMonthDataReceived info:" + menstrualMonthDaysInfoBean);
        // A null reply or a reply with null days is dropped, and any future waiting for that month
        // stays pending.
        if (menstrualMonthDaysInfoBean == null || menstrualMonthDaysInfoBean.getDays() == null) {
            return;
        }
        int year = menstrualMonthDaysInfoBean.getYear();
        int month = menstrualMonthDaysInfoBean.getMonth();
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(year);
        // Padding keeps the month at two digits: month 3 appends "03" and month 11 appends "11",
        // so a four-digit year always gives a six-character key.
        if (month < 10) {
            stringBuffer.append("0");
        }
        stringBuffer.append(month);
        String requestId = stringBuffer.toString();
        CompletableFuture future = this.monthDataRequests.get(requestId);
        SleepDataStore.logDebug("ProviderFemal", " onMenstrualMonthDataReceived requestId:" + requestId + " future:" + future);
        if (future != null) {
            ArrayList arrayList = new ArrayList();
            // item_count, not the length of the days array, bounds the loop. The (byte) cast
            // followed by & 0xff keeps the low eight bits as 0 to 255, so 200 becomes byte -56 and
            // then 200 again, and 300 becomes 44.
            int item_count = menstrualMonthDaysInfoBean.getItem_count();
            // Collects each day's value as an unsigned byte
            for (int i = 0; i < item_count; i = ListUtils.addToListAndSum((byte) menstrualMonthDaysInfoBean.getDays()[i].getValue() & 0xff, arrayList, i, 1)) {
            }
            // The waiter receives an unmodifiable list, so it cannot change the collected values.
            future.complete(Collections.unmodifiableList(arrayList));
        }
    }

    @Override // com.lormeza.syncservice.sdk.interfaces.OnWizMenstrualListener
    public final void onMenstrualSettingsReceived(int menstrualLength, int menstrualCycle, int lastMenstrualDate, WizSwitchState wizSwitchState) {
        SleepDataStore.logInfo("ProviderFemal", " onGetMenstrualSetting menstrualLength:" + menstrualLength + " menstrualCycle:" + menstrualCycle + " lastMenstrualDate:" + lastMenstrualDate + " menstrualRemindSwitch:" + wizSwitchState);
        MenstrualElements menstrualElements = this.menstrualSettings;
        // The date arrives in seconds; multiplying by 1000L does the work in long arithmetic,
        // because an int product would overflow for any value above 2,147,483 seconds.
        menstrualElements.lastMenstrualDateMillis = lastMenstrualDate * 1000L;
        menstrualElements.menstrualCycle = menstrualCycle;
        menstrualElements.menstrualLength = menstrualLength;
        SleepDataStore.logInfo("ProviderFemal", " onGetMenstrualSetting final :" + menstrualElements.toString());
    }

    @Override // com.lormeza.syncservice.sdk.interfaces.OnWizMenstrualListener
    public final void onSetMenstrualSettingResult(WizCommonResultCode wizCommonResultCode) {
        CommonResultLogger.logResult(" onSetMenstrualSettingResult result:", wizCommonResultCode, "ProviderFemal");
        // Failed writes are only logged, and the settings are not read back.
        if (wizCommonResultCode == WizCommonResultCode.WIZ_SUCCESS) {
            // Read the settings back from the watch once they were saved
            this.handler.sendEmptyMessage(36864);
        }
    }
}
