package app.account.presenter;

import android.content.Context;

import com.transsion.xuanniao.account.model.data.EmergencyListRes;

/** The safe-centre screen as its presenter sees it. */
public interface SafeCenterView {
    Context getActivityContext();

    void showEmergencyContact(EmergencyListRes.Emergency emergency);
}
