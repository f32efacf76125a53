/*
 * Abstract binding for the goal-setting item layout; it holds the item's single TextView and
 * inflates the sport_item_goal_set layout.
 */
package sport.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextCardBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    public TextCardBaseBinding(Object _bindingComponent, android.view.View _root, TextView textView
) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }

    public static final int sLayoutId = 0;

    /**
     * Unlike the parentless inflate methods, this one takes a parent. Passing attachToRoot false
     * still applies the parent's layout params and leaves attaching to the caller.
     */
    public static TextCardBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.transsion.module.sport.R.layout.sport_item_goal_set, root, attachToRoot, null);
    }
}
