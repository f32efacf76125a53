/*
 * Keeps a local cache of the watch's alarms in step with alarm callbacks from the device SDK's
 * WizManager, converting each device alarm into a WatchAlarmBean. A full query result replaces the
 * cache, change and remote-add events upsert entries by id, and remote deletes remove them by id.
 * After a change or add event, every cached alarm is passed to the alarm listener, not only those
 * that changed. A handler on the looper of a HandlerThread made for it asks the device for its
 * alarm list when it receives message 8192.
 */
package app.provider2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.transsion.wearablelinksdk.bean.RepeatMode;
import com.transsion.wearablelinksdk.bean.WatchAlarmBean;
import com.transsion.wearablelinksdk.listener.OnAlarmChangedListener;
import com.lormeza.syncservice.sdk.WizManager;
import com.lormeza.syncservice.sdk.beans.alarm.AlarmInfoBean;
import com.lormeza.syncservice.sdk.beans.alarm.AlarmItemBean;
import com.lormeza.syncservice.sdk.interfaces.OnWizAlarmListener;
import com.lormeza.syncservice.sdk.property.WizAlarmRepeatType;
import com.lormeza.syncservice.sdk.property.WizCommonResultCode;

import app.wiz.core.WizDeviceProvider;
import app.wiz.log.SleepDataStore;
import thread.HandlerThreadFactory;
import annotation.NonNull;

