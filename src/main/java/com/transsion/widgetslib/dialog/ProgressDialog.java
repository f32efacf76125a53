/*
 * Progress dialog built on a non-cancelable PickerDialog. The constructor sets the insets and top
 * padding, then initViews inflates the progress layout and registers it as the builder's custom
 * view. setProgress clamps the value to maxProgress, updates the bar and writes a locale-aware
 * percentage. showPercent and maxProgress are read inside setProgress, so changes to them take
 * effect on the next call.
 */
package com.transsion.widgetslib.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import device.DeviceTypeSingle;
import system.SystemUtils;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.widgetslib.R;

import java.util.Locale;

/**
 * ProgressDialog
 */
public class ProgressDialog {
    public final PickerDialog.PickerDialogBuilder builder;
    public final Context context;
    public View contentView;

    public ProgressBar progressBar;
    public TextView percentText;
    /**
     * Expected to be positive, since it is both the bar's clamp and the divisor of the percentage
     * in setProgress.
     */
    public int maxProgress = 100;
    public TextView messageText;
    public LinearLayout introLayout;
    public boolean showPercent = false;
    /**
     * Read only by updateIntroPadding. When it is true and the message is visible, the intro block
     * gets a top padding.
     */
    public boolean hasIntro = false;

    public ProgressDialog(Context context) {
        builder = new PickerDialog.PickerDialogBuilder(context);
        // Views are inflated with the builder's context, while the dimension lookups just below
        // use the argument.
        this.context = builder.getContext();
        DialogParams params = builder.params;
        params.cancelable = false;
        params.canceledOnTouchOutside = false;
        int progress_horizontal_padding = context.getResources().getDimensionPixelOffset(R.dimen.os_progress_dialog_no_btn_insets);
        params.buttonsInsets = progress_horizontal_padding;
        int progress_vertical_padding = context.getResources().getDimensionPixelOffset(R.dimen.os_progress_dialog_no_btn_insets_top);
        builder.dialog.setPromptDialogPaddingTop(progress_vertical_padding);
        // contentView is still null during construction, so the views are built here.
        if (contentView == null) {
            initViews();
        }
    }

    public final void updateIntroPadding() {
        // Padding is applied only when the message is visible and an intro exists. Otherwise the
        // intro layout keeps its own padding.
        if (messageText.getVisibility() == View.VISIBLE) {
            if (hasIntro) {
                int top = (int) context.getResources().getDimension(R.dimen.os_progress_intro_padding_top);
                introLayout.setPadding(0, top, 0, 0);
            }
        }
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.os_dialog_progress, null);
        progressBar = contentView.findViewById(R.id.dialog_progress_bar);
        percentText = contentView.findViewById(R.id.dialog_progress_tv);
        messageText = contentView.findViewById(R.id.text_progress_message);
        // Short screens get smaller bar margins and a separate content top padding, set on the
        // controller.
        if (DeviceTypeSingle.isShortHeight(context)) {
            ViewGroup.LayoutParams lp = progressBar.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                int marginTop = context.getResources().getDimensionPixelOffset(R.dimen.os_dialog_progress_bar_margin_top_sh);
                int marginBottom = context.getResources().getDimensionPixelOffset(R.dimen.os_dialog_progress_bar_margin_bottom_sh);
                ((ViewGroup.MarginLayoutParams)lp).topMargin = marginTop;
                ((ViewGroup.MarginLayoutParams)lp).bottomMargin = marginBottom;
            }
            int contentTop = context.getResources().getDimensionPixelOffset(R.dimen.os_dialog_progress_padding_top);
            builder.dialog.controller.setPromptDialogPaddingTop(contentTop);
        }
        // Lets a long message scroll inside its text view.
        messageText.setMovementMethod(ScrollingMovementMethod.getInstance());
        introLayout = contentView.findViewById(R.id.ll_intro);
        // showPercent is read when the views are built and again in setProgress, where the
        // percent text can also be made visible.
        if (showPercent) {
            percentText.setVisibility(View.VISIBLE);
        }
        DialogParams params = builder.params;
        params.customView = contentView;
        params.customViewLayoutRes = 0;
    }

    /**
     * 设置进度百分比和进度
     *
     * @param progress 进度
     */
    public ProgressDialog setProgress(int progress) {
        if (contentView == null) {
            initViews();
        }
        if (showPercent) {
            percentText.setVisibility(View.VISIBLE);
        }
        // Progress above the maximum is clamped, so 150 of 100 shows a full bar. Negative values
        // are passed on unchanged.
        progressBar.setProgress(Math.min(progress, maxProgress));
        String locale = context.getResources().getConfiguration().locale.getLanguage();
        // For example, progress 37 with maxProgress 120 gives 37/120*100 = 30.83, which is floored
        // to 30.
        int percent = (int) (Math.floor(Math.min(progress, maxProgress) / (float) maxProgress * 100));
        // Turkish and Arabic put the percent sign first, as in %30. The view is forced
        // left-to-right so the sign stays on the left.
        if ("tr".equals(locale) || "ar".equals(locale)) {
            percentText.setLayoutDirection(ViewGroup.LAYOUT_DIRECTION_LTR);
            percentText.setText(StringFormatKt.formatWithLocale(Locale.getDefault(), "%%%d", percent));
        } else {
            String[] types = DeviceTypeSingle.TYPES;
            // Digits are not rendered as Latin numerals in this locale
            if (SystemUtils.isRtl() && !StringFormatKt.formatWithLocale(Locale.getDefault(), "%d", 1).equals("1")) {
                // A right-to-left locale with non-Latin digits also puts the sign first, laid out
                // left-to-right.
                percentText.setLayoutDirection(ViewGroup.LAYOUT_DIRECTION_LTR);
                percentText.setText(StringFormatKt.formatWithLocale(Locale.getDefault(), "%%%d", percent));
            } else {
                // In every other case the sign follows the number, as in 30%.
                percentText.setText(StringFormatKt.formatWithLocale(Locale.getDefault(), "%d%%", percent));
            }
        }

        return this;
    }

}
