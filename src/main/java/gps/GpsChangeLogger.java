package gps;

import com.caltenex.ble.conn.bean.CRPGpsPathInfo;
import com.caltenex.ble.conn.listener.CRPGpsChangeListener;
import com.caltenex.ble.conn.type.CRPEpoType;
import com.caltenex.c0.d_2;

import java.util.List;

/**
 * Only logs each GPS callback together with its event name. It keeps no state.
 */
public final class GpsChangeLogger implements CRPGpsChangeListener {

    /**
     * The holder class delays creating the shared instance until INSTANCE is first accessed.
     */
    public static final class LoggerHolder {
        public static final GpsChangeLogger INSTANCE = new GpsChangeLogger();
    }

    @Override
    public void onGpsPathChange(CRPGpsPathInfo pathInfo) {
        d_2.c("onGpsPathChange" + pathInfo);
    }

    @Override
    public void onUpdateEpoChange(CRPEpoType type) {
        d_2.c("onUpdateEpoChange" + type);
    }

    @Override
    public void onLocationChanged(CRPGpsPathInfo.Location location) {
        d_2.c("onLocationChanged" + location);
    }

    @Override
    public void onHistoryGpsPathChange(List<Integer> list) {
        d_2.c("onHistoryGpsPathChange" + list);
    }
}
