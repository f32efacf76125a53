/*
 * Hosts a refresh layout and reports a header count; getRefreshLayout returns null unless it is
 * overridden.
 */
package ui.refresh.header;

import com.transsion.widgetslib.view.damping.b_2;

public interface HeaderRefreshHost {

    void setRefreshLayout(b_2 view);

    default b_2 getRefreshLayout() {
        return null;
    }

    int getHeaderCount();
}
