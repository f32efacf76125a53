/*
 * Abstract binding base for a layout whose only bound view is a RecyclerView. Its static inflate
 * helper always inflates sport_goal_type_popwindow.
 */
package sport.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

public abstract class RecyclerViewBinding extends androidx.databinding.a0_2 {

    public static final int NO_ID = 0;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerViewBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super( 0, root, bindingComponent);
        this.recyclerView = recyclerView;
    }


    /**
     * No binding component is passed here; attachToRoot decides whether the inflated view is added
     * to root.
     */
    public static RecyclerViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.transsion.module.sport.R.layout.sport_goal_type_popwindow, root, attachToRoot, null);
    }
}
