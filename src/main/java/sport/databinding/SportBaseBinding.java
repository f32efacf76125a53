/*
 * Abstract binding base with no variables or views of its own; `inflate` passes the
 * `sport_item_goal_type` layout and the caller's `root` and `attachToRoot` to `inflateInternal`,
 * with null as the last argument.
 */
package sport.databinding;

import android.view.View;

import androidx.databinding.a0_2;

public abstract class SportBaseBinding extends a0_2 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public SportBaseBinding(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
    }

    public static SportBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.transsion.module.sport.R.layout.sport_item_goal_type, root, attachToRoot, null);
    }
}