import java.util.Date;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AlarmDataProvider implements OnWizAlarmListener {
    /**
     * Being a CopyOnWriteArrayList, the listener loops iterate a snapshot even if another callback
     * edits the cache meanwhile; entries are matched by id only.
     */
    public final CopyOnWriteArrayList<WatchAlarmBean> alarmCache = new CopyOnWriteArrayList<>();

    public final WizDeviceProvider host;
    public final WizManager wizManager;
    public final AlarmHandler handler;
    public OnAlarmChangedListener alarmListener;

    public static WatchAlarmBean toWatchAlarmBean(AlarmItemBean itemBean) {
        SleepDataStore.logInfo("ProviderAlarm", " covertAlarm itemBean:" + itemBean);
        int id = itemBean.getId();
        int hour = itemBean.getHour();
        int minute = itemBean.getMin();
        int repeat = itemBean.getRepeat();
        boolean enable = itemBean.isEnabled();
        // Each device weekday bit is tested on its own and the matching RepeatMode flag is ORed
        // in, so a mask with the Monday and Friday bits gives MONDAY | FRIDAY and a mask of 0
        // gives 0.
        int repeatResult = 0;
        //累计闹钟重复值
        if ((repeat & WizAlarmRepeatType.WIZ_ALARM_REPEAT_SUNDAY.getValue()) != 0) {//周日
            repeatResult |= RepeatMode.INSTANCE.getSUNDAY();
        }
        if ((repeat & WizAlarmRepeatType.WIZ_ALARM_REPEAT_MONDAY.getValue()) != 0) {//周一
            repeatResult |= RepeatMode.INSTANCE.getMONDAY();
        }
        if ((repeat & WizAlarmRepeatType.WIZ_ALARM_REPEAT_TUESDAY.getValue()) != 0) {//周二
            repeatResult |= RepeatMode.INSTANCE.getTUESDAY();
        }
        if ((repeat & WizAlarmRepeatType.WIZ_ALARM_REPEAT_WEDNESDAY.getValue()) != 0) {//周三
            repeatResult |= RepeatMode.INSTANCE.getWEDNESDAY();
        }
        if ((repeat & WizAlarmRepeatType.WIZ_ALARM_REPEAT_THURSDAY.getValue()) != 0) {//周四
            repeatResult |= RepeatMode.INSTANCE.getTHURSDAY();
        }
        if ((repeat & WizAlarmRepeatType.WIZ_ALARM_REPEAT_FRIDAY.getValue()) != 0) {//周五
            repeatResult |= RepeatMode.INSTANCE.getFRIDAY();
        }
        if ((repeat & WizAlarmRepeatType.WIZ_ALARM_REPEAT_SATURDAY.getValue()) != 0) {//周六
            repeatResult |= RepeatMode.INSTANCE.getSATURDAY();
        }
        // The timestamp is the moment of conversion, not a value read from the device.
        return new WatchAlarmBean(id, hour, minute, repeatResult, enable, new Date());
    }

    public AlarmDataProvider(WizDeviceProvider host, WizManager wizManager) {
        this.host = host;
        this.wizManager = wizManager;
        //初始化闹钟设置处理子线程
        HandlerThread thread = HandlerThreadFactory.create("AlarmThread");
        handler = new AlarmHandler(thread.getLooper());
        // Registration comes after the handler field is assigned, so callbacks find the handler in
        // place.
        wizManager.setAlarmListener(this);
    }

    public final WatchAlarmBean findAlarmById(int id) {//通过id查询闹钟数据
        // Returns the first cached alarm with the given id, or null when none matches; the empty
        // check only saves the loop.
        if (alarmCache.isEmpty()) {
            return null;
        }
        for (WatchAlarmBean alarm : alarmCache) {
            if (alarm.getId() == id) {
                return alarm;
            }
        }
        return null;
    }

    @Override
    public final void onAlarmChanged(AlarmInfoBean alarmInfo) {
        int size = alarmCache.size();
        SleepDataStore.logInfo("ProviderAlarm", " onAlarmChanged start alarmInfo:" + alarmInfo + " cache size:" + size);
        if (alarmInfo != null && alarmInfo.getItemData() != null && !alarmInfo.getItemData().isEmpty()) {
            for (AlarmItemBean itemBean : alarmInfo.getItemData()) {
                // Any cached entry with the same id is removed before the new one is added, so an
                // updated alarm moves to the end of the cache.
                WatchAlarmBean alarm = findAlarmById(itemBean.getId());
                if (alarm != null) {
                    alarmCache.remove(alarm);
                }
                alarmCache.add(toWatchAlarmBean(itemBean));
            }
        }
        SleepDataStore.logInfo("ProviderAlarm", " onAlarmChanged final cache size:" + alarmCache.size());
        // Runs even when the event carried no items, in which case the unchanged cache is reported
        // again.
        if (alarmListener != null) {
            for (WatchAlarmBean alarm : alarmCache) {
                alarmListener.onAlarmChanged(alarm);
            }
        }
    }

    @Override
    public final void onAlarmDeleteResult(WizCommonResultCode code) {
        CommonResultLogger.logResult(" onDeleteAlarm result:", code, "ProviderAlarm");
    }

    @Override
    public final void onAlarmMaxNumberReceived(int maxSize) {
        androidx.core.text.ProviderLog.debug(" onGetMaxAlarmCount maxSize:", maxSize, "ProviderAlarm");
    }

    @Override
    public final void onAlarmReceived(AlarmInfoBean alarmInfo) {
        // A query result is a full replacement: the cache is cleared before filling, the size
        // logged next is taken after clearing, and no listener is told about the new contents.
        alarmCache.clear();
        int size = alarmCache.size();
        SleepDataStore.logInfo("ProviderAlarm", " onQueryAlarm start alarmInfo:" + alarmInfo.toString() + " cache size:" + size);
        if (alarmInfo.getItemData() != null && !alarmInfo.getItemData().isEmpty()) {
            for (AlarmItemBean itemBean : alarmInfo.getItemData()) {
                alarmCache.add(toWatchAlarmBean(itemBean));
            }
        }
        SleepDataStore.logInfo("ProviderAlarm", " onQueryAlarm final cache size:" + alarmCache.size());
    }

    @Override
    public final void onAlarmSetResult(WizCommonResultCode code) {
        CommonResultLogger.logResult(" onSetAlarm onAlarmSetResult:", code, "ProviderAlarm");
    }

    @Override
    public final void onRemoteAlarmAdded(AlarmInfoBean alarmInfo) {
        int size = alarmCache.size();
        SleepDataStore.logInfo("ProviderAlarm", " onRemoteAlarmAdded start alarmInfo:" + alarmInfo + " cache size:" + size);
        if (alarmInfo != null && alarmInfo.getItemData() != null && !alarmInfo.getItemData().isEmpty()) {
            for (AlarmItemBean itemBean : alarmInfo.getItemData()) {
                WatchAlarmBean alarm = findAlarmById(itemBean.getId());
                if (alarm != null) {
                    alarmCache.remove(alarm);
                }
                alarmCache.add(toWatchAlarmBean(itemBean));
            }
        }
        SleepDataStore.logInfo("ProviderAlarm", " onRemoteAlarmAdded final cache size:" + alarmCache.size());
        if (alarmListener != null) {
            for (WatchAlarmBean alarm : alarmCache) {
                alarmListener.onAlarmChanged(alarm);
            }
        }
    }

    @Override
    public final void onRemoteAlarmDeleted(AlarmInfoBean alarmInfo) {
        int size = alarmCache.size();
        SleepDataStore.logInfo("ProviderAlarm", " onRemoteAlarmDeleted start alarmInfo:" + alarmInfo + " cache size:" + size);
        if (alarmInfo != null && alarmInfo.getItemData() != null && !alarmInfo.getItemData().isEmpty()) {
            for (AlarmItemBean itemBean : alarmInfo.getItemData()) {
                // Ids not present in the cache are ignored; unlike the add and change paths, the
                // listener is not notified.
                WatchAlarmBean alarm = findAlarmById(itemBean.getId());
                if (alarm != null) {
                    alarmCache.remove(alarm);
                }
            }
        }
        SleepDataStore.logInfo("ProviderAlarm", " onRemoteAlarmDeleted final cache size:" + alarmCache.size());
    }

    public final class AlarmHandler extends Handler {

        public AlarmHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(@NonNull Message msg) {
            // Only 8192 is acted on, asking the device for its alarm list; any other message is
            // ignored.
            if (msg.what == 8192) { //查询手环闹钟
                wizManager.getAlarmList();
            }
        }
    }
}
