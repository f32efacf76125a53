/*
 * Turns alarm lists reported by the watch connection into WatchAlarmBean lists and drops empty
 * slots. Both list callbacks share one handler. A live pending emitter gets the whole result;
 * otherwise only the first alarm goes to the change listener. The emitter and the listener are
 * public fields on the shared singleton.
 */
package app.alarm;

import com.caltenex.ble.conn.bean.CRPAlarmInfo;
import com.caltenex.ble.conn.listener.CRPAlarmListener;
import com.caltenex.c0.CommonHelpers;
import com.transsion.wearablelinksdk.bean.WatchAlarmBean;
import com.transsion.wearablelinksdk.listener.OnAlarmChangedListener;

import io.reactivex.rxjava3.core.SingleEmitter;

import java.util.ArrayList;
import java.util.List;

/**
 * 闹钟同步监听器
 */
public final class AlarmSyncListener implements CRPAlarmListener {

    /**
     * Set for each request. Once a Single succeeds its emitter reports disposed, so later lists go
     * to the listener instead.
     */
    public SingleEmitter<List<WatchAlarmBean>> emitter;
    public OnAlarmChangedListener alarmChangedListener;

    public static final class InstanceHolder {
        public static final AlarmSyncListener INSTANCE = new AlarmSyncListener();
    }

    /**
     * A null or empty list still builds an empty result, which completes a pending emitter with no
     * alarms.
     */
    public final void handleAlarmList(List<CRPAlarmInfo> list) {
        CommonHelpers.info("callAlarmList: " + list);
        ArrayList<WatchAlarmBean> watchAlarmBeans = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            CommonHelpers.info("getAlarmList: " + list);
            for (CRPAlarmInfo info : list) {
                // Skip empty slots: 00:00, no repeat, disabled and without a date
                if (!(info.getHour() == 0 && info.getMinute() == 0 && info.getRepeatMode() == 0 && !info.isEnable()
                        && info.getDate() == null)) {
                    // An enabled alarm at 00:00 is kept; a slot is dropped only when it is at
                    // 00:00, has no repeat, is disabled and has no date.
                    watchAlarmBeans.add(new WatchAlarmBean(info.getId(), info.getHour(), info.getMinute(), info.getRepeatMode(), info.isEnable(), info.getDate()));
                }
            }
        }
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onSuccess(watchAlarmBeans);
        } else if (alarmChangedListener != null && !watchAlarmBeans.isEmpty()) {
            //定时提醒发生变化，默认取列表第一个参数传过去
            alarmChangedListener.onAlarmChanged(watchAlarmBeans.get(0));
        }
    }

    @Override
    public void onNewAlarmList(List<CRPAlarmInfo> list) {
        handleAlarmList(list);
    }

    @Override
    public void onAlarmList(List<CRPAlarmInfo> list) {
        handleAlarmList(list);
    }

}
