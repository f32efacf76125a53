/*
 * Base binding for a screen with an image, a ViewPager2, a TabLayout and two divider views. It
 * holds these as public final fields set once by the constructor, and inflate builds it from the
 * sport_fragment_sport layout.
 */
package sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

public abstract class SportShareTabsBindingBase extends androidx.databinding.a0_2 {
    
    /**
     * Views must be passed as image, pager, tabs, first divider, second divider. The superclass
     * receives 0, the root and the component.
     */
    public SportShareTabsBindingBase(Object _bindingComponent, View _root, ImageView imageView, ViewPager2 viewPager, TabLayout tabLayout, View view1, View view2) {
        
        super(0, _root, _bindingComponent);
        mImageView = imageView;
        mViewPager = viewPager;
        mTabLayout = tabLayout;
        mFirstDivider = view1;
        mSecondDivider = view2;
    }

    @NonNull
    public final ImageView mImageView;

    @NonNull
    public final ViewPager2 mViewPager;

    @NonNull
    public final TabLayout mTabLayout;

    @NonNull
    public final android.view.View mFirstDivider;

    @NonNull
    public final android.view.View mSecondDivider;

    
    public static final int LAYOUT_VERSION = 0;

    public static SportShareTabsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the layout id, parent and attach flag straight through, with a null binding
        // component.
        return inflateInternal(inflater, com.transsion.module.sport.R.layout.sport_fragment_sport, root, attachToRoot, null);
    }
    
    
}
