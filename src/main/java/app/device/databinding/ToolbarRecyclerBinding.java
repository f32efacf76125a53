package app.device.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds fixed references to the three views of one layout. getRoot hands back the LinearLayout
 * given to the constructor.
 */
public final class ToolbarRecyclerBinding implements x3.a_2 {

    @z0.n0_2
    public final RecyclerView recyclerView;

    @z0.n0_2
    public final Toolbar toolbar;

    @z0.n0_2
    public final LinearLayout rootLayout;

    public ToolbarRecyclerBinding(@z0.n0_2 LinearLayout rootLayout, @z0.n0_2 RecyclerView recyclerview, @z0.n0_2 Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerview;
        this.toolbar = toolbar;
    }

    /** Binds device_activity_other_settings: a LinearLayout holding the toolbar and the list. */
    public static ToolbarRecyclerBinding bind(View root) {
        return new ToolbarRecyclerBinding((LinearLayout) root,
                root.findViewById(com.transsion.module.device.R.id.device_other_settings_list),
                root.findViewById(com.transsion.module.device.R.id.toolbar));
    }

    @Override
    @z0.n0_2
    public final View getRoot() {
        return rootLayout;
    }
}
