/*
 * Callbacks for multi-sport sync: start and end markers, single records, summaries, lists
 * delivered with a finish flag, data type and size, progress, status and a switch result.
 * BleListenerDispatcher forwards all eight events through one listener slot.
 */
package app.ble.callback;

import java.util.List;

import model.CancelListener;
import model.NegativeClickListener;
import model.SportSummary;

/**
 * 多运动数据同步回调
 */
public interface MultiSportsListener {

    void onMultiSportsData(CancelListener data);

    void onMultiSportsProgress(int progress, int errorCode, boolean result);

    void onMultiSportsStart();

    /**
     * 多运动数据同步结束
     */
    void onMultiSportsEnd();

    void onMultiSportsStatus(int sportType, int sportStatus, boolean isSet);

    void onMultiSportsList(boolean isFinish, int dataType, int size, List<NegativeClickListener> listModel);

    /**多运动数据 summary*/
    void onMultiSportsSummary(List<SportSummary> sportModels);

    void onMultiSportsSwitch(boolean isSet);
}
