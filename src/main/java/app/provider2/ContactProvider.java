/*
 * Bridges watch contact sync between WizManager callbacks and an app-side contacts listener. The
 * constructor starts a dedicated handler thread and registers the provider as the manager's
 * contact listener. Message 16384 posted to that handler asks the manager for the maximum contact
 * count, and onContactMaxNumReceived caches the reported value. Callers must fill pendingContacts
 * and contactsListener before a set-contacts result arrives, because onSetContactListResult
 * reports that exact list and then discards it.
 */
package app.provider2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.core.text.ProviderLog;

import thread.HandlerThreadFactory;
import app.wiz.log.SleepDataStore;

import com.transsion.wearablelinksdk.bean.WatchContactBean;
import com.transsion.wearablelinksdk.listener.OnContactsListener;
import com.lormeza.syncservice.sdk.WizManager;
import com.lormeza.syncservice.sdk.beans.contacts.ContactsInfoBean;
import com.lormeza.syncservice.sdk.interfaces.OnWizContactListener;
import com.lormeza.syncservice.sdk.property.WizCommonResultCode;

import java.util.List;

import androidx.annotation.NonNull;

/**
 * Contact管理模块
 */
public final class ContactProvider implements OnWizContactListener {

    private static final String TAG = "ProviderContact";
    public final WizManager wizManager;
    /**
     * Last value given to onContactMaxNumReceived; stays 0 until the first report.
     */
    public int maxContactNumber;
    public OnContactsListener contactsListener;
    /**
     * Contacts awaiting a save result; null means there is nothing to report.
     */
    public List<WatchContactBean> pendingContacts;
    public final ContactHandler handler;

    public ContactProvider(WizManager wizManager) {
        this.wizManager = wizManager;
        HandlerThread handlerThread = HandlerThreadFactory.create("ContactThread");
        this.handler = new ContactHandler(handlerThread.getLooper());
        wizManager.setContactListener(this);
    }

    @Override
    public final void onContactListReceived(ContactsInfoBean contactsInfoBean) {
        SleepDataStore.logDebug(TAG, " onQueryContact contactsInfoBean:" + contactsInfoBean.toString());
    }

    @Override
    public final void onContactMaxNumReceived(int maxNum) {
        ProviderLog.debug(" onGetMaxSum maxNum:", maxNum, TAG);
        this.maxContactNumber = maxNum;
    }

    @Override
    public final void onSetContactListResult(WizCommonResultCode result) {
        CommonResultLogger.logResult(" onSetContact result:", result, TAG);
        // Without both a listener and a pending list the result is only logged.
        if (this.contactsListener == null || this.pendingContacts == null) {
            return;
        }
        SleepDataStore.logDebug(TAG, " onSetContact result:" + result + " size:" + this.pendingContacts.size());
        // One overall result is applied to every pending contact id. The 20 ms pause per item
        // blocks the callback thread, so 50 contacts take about one second.
        for (int i = 0; i < this.pendingContacts.size(); i++) {
            if (result == WizCommonResultCode.WIZ_SUCCESS) {
                this.contactsListener.onSavedSuccess(this.pendingContacts.get(i).getId());
            } else {
                this.contactsListener.onSavedFail(this.pendingContacts.get(i).getId());
            }
            try {
                Thread.sleep(20L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Clearing the list stops a later result from reporting the same contacts again.
        this.pendingContacts = null;
    }

    public final class ContactHandler extends Handler {

        public ContactHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(@NonNull Message msg) {
            if (msg.what == 16384) {
                wizManager.getMaxContactNumber();
            }
        }
    }
}
