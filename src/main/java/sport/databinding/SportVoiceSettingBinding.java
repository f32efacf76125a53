/*
 * Abstract binding base for the voice and vibration settings screen. It keeps two switch rows,
 * each a FrameLayout container with a Switch, an included title bar binding and a bindable
 * SportVoiceSettingViewModel. Subclasses implement setViewModel.
 */
package sport.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.transsion.module.sport.viewmodel.SportVoiceSettingViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SportVoiceSettingBinding extends androidx.databinding.a0_2 {

    public static final int NO_ID = 0;

    @Bindable
    public SportVoiceSettingViewModel viewModel;

    @NonNull
    public final FrameLayout vibrationLayout;

    @NonNull
    public final FrameLayout voiceLayout;

    @NonNull
    public final Switch voiceSwitch;

    @NonNull
    public final Switch vibrationSwitch;

    @NonNull
    public final SportTitleBarBinding titleBar;

    /**
     * The value 5 is fixed for every subclass and passed to a0_2 with the root and the binding
     * component. The title bar arrives as a child binding, not as a view.
     */
    public SportVoiceSettingBinding(Object bindingComponent, View root, FrameLayout vibrationLayout, FrameLayout voiceLayout, Switch voiceSwitch, Switch vibrationSwitch, SportTitleBarBinding titleBar) {
        super( 5, root, bindingComponent);
        this.vibrationLayout = vibrationLayout;
        this.voiceLayout = voiceLayout;
        this.voiceSwitch = voiceSwitch;
        this.vibrationSwitch = vibrationSwitch;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(@Nullable SportVoiceSettingViewModel viewModel);

}
