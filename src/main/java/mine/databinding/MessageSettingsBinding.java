/*
 * Declares the binding for the message settings screen: four FrameLayout rows, four Switch
 * controls, a toolbar and a bindable MessageSettingsViewModel. The constructor fixes every view
 * field, the view model goes through the abstract setViewModel, and inflate builds an instance
 * from the message-settings layout. MessageSettingsBindingImpl extends it, binding switch states
 * and visibility to the view model and forwarding switch toggles back to it.
 */
package mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.transsion.module.mine.viewmodel.MessageSettingsViewModel;

import annotation.NonNull;
import annotation.Nullable;

public abstract class MessageSettingsBinding extends androidx.databinding.a0_2 {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final FrameLayout frameForegroundService;

    @NonNull
    public final FrameLayout frameSwitchGoal;

    @NonNull
    public final FrameLayout frameThreeCircle;

    @NonNull
    public final FrameLayout frameOther;

    @NonNull
    public final Switch switchForeground;

    @NonNull
    public final Switch switchGoal;

    @NonNull
    public final Switch switchThreeCircle;

    @NonNull
    public final Switch switchNotify;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public MessageSettingsViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public MessageSettingsBinding(Object _bindingComponent, View _root,
                                  FrameLayout frameForegroundService, FrameLayout frameSwitchGoal, FrameLayout frameThreeCircle,
                                  FrameLayout frameOther, Switch switchForeground, Switch switchGoal, Switch switchThreeCircle, Switch switchNotify,
                                  Toolbar toolbar) {
        // The 6 matches the six LiveData slots, 0 to 5, that MessageSettingsBindingImpl registers.
        super(6, _root, _bindingComponent);
        this.frameForegroundService = frameForegroundService;
        this.frameSwitchGoal = frameSwitchGoal;
        this.frameThreeCircle = frameThreeCircle;
        this.frameOther = frameOther;
        this.switchForeground = switchForeground;
        this.switchGoal = switchGoal;
        this.switchThreeCircle = switchThreeCircle;
        this.switchNotify = switchNotify;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable MessageSettingsViewModel viewModel);

    @NonNull
    public static MessageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller places getRoot() itself
        // and the root's XML layout parameters are not applied.
        return DataBindingUtil.inflate(inflater, com.transsion.module.mine.R.layout.mine_activity_message_settings, null, false);
    }
}
