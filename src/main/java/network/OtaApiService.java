package network;

import com.lormeza.syncservice.ota.network.OtaVersionInfo;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The Wiz firmware server's version query (its path is chosen here). */
public interface OtaApiService {
    @POST("version/query")
    Call<OtaVersionInfo> queryVersion(@Body RequestBody body);
}
