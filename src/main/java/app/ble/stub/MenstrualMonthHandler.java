/*
 * Single source for one month's menstrual data: subscribe adds the emitter to the shared list
 * observers before sending the month query, so an answer that arrives right after the query
 * already has an observer to reach.
 */
package app.ble.stub;

import menstrual.MenstrualCallback;

import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;

public final class MenstrualMonthHandler implements SingleOnSubscribe {

    public final DeviceApiHolder owner;
    public final String month;

    public MenstrualMonthHandler(DeviceApiHolder owner, String month) {
        this.owner = owner;
        this.month = month;
    }

    @Override
    public void subscribe(SingleEmitter callback) {
        MenstrualCallback.Holder.INSTANCE.listObservers.add(callback);
        owner.getConnection().queryMenstrualForMonth(month);
    }
}
