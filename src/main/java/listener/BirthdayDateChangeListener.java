package listener;

import com.transsion.xuanniao.account.center.view.BirthdayDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Keeps the date the birthday picker is turned to, in its "yyyy-MM-dd" form, as the birthday to send. */
public final class BirthdayDateChangeListener implements Function1<String, Unit> {
    public final BirthdayDialog holder;

    public BirthdayDateChangeListener(BirthdayDialog holder) {
        this.holder = holder;
    }

    @Override
    public Unit invoke(String date) {
        holder.birthday = date;
        return Unit.INSTANCE;
    }
}
