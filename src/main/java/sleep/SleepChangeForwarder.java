/*
 * Adapts CRPSleepChangeListener callbacks to an OnSleepChangeListener. Each CRPSleepInfo becomes a
 * WatchSleepListBean whose SleepBean segments carry absolute timestamps. The listener field must
 * be set before any callback arrives. History callbacks wrap the single converted bean in a
 * one-element list. A shared instance is held in InstanceHolder.
 */
package sleep;

import com.caltenex.ble.conn.bean.CRPSleepInfo;
import com.caltenex.ble.conn.listener.CRPSleepChangeListener;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.caltenex.c0.CommonHelpers;
import com.transsion.wearablelinksdk.bean.SleepBean;
import com.transsion.wearablelinksdk.bean.WatchSleepListBean;
import com.transsion.wearablelinksdk.listener.OnSleepChangeListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import annotation.NonNull;

public final class SleepChangeForwarder implements CRPSleepChangeListener {

    public OnSleepChangeListener listener;

    @Override
    public final void onSleepChange(CRPSleepInfo sleepInfo) {
        WatchSleepListBean sleepListBean = toSleepListBean(sleepInfo);
        CommonHelpers.info("onSleepChange: " + sleepListBean);
        listener.onSleepChange(sleepListBean);
    }

    @Override
    public final void onHistorySleepChange(CRPHistoryDay historyDay, CRPSleepInfo sleepInfo) {
        List<WatchSleepListBean> sleepListBeans = new ArrayList<>();
        sleepListBeans.add(toSleepListBean(sleepInfo));
        CommonHelpers.info("onHistorySleepChange: " + sleepListBeans);
        listener.onHistorySleepChange(sleepListBeans);
    }

    @NonNull
    public static WatchSleepListBean toSleepListBean(CRPSleepInfo sleepInfo) {
        List<SleepBean> sleepBeans = new ArrayList<>();

        List<CRPSleepInfo.DetailBean> detailBeans = sleepInfo.getDetails();
        Date date = sleepInfo.getDate();
        // Null or empty details yield a bean with the record date and an empty segment list.
        if (!(detailBeans == null || detailBeans.isEmpty())) {
            for (CRPSleepInfo.DetailBean detailBean : detailBeans) {
                int type = detailBean.getType();

                int type1 = type;
                long startTime = minutesToTimestamp(detailBean.getStartTime(), date);
                long endTime = minutesToTimestamp(detailBean.getEndTime(), date);
                // The SDK type code is passed through unchanged, with 0 as the last argument.
                SleepBean sleepBean = new SleepBean(startTime, endTime, detailBean.getTotalTime(), type1, 0);
                sleepBeans.add(sleepBean);
            }
        }

        return new WatchSleepListBean(date, sleepBeans);
    }

    /**
     * minuteOfDay counts minutes since midnight and is placed on the record's calendar day or the
     * day before; seconds and milliseconds keep the record date's values. E.g. for a record at
     * 07:30 (450), minute 1380 becomes 23:00 the previous day and minute 120 becomes 02:00 the
     * same day; a record at 21:00 puts every minute on the previous day.
     */
    public static long minutesToTimestamp(int minuteOfDay, Date day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);

        int minutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        // Go back one day when the record is from 20:00 on or the given minute lies later in the day than the record
        int offsetDay = ((20 <= calendar.get(Calendar.HOUR_OF_DAY)) || (minuteOfDay > minutes)) ? -1 : 0;
        calendar.add(Calendar.DATE, offsetDay);

        int timeHours = minuteOfDay / 60;
        int timeMinutes = minuteOfDay % 60;

        // 设置时间为特定值
        calendar.set(Calendar.HOUR_OF_DAY, timeHours);
        calendar.set(Calendar.MINUTE, timeMinutes);
        // 获取新的日期时间
        Date newDate = calendar.getTime();

        return newDate.getTime();
    }

    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first accessed.
         */
        public static final SleepChangeForwarder INSTANCE = new SleepChangeForwarder();
    }
}
