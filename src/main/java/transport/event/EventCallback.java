/*
 * Callback that receives a report event together with the transport response for it.
 */
package transport.event;

import response.TransportResponse;

public interface EventCallback<T> {
    void onEvent(ReportEvent event, TransportResponse response);
}
