package app.ble.callback;

import java.util.ArrayList;

import model.StepDetail;

/**
 * Steps reporting callback.
 */
public interface StepChangeListener {

    /** Start of sync. */
    void onStepStart();

    /**
     * Takes a raw ArrayList, so this interface does not fix the element type.
     */
    void onStepData(ArrayList data);

    void onStepDetail(StepDetail data);

    /** End of sync. */
    void onStepEnd();
}
