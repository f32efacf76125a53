/*
 * Maps this module's layouts to their binding classes. A layout resource id is first turned into a
 * small local id through INTERNAL_LAYOUT_ID_LOOKUP, and the root view's tag then picks the binding
 * class, so a layout with a layout-sw600dp variant gets its own class. getLayoutId goes the other
 * way, from a tag string to a layout resource id, and convertBrIdToString turns a binding variable
 * id into its name. The static tables are filled when the class loads and are only read by the
 * methods here. collectDependencies returns the mappers of four other libraries.
 */
package com.transsion.module.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mine.databinding.AboutActivityBinding;
import mine.databinding.GuideMesActivityBinding;
import mine.databinding.GuideMesTabletBinding;
import mine.databinding.MessageSettingsBindingImpl;
import mine.databinding.MesBindingImpl;
import mine.databinding.MineFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as a layout it does not know. Each id must stay positive and
     * distinct.
     */
    private static final int LAYOUT_ABOUTACTIVITY = 1;

    private static final int LAYOUT_GUIDEMESACTIVITY = 2;

    private static final int LAYOUT_MESSAGESETTINGSACTIVITY = 3;

    private static final int LAYOUT_MINEFRAGMENTMES = 4;

    private static final int LAYOUT_MINEFRAGMENTMINE = 5;

    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_about, LAYOUT_ABOUTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_guide_mes, LAYOUT_GUIDEMESACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_message_settings, LAYOUT_MESSAGESETTINGSACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_mes, LAYOUT_MINEFRAGMENTMES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_mine, LAYOUT_MINEFRAGMENTMINE);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout not in the table reads back as 0, so the method skips the switch and reaches
        // the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The binding is chosen by tag, so for a known layout an untagged root view is an
            // error rather than a miss.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only exact tag strings. A known layout whose tag matches none
            // throws IllegalArgumentException naming the received tag.
            switch (localizedLayoutId) {
                case LAYOUT_ABOUTACTIVITY: {
                    if ("layout/mine_activity_about_0".equals(tag)) {
                        return new AboutActivityBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_about is invalid. Received: " + tag);
                }
                case LAYOUT_GUIDEMESACTIVITY: {
                    // mine_activity_guide_mes has two variants sharing one layout id. A view
                    // tagged layout-sw600dp/mine_activity_guide_mes_0 gets GuideMesTabletBinding,
                    // and one tagged layout/mine_activity_guide_mes_0 gets
                    // GuideMesActivityBinding. The tags differ, so the order of the two checks
                    // does not change the result.
                    if ("layout-sw600dp/mine_activity_guide_mes_0".equals(tag)) {
                        return new GuideMesTabletBinding(view, bindingComponent);
                    }
                    if ("layout/mine_activity_guide_mes_0".equals(tag)) {
                        return new GuideMesActivityBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_guide_mes is invalid. Received: " + tag);
                }
                case LAYOUT_MESSAGESETTINGSACTIVITY: {
                    if ("layout/mine_activity_message_settings_0".equals(tag)) {
                        return new MessageSettingsBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_message_settings is invalid. Received: " + tag);
                }
                case LAYOUT_MINEFRAGMENTMES: {
                    if ("layout/mine_fragment_mes_0".equals(tag)) {
                        return new MesBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for mine_fragment_mes is invalid. Received: " + tag);
                }
                case LAYOUT_MINEFRAGMENTMINE: {
                    if ("layout/mine_fragment_mine_0".equals(tag)) {
                        return new MineFragmentBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for mine_fragment_mine is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A null tag stops at the check above, and an unknown tag gets null from the map, so both
        // come back as 0. Both guide_mes tags map to the same layout id, so the two variants
        // report one layout.
        Integer tmpVal = LayoutFileIds.layoutFileIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // An id with no entry gets null from SparseArray.get and returns null, while id 0 maps to
        // _all.
        String tmpVal = BrIdNames.brIdNames.get(localId);
        return tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Each call creates new mapper instances.
        // common's mapper is not named here: the root mapper loads it by package once it is in.
        ArrayList<DataBinderMapper> deps = new ArrayList<DataBinderMapper>(4);
        // Adds one new mapper from each of four libraries, in this order. The list capacity of 4
        // matches that count.
        deps.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        deps.add(new com.chad.library.DataBinderMapperImpl());
        deps.add(new com.transsion.baselib.DataBinderMapperImpl());
        deps.add(new com.sybenex.widgetlib.DataBinderMapperImpl());
        return deps;
    }

    /**
     * Names for binding variable ids 0 through 6, read by convertBrIdToString.
     */
    public static final class BrIdNames {
        public static final SparseArray<String> brIdNames = new SparseArray<String>(7);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "mAboutViewModel");
            brIdNames.put(2, "mGuideMesViewModel");
            brIdNames.put(3, "mMesViewModel");
            brIdNames.put(4, "mMineViewModel");
            brIdNames.put(5, "mSettingsViewModel");
            brIdNames.put(6, "mShareViewModel");
        }
    }

    /**
     * Reverse table from tag string to layout resource id, read by getLayoutId. Its six keys are
     * exactly the tags getDataBinder accepts, so a tag added to one table belongs in the other
     * too.
     */
    public static final class LayoutFileIds {
        public static final HashMap<String, Integer> layoutFileIds = new HashMap<String, Integer>(6);

        static {
            layoutFileIds.put("layout/mine_activity_about_0", com.transsion.module.mine.R.layout.mine_activity_about);
            layoutFileIds.put("layout-sw600dp/mine_activity_guide_mes_0", com.transsion.module.mine.R.layout.mine_activity_guide_mes);
            layoutFileIds.put("layout/mine_activity_guide_mes_0", com.transsion.module.mine.R.layout.mine_activity_guide_mes);
            layoutFileIds.put("layout/mine_activity_message_settings_0", com.transsion.module.mine.R.layout.mine_activity_message_settings);
            layoutFileIds.put("layout/mine_fragment_mes_0", com.transsion.module.mine.R.layout.mine_fragment_mes);
            layoutFileIds.put("layout/mine_fragment_mine_0", com.transsion.module.mine.R.layout.mine_fragment_mine);
        }
    }
}
