/*
 * Bridges daily-activity callbacks from the device SDK's WizManager to the app's step and goal
 * listeners. It registers itself as the manager's daily-activity listener and owns a handler on
 * the looper of a HandlerThread made for it; that handler issues the manager queries: 4096 fetches
 * the next history batch, 4097 delivers the merged history, 4098 polls today's data and 4100
 * fetches the activity goal. History arrives batch by batch and is buffered until an empty batch
 * ends the run. Today's data is polled on a 15-second rhythm only while isQueryingTodayActivity is
 * true, with lastSyncTime spacing the queries.
 */
package app.provider2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.transsion.wearablelinksdk.bean.GoalType;
import com.transsion.wearablelinksdk.bean.WatchStepBean;
import com.transsion.wearablelinksdk.listener.OnGoalsListener;
import com.transsion.wearablelinksdk.listener.OnWatchStepChangeListener;
import com.transsion.wearablelinksdk.listener.OnWatchStepsDataListener;
import com.lormeza.syncservice.sdk.WizManager;
import com.lormeza.syncservice.sdk.beans.activity.ActivityInfoBean;
import com.lormeza.syncservice.sdk.beans.activity.ActivityItemInfoBean;
import com.lormeza.syncservice.sdk.beans.activity.SportTargetBean;
import com.lormeza.syncservice.sdk.interfaces.OnWizActivityListener;
import com.lormeza.syncservice.sdk.property.WizCommonResultCode;

