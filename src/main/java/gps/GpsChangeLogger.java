/*
 * Receives GPS change callbacks and only logs them: each of the four callbacks passes its event
 * name followed by the argument's string form to CommonHelpers.info. LoggerHolder holds one shared
 * instance, created the first time LoggerHolder is used, so registrations can reuse it.
 */
package gps;

import com.caltenex.ble.conn.bean.CRPGpsPathInfo;
import com.caltenex.ble.conn.listener.CRPGpsChangeListener;
import com.caltenex.ble.conn.type.CRPEpoType;
import com.caltenex.c0.CommonHelpers;

import java.util.List;

public final class GpsChangeLogger implements CRPGpsChangeListener {

    public static final class LoggerHolder {
        public static final GpsChangeLogger INSTANCE = new GpsChangeLogger();
    }

    @Override
    public void onGpsPathChange(CRPGpsPathInfo pathInfo) {
        CommonHelpers.info("onGpsPathChange" + pathInfo);
    }

    @Override
    public void onUpdateEpoChange(CRPEpoType type) {
        CommonHelpers.info("onUpdateEpoChange" + type);
    }

    @Override
    public void onLocationChanged(CRPGpsPathInfo.Location location) {
        CommonHelpers.info("onLocationChanged" + location);
    }

    @Override
    public void onHistoryGpsPathChange(List<Integer> list) {
        CommonHelpers.info("onHistoryGpsPathChange" + list);
    }
}
