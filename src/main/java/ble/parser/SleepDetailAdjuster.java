/*
 * Rewrites a sleep record's detail segments. Neighbours of the same type are merged, and the start
 * of some light segments that follow restful sleep is turned into REM, after which light and REM
 * totals are recomputed from the result. Beans from the input list are changed in place, and the
 * new list replaces the old one.
 */
package ble.parser;

import com.caltenex.ble.conn.bean.CRPSleepInfo;

import java.util.ArrayList;
import java.util.List;

public final class SleepDetailAdjuster {
    public static CRPSleepInfo adjustSleepDetails(CRPSleepInfo sleepInfo) {
        // Null or empty details return the record unchanged.
        if (null == sleepInfo.getDetails() || sleepInfo.getDetails().isEmpty()) {
            return sleepInfo;
        }
        List<CRPSleepInfo.DetailBean> details = sleepInfo.getDetails();
        List<CRPSleepInfo.DetailBean> detailBeans = new ArrayList<>();
        int light = 0;
        int rem = 0;
        // Minimum elapsed minutes before a light segment after restful sleep is split; it grows by
        // 90 after each conversion.
        int timeFlag = 70;
        // Running sum of totalTime up to and including the current segment, so startRemTime minus
        // totalTime is the time elapsed before that segment.
        int startRemTime = 0;
        // Length of REM to carve out: it starts at 18 plus gap % 3 and then grows by gap % 3 on
        // each later conversion.
        int remTotalTime = 0;
        for (int i = 0; i < details.size(); i++) {
            CRPSleepInfo.DetailBean detailBean = details.get(i);
            int totalTime = detailBean.getTotalTime();
            startRemTime = startRemTime + totalTime;
            if (0 == i) {
                detailBeans.add(detailBean);
                continue;
            }
            int currentType = detailBean.getType();
            int formerType = details.get(i - 1).getType();
            // A light segment (type 1) directly after a restful one (type 2) is the only case that
            // can become REM (type 3).
            if (1 == currentType && 2 == formerType) {
                int gap = startRemTime - totalTime;
                if (gap < timeFlag) {
                    if (!detailBeans.isEmpty()) {
                        CRPSleepInfo.DetailBean lastDetailBean = detailBeans.get(detailBeans.size() - 1);
                        if (lastDetailBean.getType() == detailBean.getType()) {
                            lastDetailBean.setEndTime(detailBean.getEndTime());
                            int lastTotalTime = lastDetailBean.getTotalTime() + detailBean.getTotalTime();
                            lastDetailBean.setTotalTime(lastTotalTime);
                        } else {
                            detailBeans.add(detailBean);
                        }
                    } else {
                        detailBeans.add(detailBean);
                    }
                } else {
                    // Worked example: restful 80 then light 30 gives gap 80, which passes 70. time
                    // is 80 % 3 = 2 and remTotalTime is 20; since 30 > 20, the light segment
                    // splits into 20 REM minutes and 10 light minutes, and timeFlag becomes 160.
                    int time = gap % 3;
                    if (0 == remTotalTime) {
                        remTotalTime = 18 + time;
                    } else {
                        remTotalTime = remTotalTime + time;
                    }
                    // A segment no longer than remTotalTime becomes REM entirely.
                    if (totalTime <= remTotalTime) {
                        detailBean.setType(3);
                    } else {
                        int startTime = detailBean.getStartTime();
                        int endTime = startTime + remTotalTime;
                        // The new REM bean covers the first remTotalTime minutes, and the original
                        // bean then starts where it ends.
                        CRPSleepInfo.DetailBean startDetailBean = new CRPSleepInfo.DetailBean();
                        startDetailBean.setStartTime(startTime);
                        startDetailBean.setEndTime(endTime);
                        startDetailBean.setType(3);
                        startDetailBean.setTotalTime(remTotalTime);
                        detailBeans.add(startDetailBean);

                        detailBean.setStartTime(endTime);
                        int newTotalTime = detailBean.getTotalTime() - remTotalTime;
                        detailBean.setTotalTime(newTotalTime);
                    }
                    detailBeans.add(detailBean);
                    timeFlag = timeFlag + 90;
                }
            } else {
                // Same-type neighbours merge: the kept bean takes the later end time and the
                // summed total.
                if (!detailBeans.isEmpty()) {
                    CRPSleepInfo.DetailBean lastDetailBean = detailBeans.get(detailBeans.size() - 1);
                    if (lastDetailBean.getType() == detailBean.getType()) {
                        lastDetailBean.setEndTime(detailBean.getEndTime());
                        int lastTotalTime = lastDetailBean.getTotalTime() + detailBean.getTotalTime();
                        lastDetailBean.setTotalTime(lastTotalTime);
                    } else {
                        detailBeans.add(detailBean);
                    }
                } else {
                    detailBeans.add(detailBean);
                }
            }
        }

        // Only light and REM totals are recomputed; restful, awake and overall totals keep their
        // earlier values.
        for (CRPSleepInfo.DetailBean detailBean : detailBeans) {
            int type = detailBean.getType();
            int totalTime = detailBean.getTotalTime();
            if (1 == type) {
                light = light + totalTime;
            } else if (3 == type) {
                rem = rem + totalTime;
            }
        }
        sleepInfo.setLightTime(light);
        sleepInfo.setRemTime(rem);
        sleepInfo.setDetails(detailBeans);
        return sleepInfo;
    }
}
