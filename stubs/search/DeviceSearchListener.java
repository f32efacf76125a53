// Stand-in for the search response of the BLE library under the watch vendor SDK, under its shrunk name (not
// available here): a scan's start, each device found, and its end.
package search;

import com.inuker.bluetooth.library.search.SearchResult;

public interface DeviceSearchListener {
    void onSearchStarted();

    void onDeviceFounded(SearchResult result);

    void onSearchStopped();

    void onSearchCanceled();
}
