/*
 * Declares the abstract binding base for a screen with a TabLayout, a plain View named line, a
 * ViewPager2 and an included title-bar binding. It only stores what the subclass hands in.
 */
package sport.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class SportTabsBinding3 extends androidx.databinding.a0_2 {
    public static final int DEFAULT_INCLUDE_INDEX;

    @androidx.annotation.NonNull
    public final View line;

    @androidx.annotation.NonNull
    public final TabLayout sportTabs;

    /**
     * This is a nested binding rather than a view, and the subclass forwards its refresh,
     * pending-state and lifecycle calls to it.
     */
    @androidx.annotation.NonNull
    public final SportMapControlsBinding titleBar;

    @androidx.annotation.NonNull
    public final ViewPager2 viewPager;

    static {
        DEFAULT_INCLUDE_INDEX = 0;
    }

    public SportTabsBinding3(Object bindingComponent, View root, View line, TabLayout sportTabs,
                             SportMapControlsBinding titleBar, ViewPager2 viewPager) {
        super(1, root, bindingComponent);
        this.line = line;
        this.sportTabs = sportTabs;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
}
