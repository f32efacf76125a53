/*
 * Handles the upload-URL response for an avatar change on the user center screen. The returned
 * public avatar URL is stored on the presenter, and the view's output file is sent with a PUT to
 * the returned upload URL through OkHttp, traced by Firebase Performance. The presenter's
 * UploadCallback ends the flow by saving avatarUrl to the profile when the PUT succeeds. On the
 * key-applied hook a new upload URL is requested, and on error the temporary file is deleted
 * before the base class shows the message.
 */
package app.account.presenter;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.transsion.xuanniao.account.center.view.UserCenterActivity;
import com.transsion.xuanniao.account.comm.mvpbase.BaseData;
import com.transsion.xuanniao.account.model.data.AvatarRes;

import account.api.AccountApi;
import account.network.AccountApiCallback;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class UserCenterAvatarCallback extends AccountApiCallback<AvatarRes> {
    public final UserCenterPresenter presenter;
    public final String filePath;
    public final Long userId;

    public UserCenterAvatarCallback(UserCenterPresenter presenter, UserCenterActivity activity, String filePath, Long userId) {
        super(activity, AvatarRes.class);
        this.presenter = presenter;
        this.filePath = filePath;
        this.userId = userId;
    }

    @Override
    public final void onKeyApplied() {
        if (!presenter.isViewAttached()) return;
        // 重新申请上传地址
        UserCenterActivity activity = presenter.getActivity();
        // A fresh callback with the same file path and user id handles the repeated request, so a
        // retry can itself retry.
        UserCenterAvatarCallback callback = new UserCenterAvatarCallback(presenter, presenter.getActivity(), filePath, userId);
        AccountApi.generateAvatarUrl(activity, filePath, userId, callback);
    }

    @Override public final void onDataReceived(String requestTag, AvatarRes result) {
        AvatarRes data = result;
        // Written before the upload, because UploadCallback.onResponse reads presenter.avatarUrl
        // into the "avatarUrl" update parameter after a successful PUT.
        presenter.avatarUrl = data.avatarUrl;
        String uploadUrl = data.uploadUrl;
        File outFile = presenter.view.getOutFile();
        // Each of the three 60-second limits counts on its own: connecting, writing the file and
        // reading the reply.
        OkHttpClient client = new OkHttpClient().newBuilder().
                connectTimeout(60, TimeUnit.SECONDS).
                writeTimeout(60, TimeUnit.SECONDS).
                readTimeout(60, TimeUnit.SECONDS).build();
        MediaType mediaType = MediaType.parse("application/octet-stream");
        RequestBody requestBody = RequestBody.create(mediaType, outFile);
        Request request = new Request.Builder()
                .url(uploadUrl)
                .put(requestBody)
                .build();
        Call call = client.newCall(request);
        // UploadCallback is an inner class, so it works on this presenter's avatarUrl and view.
        FirebasePerfOkHttpClient.enqueue(call, presenter.new UploadCallback());
    }

    @Override
    public final void showError(BaseData base, String errorMsg) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.view.clearTempFile();
        super.showError(base, errorMsg);
    }
}
