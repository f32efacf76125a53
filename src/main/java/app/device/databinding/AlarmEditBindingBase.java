/*
 * Abstract binding base for an alarm screen: a subclass constructor hands in four views, which are
 * kept as final fields, and implements setViewModel for the bindable viewModel field; the static
 * inflate builds one from a fixed layout.
 */
package app.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.transsion.module.device.R;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.a0_2;
import androidx.databinding.Bindable;

import com.transsion.module.device.viewmodel.AlarmViewModel;

import annotation.NonNull;
import annotation.Nullable;

public abstract class AlarmEditBindingBase extends a0_2 {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public AlarmViewModel viewModel;

    public AlarmEditBindingBase(Object root, View view, TextView label, TextView timeText
            , ImageView icon, Toolbar toolbar) {
        super(0, view, root);
        this.label = label;
        this.timeText = timeText;
        this.icon = icon;
        this.toolbar = toolbar;
    }


    public abstract void setViewModel(@Nullable AlarmViewModel viewModel);

    public static AlarmEditBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the inflater, root and attachToRoot through unchanged, with the
        // device_fragment_alarm_list layout and null as the last argument.
        return inflateInternal(inflater, R.layout.device_fragment_alarm_list, root, attachToRoot, null);
    }

}
