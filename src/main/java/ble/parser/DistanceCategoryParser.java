/*
 * Wraps a day's distance list in CRPDistanceCategoryInfo and masks the 30-minute slots of today's
 * list that have not yet started.
 */
package ble.parser;

import com.caltenex.ble.conn.bean.CRPDistanceCategoryInfo;
import com.caltenex.ble.conn.type.CRPCategoryHistoryDay;
import com.caltenex.ble.util.BleLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import androidx.annotation.NonNull;

public final class DistanceCategoryParser {

    public final HashMap categoryMap = new HashMap();


    public static @NonNull CRPDistanceCategoryInfo buildDistanceCategoryInfo(CRPCategoryHistoryDay historyDay, ArrayList distanceList) {
        // The fixed 30 matches the slot width used by filterToNow.
        return new CRPDistanceCategoryInfo(historyDay, 30, distanceList);
    }

    public static ArrayList filterToNow(ArrayList rawList) {
        Calendar nowTime = Calendar.getInstance();
        int nowHour = nowTime.get(Calendar.HOUR_OF_DAY);
        int nowMinute = nowTime.get(Calendar.MINUTE);

        // Index of the current 30-minute slot. For example, 09:45 gives 585 / 30 = 19, so entries
        // 0 to 18 are kept and everything from the current slot on becomes 0.
        int nowTimeIndex = (nowHour * 60 + nowMinute) / 30;
        BleLog.d("filterTodayDistanceCategory index: " + nowTimeIndex);
        ArrayList<Integer> filteredList = new ArrayList<>();
        // The output has the same length as the input, and each kept element is cast to Integer.
        for (int i = 0; i < rawList.size(); i++) {
            if (i < nowTimeIndex) {
                filteredList.add((Integer) rawList.get(i));
            } else {
                filteredList.add(0);
            }
        }
        return filteredList;
    }

}
