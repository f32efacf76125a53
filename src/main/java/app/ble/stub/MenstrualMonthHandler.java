package app.ble.stub;

import menstrual.MenstrualCallback;

import reactive.RequestCallback;
import reactive.ResultCallback;

public final class MenstrualMonthHandler implements RequestCallback {

    public final DeviceApiHolder owner;
    public final String month;

    public MenstrualMonthHandler(DeviceApiHolder owner, String month) {
        this.owner = owner;
        this.month = month;
    }

    @Override
    public void subscribe(ResultCallback callback) {
        // The observer is added before the query is sent, so it is in place for the answer.
        // Observers accumulate across calls.
        MenstrualCallback.Holder.INSTANCE.listObservers.add(callback);
        owner.getConnection().queryMenstrualForMonth(month);
    }
}
