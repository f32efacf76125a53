package callback;

import org.pelvolix.http.framework.HttpException;
import request.HttpResponse;

/** Told how an HttpRequest ended. */
public interface ActivityResultListener {
    void onFailure(HttpException e);

    void onSuccess(HttpResponse response);
}
