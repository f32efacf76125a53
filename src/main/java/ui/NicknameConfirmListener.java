package ui;

import android.view.View;

import com.transsion.xuanniao.account.center.view.PersonInfoActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.account.presenter.PersonInfoPresenter;
import app.analytics.PalmIdTracker;

/** Closes the nickname dialog and sends the typed nickname through the profile presenter. */
public final class NicknameConfirmListener implements View.OnClickListener {
    public final NicknameEditor editor;
    public final WeakReference contextRef;

    public NicknameConfirmListener(NicknameEditor editor, WeakReference contextRef) {
        this.editor = editor;
        this.contextRef = contextRef;
    }

    @Override
    public void onClick(View v) {
        if (editor.dialog != null && editor.dialog.isShowing()) {
            editor.dialog.dismiss();
        }
        PersonInfoActivity activity = (PersonInfoActivity) contextRef.get();
        if (activity == null || editor.callback == null) {
            return;
        }
        androidx.work.impl.model.AccountTrackerEvent.send(PalmIdTracker.getInstance(activity), "button", "confirm", "modify_nickname_cl");
        PersonInfoPresenter presenter = activity.presenter;
        presenter.nickname = editor.input.getText().trim();
        HashMap<String, String> params = new HashMap<>();
        params.put("nickname", presenter.nickname);
        presenter.updateProfile(params, "nickname", true);
    }
}
