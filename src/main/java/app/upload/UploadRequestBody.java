/*
 * Builds a request body whose connection handler is created from the same config.
 */
package app.upload;

import http.RequestBody;
import http.RequestConfig;

public final class UploadRequestBody extends RequestBody {

    public UploadRequestBody(RequestConfig config) {
        super(new ConnectionHandler(config), config);

    }

}
