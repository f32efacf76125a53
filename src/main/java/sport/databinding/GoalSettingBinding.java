/*
 * Abstract binding for a sport goal-setting screen. Its constructor stores the layout's card,
 * marquee title, icon, goal list, unit text and nested title-bar binding in final fields. It
 * passes a fixed local field count of 6, the root and the component to the base class. A subclass
 * supplies setViewModel for the bindable goal-setting view model, and inflate builds the binding
 * from the goal-setting layout resource.
 */
package sport.databinding;

import android.view.View;

public abstract class GoalSettingBinding extends androidx.databinding.a0_2 {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    // views
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView cardRoot;
    @androidx.annotation.NonNull
    public final com.transsion.common.view.MarqueeTextView marqueeTitle;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivIcon;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGoals;
    /**
     * sportTitleBar is a nested binding, not a view; its views are reached through it.
     */
    @androidx.annotation.NonNull
    public final SportTitleBarBinding sportTitleBar;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvUnit;
    // variables
    @androidx.databinding.Bindable
    public com.transsion.module.sport.viewmodel.SportGoalSettingViewModel goalSettingViewModel;

    public GoalSettingBinding(Object _bindingComponent, View _root, androidx.cardview.widget.CardView cardRoot
        , com.transsion.common.view.MarqueeTextView marqueeTitle, android.widget.ImageView ivIcon
        , androidx.recyclerview.widget.RecyclerView rvGoals
        , SportTitleBarBinding sportTitleBar
        , android.widget.TextView tvUnit) {
        // 6 is the local field count given to the base class, the same argument
        // ShareActivityBinding names _localFieldCount; here it is fixed rather than taken from the
        // caller.
        super(6, _root, _bindingComponent);
        this.cardRoot = cardRoot;
        this.marqueeTitle = marqueeTitle;
        this.ivIcon = ivIcon;
        this.rvGoals = rvGoals;
        this.sportTitleBar = sportTitleBar;
        this.tvUnit = tvUnit;
    }
    public abstract void setViewModel(@androidx.annotation.Nullable com.transsion.module.sport.viewmodel.SportGoalSettingViewModel viewModel);



    /**
     * Passes a null parent, false and a null binding component along with the goal-setting layout
     * resource.
     */
    public static GoalSettingBinding inflate(android.view.LayoutInflater inflater) {
        return inflateInternal(inflater, com.transsion.module.sport.R.layout.sport_activity_goal_setting, null, false, null);
    }
}
