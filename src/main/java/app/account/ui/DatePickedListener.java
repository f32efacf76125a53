/*
 * Forwards the date picked in the dialog to its BirthdayDialog with a one-based month. For
 * example, March arrives as month 2 and is passed on as 3. The Calendar argument is not used.
 */
package app.account.ui;

import com.transsion.widgetslib.dialog.DateTimeDialog;
import com.transsion.xuanniao.account.center.view.BirthdayDialog;

import java.util.Calendar;

public final class DatePickedListener implements DateTimeDialog.OnDateSetListener {

    public final BirthdayDialog owner;

    public DatePickedListener(BirthdayDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(Calendar calendar, int year, int month, int day) {
        // The picker counts months from zero
        owner.setDate(year, month + 1, day);
    }
}
