/*
 * Declares the view holder for a screen with a tab row, a ViewPager2 and an included title bar
 * whose own binding is exposed as sportTitleBar. inflate builds it from the
 * sport_fragment_run_detail layout without a parent and without attaching.
 */
package sport.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import annotation.NonNull;

public abstract class SportTabsBinding2 extends androidx.databinding.a0_2 {
    public static final int DEFAULT_FLAGS;
    @NonNull
    public final TabLayout sportTabs;
    @NonNull
    public final SportMapControlsBinding sportTitleBar;
    @NonNull
    public final ViewPager2 viewPager;

    static {
        DEFAULT_FLAGS = 0;
    }

    public SportTabsBinding2(Object obj, View view, TabLayout sportTabs, SportMapControlsBinding sportTitleBar, ViewPager2 viewPager) {
        // The 1 matches the single observed slot, id 0, that SportTabsBindingImpl uses for the
        // included title bar.
        super(1, view, obj);
        this.sportTabs = sportTabs;
        this.sportTitleBar = sportTitleBar;
        this.viewPager = viewPager;
    }

    public static SportTabsBinding2 inflate(android.view.LayoutInflater inflater) {
        return inflateInternal(inflater, com.transsion.module.sport.R.layout.sport_fragment_run_detail, null, false, null);
    }
}
