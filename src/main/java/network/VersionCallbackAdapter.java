package network;

import com.lormeza.syncservice.ota.network.OtaVersionInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Hands a Retrofit answer of the version query on to a {@link VersionResultCallback}; a failure gives a null result. */
public final class VersionCallbackAdapter implements Callback<OtaVersionInfo> {
    private final VersionResultCallback callback;

    public VersionCallbackAdapter(VersionResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<OtaVersionInfo> call, Response<OtaVersionInfo> response) {
        callback.onResult(response.code(), response.body());
    }

    @Override
    public void onFailure(Call<OtaVersionInfo> call, Throwable t) {
        callback.onResult(-1, null);
    }
}
