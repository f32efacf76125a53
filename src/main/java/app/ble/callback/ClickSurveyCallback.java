package app.ble.callback;

import java.util.List;

import model.EcgAutoReportCallback;

/**
 * The blood-oxygen listener: start, readings, list, status and end of a measurement.
 */
public interface ClickSurveyCallback {
    void onOxygenData(EcgAutoReportCallback ssResult);

    void onOxygenEnd();

    void onOxygenStart();

    void onOxygenStatus(int source, boolean isSet);

    void onOxygenList(List<EcgAutoReportCallback> list);
}