import app.wiz.core.WizDeviceProvider;
import app.wiz.log.SleepDataStore;
import thread.HandlerThreadFactory;
import annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityDataProvider implements OnWizActivityListener {
    /**
     * Starts at zero, so the first poll check sees a huge gap and queues a query at once; updated
     * only when a 4098 query is actually sent.
     */
    public long lastSyncTime = 0;   //查询手环实时数据的时间
    /**
     * Nothing in this class sets it; today's data received while it is false is still forwarded
     * but schedules no further poll.
     */
    public boolean isQueryingTodayActivity = false;   //是否启动轮询查询今日实时数据
    public final SportTargetBean sportTarget = new SportTargetBean();  //手环运动目标对象
    /**
     * Collects one WatchStepBean per non-empty history batch, in arrival order, until the batch
     * run ends.
     */
    public final ArrayList<WatchStepBean> historyBuffer = new ArrayList();  //日常活动分批历史数据，合并成一个

    public final WizDeviceProvider host;
    public final WizManager wizManager;
    public final ActivityHandler handler;
    public OnWatchStepsDataListener stepsDataListener;
    public OnWatchStepChangeListener stepChangeListener;
    public OnGoalsListener goalsListener;

    public static WatchStepBean toWatchStepBean(ActivityInfoBean activityInfoBean) {
        // The device's full year and 1-based month are shifted to the offsets this Date
        // constructor expects (year minus 1900, month minus 1), and the fields are read in the
        // default time zone.
        Date date = new Date(
                activityInfoBean.getTimeDateInfo().getYear() - 1900,
                activityInfoBean.getTimeDateInfo().getMonth() - 1,
                activityInfoBean.getTimeDateInfo().getDay(),
                activityInfoBean.getTimeDateInfo().getHour(),
                activityInfoBean.getTimeDateInfo().getMin(),
                activityInfoBean.getTimeDateInfo().getSecond());
        // Step counts keep the order of the item list; a null item list yields an empty steps
        // array instead of an error.
        ArrayList<Integer> list = new ArrayList<>();
        if (activityInfoBean.getActivityItemInfoBeanList() != null) {
            for (ActivityItemInfoBean bean : activityInfoBean.getActivityItemInfoBeanList()) {
                list.add(bean.getStepCount());
            }
        }
        int[] steps = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            steps[i] = list.get(i);
        }
        WatchStepBean stepBean = new WatchStepBean(date.getTime(), steps);
        SleepDataStore.logInfo("ProviderActivity", " covertActivityInfoBean stepBean:" + stepBean + " size:" + list.size());
        return stepBean;
    }

    public ActivityDataProvider(WizDeviceProvider host, WizManager wizManager) {
        this.host = host;
        this.wizManager = wizManager;
        //初始化活动数据处理子线程
        HandlerThread thread = HandlerThreadFactory.create("ActivityThread");
        // The handler is built, and its final field assigned, before this object is registered as
        // a listener, so no callback can reach an unset handler.
        this.handler = new ActivityHandler(thread.getLooper());
        wizManager.setDailyActivityListener(this);
    }

    @Override
    public final void onDailyActivityGoalReceived(SportTargetBean sportTargetBean) {
        SleepDataStore.logInfo("ProviderActivity", "onDailyActivityGoalReceived sportTargetBean:" + sportTargetBean.toString());
        //更新运动目标
        sportTarget.setCalories(sportTargetBean.getCalories());
        sportTarget.setSteps(sportTargetBean.getSteps());
        sportTarget.setDuration(sportTargetBean.getDuration());
        //通知更新APP UI
        if (goalsListener != null) {
            goalsListener.onGoalChanged(GoalType.CALORIES, sportTargetBean.getCalories());
            goalsListener.onGoalChanged(GoalType.STEP, sportTargetBean.getSteps());
            goalsListener.onGoalChanged(GoalType.SPORT_DURATION, sportTargetBean.getDuration());
        }
    }

    @Override
    public final void onHistoryActivityDataReceived(ActivityInfoBean activityInfoBean) {
        // With no steps listener the batch is dropped and no next batch is requested, which ends
        // the history run.
        if (stepsDataListener == null) {
            return;
        }
        if (activityInfoBean == null) {
            return;
        }
        // A non-empty item list means more batches may follow; a null or empty list marks the end
        // of the run.
        boolean hasNext = activityInfoBean.getActivityItemInfoBeanList() != null && !activityInfoBean.getActivityItemInfoBeanList().isEmpty();
        SleepDataStore.logInfo("ProviderActivity", "onHistoryActivityDataReceived hasNext:" + hasNext + " " + activityInfoBean);
        if (hasNext) {  //继续获取下一天历史数据
            historyBuffer.add(toWatchStepBean(activityInfoBean));
            // Asks for the next batch from the handler thread instead of from inside this
            // callback.
            handler.obtainMessage(4096).sendToTarget();
        } else {    //全部历史数据获取完成
            CopyOnWriteArrayList<WatchStepBean> list = new CopyOnWriteArrayList<>();
            for (int i = 0; i < historyBuffer.size(); i++) {
                // Each bean is rebuilt with a copied steps array, so the list handed to listeners
                // shares no arrays with historyBuffer.
                int[] s = Arrays.copyOf(historyBuffer.get(i).getStepsArray(), historyBuffer.get(i).getStepsArray().length);
                list.add(new WatchStepBean(historyBuffer.get(i).getDate(), s));
            }
            Message message = new Message();
            message.what = 4097;
            message.obj = list;
            handler.sendMessage(message);
        }
    }

    @Override
    public final void onSetDailyActivityGoalResult(WizCommonResultCode wizCommonResultCode) {
    }

    @Override
    public final void onTodayActivityDataReceived(ActivityInfoBean activityInfoBean) {
        SleepDataStore.logInfo("ProviderActivity", " onTodayActivityDataReceived activityInfoBean:" + activityInfoBean.toString());
        SleepDataStore.logDebug("ProviderActivity", " onTodayActivityDataReceived mOnWatchStepsDataListener:" + stepsDataListener);
        if (stepsDataListener != null) {
            WatchStepBean stepBean = toWatchStepBean(activityInfoBean);
            stepsDataListener.onTodayStepsData(stepBean);
        }
        SleepDataStore.logDebug("ProviderActivity", " onTodayActivityDataReceived mOnWatchStepChangeListener:" + stepChangeListener);
        if (stepChangeListener != null) {
            // A day count of zero or less is reported as 1; for example 0 becomes 1 while 523
            // stays 523.
            int stepCount = Math.max(activityInfoBean.getDayStepCount(), 1);
            androidx.core.text.ProviderLog.debug(" onTodayActivityDataReceived stepCount:", stepCount, "ProviderActivity");
            stepChangeListener.onStepChange(stepCount);
        }
        long curTime = System.currentTimeMillis();
        if (isQueryingTodayActivity) {//每15秒查询1次今日实时数据
            // Keeps queries at least 15 seconds apart: if the last query was 10 000 ms ago the
            // next is delayed 5 000 ms, and at 15 000 ms or more it is queued at once.
            long diff = curTime - lastSyncTime;
            if (diff >= 15_000) {
                handler.obtainMessage(4098).sendToTarget();
            } else {
                handler.sendEmptyMessageDelayed(4098, 15_000 - diff);
            }
        }
    }

    public final class ActivityHandler extends Handler {

        public ActivityHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 4098: {    //查询今日实时数据
                    SleepDataStore.logDebug("ProviderActivity", "QUERY TODAY ACTIVITY");
                    //检测手环是否处于忙状态
                    if (wizManager.isBusy() || host.fileTransferProvider.isFileSending) {   //忙状态重新每15秒查询1次
                        SleepDataStore.logDebug("ProviderActivity", "QUERY TODAY ACTIVITY, device is busy");
                        handler.sendEmptyMessageDelayed(4098, 15_000);
                        break;
                    }
                    //获取实时日常活动数据
                    lastSyncTime = System.currentTimeMillis();
                    wizManager.getTodayActivityData();
                    break;
                }
                case 4096: {  //查询手环日常活动历史数据
                    wizManager.getHistoryActivityData();
                    break;
                }
                case 4097: { //手环日常活动历史数据获取完成
                    // A 4097 message built by onHistoryActivityDataReceived carries a
                    // CopyOnWriteArrayList of WatchStepBean in obj, which is what this cast
                    // expects.
                    List<WatchStepBean> list = (List<WatchStepBean>) msg.obj;
                    SleepDataStore.logDebug("ProviderActivity", "QUERY_HIS_ACTIVITY_COMPLE list :" + list);
                    if (stepsDataListener != null) {
                        // The history reaches the listener on the handler thread, not on the SDK
                        // callback thread.
                        stepsDataListener.onHistoryStepsData(list);
                    }
                    break;
                }
                case 4100: { //查询手环运动目标
                    SleepDataStore.logDebug("ProviderActivity", "MSG_CHECK_ACTIVITY_TARGET");
                    wizManager.getDailyActivityGoal();
                    break;
                }
            }
        }
    }
}
