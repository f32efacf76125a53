package health.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qgame.animplayer.AnimView;
import com.transsion.module.health.viewmodel.AnimationViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Views of the goal animation layout (activity_animation) that AnimationGoalBinding hands in by
 * position; the subclass binds them to AnimationViewModel.
 */
public abstract class AnimationBinding extends androidx.databinding.a0_2 {

    @androidx.databinding.Bindable
    public AnimationViewModel viewModel;

    @NonNull
    public final LinearLayout circleDataLayout;
    @NonNull
    public final TextView goalText;
    @NonNull
    public final TextView calorieGoalText;
    @NonNull
    public final AppCompatImageView stepGoalIcon;
    @NonNull
    public final ConstraintLayout animationContainer;
    @NonNull
    public final AppCompatTextView stepGoalText;
    @NonNull
    public final CardView goalCard;
    @NonNull
    public final AnimView animationView;
    @NonNull
    public final TextView sportDurationText;
    @NonNull
    public final TextView stepGoalValueText;

    /** 4 is the number of LiveData slots the subclass observes. */
    public AnimationBinding(Object bindingComponent, View root, LinearLayout circleDataLayout, TextView goalText,
            TextView calorieGoalText, AppCompatImageView stepGoalIcon, ConstraintLayout animationContainer,
            AppCompatTextView stepGoalText, CardView goalCard, AnimView animationView, TextView sportDurationText,
            TextView stepGoalValueText) {
        super(4, root, bindingComponent);
        this.circleDataLayout = circleDataLayout;
        this.goalText = goalText;
        this.calorieGoalText = calorieGoalText;
        this.stepGoalIcon = stepGoalIcon;
        this.animationContainer = animationContainer;
        this.stepGoalText = stepGoalText;
        this.goalCard = goalCard;
        this.animationView = animationView;
        this.sportDurationText = sportDurationText;
        this.stepGoalValueText = stepGoalValueText;
    }

    public abstract void setViewModel(@Nullable AnimationViewModel viewModel);
}
