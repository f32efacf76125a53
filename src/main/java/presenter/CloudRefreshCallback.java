package presenter;

import com.google.gson.Gson;
import com.transsion.xuanniao.account.login.view.LoginActivity;
import com.transsion.xuanniao.account.model.data.CloudConfigRes;

import account.network.AccountApiCallback;
import cloud.CloudRefresher;
import prefs.PrefsEditor;
import prefs.PrefsEditorProvider;

/** Keeps the cloud config the login screen asked for under key_cloud_config, stamped with its time. */
public final class CloudRefreshCallback extends AccountApiCallback<CloudConfigRes> {
    public final LoginController controller;

    public CloudRefreshCallback(LoginController controller, LoginActivity activity) {
        super(activity, CloudConfigRes.class);
        this.controller = controller;
    }

    @Override
    public void onDataReceived(String requestTag, CloudConfigRes data) {
        if (data == null) {
            return;
        }
        data.timeStamp = System.currentTimeMillis();
        PrefsEditor prefs = PrefsEditorProvider.getEditor(context);
        prefs.edit();
        prefs.editor.putString("key_cloud_config", new Gson().toJson(data));
        prefs.apply();
    }

    @Override
    public void onKeyApplied() {
        if (controller.hasView()) {
            CloudRefresher.refresh(controller.getActivity(), this);
        }
    }
}
