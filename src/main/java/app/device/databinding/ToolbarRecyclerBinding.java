/*
 * Holds direct references to a LinearLayout root, its toolbar and its list, all found by id in
 * bind; nothing is observed or updated after construction.
 */
package app.device.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public final class ToolbarRecyclerBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final Toolbar toolbar;

    @androidx.annotation.NonNull
    public final LinearLayout rootLayout;

    public ToolbarRecyclerBinding(@androidx.annotation.NonNull LinearLayout rootLayout, @androidx.annotation.NonNull RecyclerView recyclerview, @androidx.annotation.NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerview;
        this.toolbar = toolbar;
    }

    /** Binds device_activity_other_settings: a LinearLayout holding the toolbar and the list. */
    public static ToolbarRecyclerBinding bind(View root) {
        // The root must be a LinearLayout, or the cast throws ClassCastException. The list is
        // found by device_other_settings_list and the toolbar by toolbar, and findViewById yields
        // null for any id the root lacks.
        return new ToolbarRecyclerBinding((LinearLayout) root,
                root.findViewById(com.transsion.module.device.R.id.device_other_settings_list),
                root.findViewById(com.transsion.module.device.R.id.toolbar));
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
