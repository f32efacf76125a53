/*
 * Handles the upload-URL response for an avatar change on the personal info screen. The returned
 * public avatar URL is kept on the presenter. The view's output file is then sent with a PUT to
 * the returned upload URL as raw octet-stream bytes through OkHttp, traced by Firebase
 * Performance. The presenter's AvatarUploadCallback handles the result of the upload. On error the
 * temporary photo is cleared before the base class shows the message.
 */
package app.account.presenter;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.transsion.xuanniao.account.center.view.PersonInfoActivity;
import com.transsion.xuanniao.account.comm.mvpbase.BaseData;
import com.transsion.xuanniao.account.model.data.AvatarRes;

import account.network.AccountApiCallback;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class PersonInfoAvatarCallback extends AccountApiCallback<AvatarRes> {
    public final PersonInfoPresenter presenter;
    public final Long userId;
    public final String filePath;

    public PersonInfoAvatarCallback(PersonInfoPresenter presenter, PersonInfoActivity activity, String filePath, Long userId) {
        super(activity, AvatarRes.class);
        this.presenter = presenter;
        this.filePath = filePath;
        this.userId = userId;
    }

    @Override
    public final void onKeyApplied() {
        // When the key-applied hook fires, presenter.bindAccount runs again with the same user id
        // and file path, but only while the view is attached.
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.bindAccount(userId, filePath);
    }

    @Override public final void onDataReceived(String requestTag, AvatarRes result) {
        AvatarRes data = result;
        if (!presenter.isViewAttached()) {
            return;
        }
        // Kept on the presenter before the upload is queued.
        presenter.avatarUrl = data.avatarUrl;
        String uploadUrl = data.uploadUrl;
        File outFile = presenter.view.getOutFile();

        // Each upload builds its own client, and the 60-second limits apply to connecting, writing
        // and reading separately, so one upload can run longer than 60 seconds in total.
        OkHttpClient client = new OkHttpClient().newBuilder().
                connectTimeout(60, TimeUnit.SECONDS).
                writeTimeout(60, TimeUnit.SECONDS).
                readTimeout(60, TimeUnit.SECONDS).build();
        MediaType mediaType = MediaType.parse("application/octet-stream");
        RequestBody requestBody =RequestBody.create(mediaType, outFile);
        Request request= new Request.Builder()
                .url(uploadUrl)
                .put(requestBody)
                .build();
        Call call = client.newCall(request);
        // enqueue returns at once, and OkHttp calls the callback later on one of its worker
        // threads, not on the UI thread.
        FirebasePerfOkHttpClient.enqueue(call, presenter.new AvatarUploadCallback());
    }

    @Override
    public final void showError(BaseData base, String errorMsg) {
        if (!presenter.isViewAttached()) {
            return;
        }
        // Clears the temporary photo and then lets the base class display the error; when the view
        // is detached neither happens.
        presenter.view.clearTempPhoto();
        super.showError(base, errorMsg);
    }
}
