/*
 * Stores a cloud configuration response for the user center screen and then acts on it. A response
 * is used only when the view is attached and the response and its client configs are non-null. It
 * then gets the current time as its timestamp and is serialized with Gson into preferences under
 * "key_cloud_config". After that the view is asked for privacy agreement if CloudConfigRes says
 * so, and the stored JSON is reported to the analytics tracker.
 */
package app.account.presenter;

import com.google.gson.Gson;
import com.transsion.xuanniao.account.center.view.UserCenterActivity;
import com.transsion.xuanniao.account.model.data.CloudConfigRes;

import account.network.AccountApiCallback;
import app.analytics.AnalyticsTracker;
import storage.PrefsEditor;
import storage.PrefsEditorProvider;

public final class CloudConfigCallback extends AccountApiCallback<CloudConfigRes> {
    public final UserCenterPresenter presenter;

    public CloudConfigCallback(UserCenterPresenter presenter, UserCenterActivity activity) {
        super(activity, CloudConfigRes.class);
        this.presenter = presenter;
    }

    /**
     * Empty, so this callback does nothing more when the key-applied hook fires.
     */
    @Override
    public final void onKeyApplied() {
    }

    @Override public final void onDataReceived(String requestTag, CloudConfigRes result) {
        CloudConfigRes data = (CloudConfigRes) result;
        if (!presenter.isViewAttached() || data == null || data.cloudClientConfigs == null) {
            return;
        }
        // Set before serialization, so the stored JSON records when this response arrived.
        data.timeStamp = System.currentTimeMillis();
        Gson gson = new Gson();
        PrefsEditor prefs = PrefsEditorProvider.editorFor(presenter.getActivity());
        String strCloudConfig = gson.toJson(data);
        prefs.begin();
        prefs.editor.putString("key_cloud_config", strCloudConfig);
        prefs.commit();

        if (CloudConfigRes.privacyNeedAgree(presenter.getActivity())) {
            ((UserCenterView) presenter.view).onPrivacyAgreeRequired();
        }
        androidx.work.impl.model.AccountTrackerEvent.send(AnalyticsTracker.getInstance(presenter.getActivity()), "content",
                prefs.preferences.getString("key_cloud_config", ""), "remote_config_received");
    }
}
