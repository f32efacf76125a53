package com.transsion.widgetslib.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

/**
 * The OS widget library's prompt dialog: title, message or custom view or list, and up to two
 * buttons, put together by PickerDialogBuilder.
 */
public class PickerDialog extends AlertDialog {

    public final AllSetNotifier controller;

    public PickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        controller = new AllSetNotifier(LayoutInflater.from(context));
    }

    public void setDimAmount(float dimAmount) {
        getWindow().setDimAmount(dimAmount);
    }

    public static class PickerDialogBuilder {
        public final PickerConfig config;
        public final DialogParams params;
        private final int themeResId;

        public PickerDialogBuilder(Context context) {
            this(context, 0);
        }

        public PickerDialogBuilder(Context context, int themeResId) {
            this.config = new PickerConfig(context);
            this.params = config;
            this.themeResId = themeResId;
        }

        public Context getContext() {
            return config.context;
        }

        public PickerDialogBuilder setTitle(CharSequence title) {
            config.title = title;
            return this;
        }

        public PickerDialogBuilder setMessage(int message) {
            config.message = config.context.getText(message);
            return this;
        }

        public PickerDialogBuilder setMessage(CharSequence message) {
            config.message = message;
            return this;
        }

        public PickerDialogBuilder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(config.context.getText(text), listener);
        }

        public PickerDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            config.positiveText = text;
            config.positiveListener = listener;
            return this;
        }

        public PickerDialogBuilder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            return setNegativeButton(config.context.getText(text), listener);
        }

        public PickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            config.negativeText = text;
            config.negativeListener = listener;
            return this;
        }

        public PickerDialogBuilder setView(int layoutRes) {
            config.customView = null;
            config.customViewLayoutRes = layoutRes;
            return this;
        }

        public PickerDialogBuilder setContentView(View view) {
            config.customView = view;
            config.customViewLayoutRes = 0;
            return this;
        }

        public PickerDialogBuilder setCancelable(boolean cancelable) {
            config.cancelable = cancelable;
            return this;
        }

        public PickerDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            config.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public PickerDialog create() {
            PickerDialog dialog = new PickerDialog(config.context, themeResId);
            if (config.title != null) {
                dialog.setTitle(config.title);
            }
            if (config.message != null) {
                dialog.setMessage(config.message);
            }
            View view = config.customView;
            if (view == null && config.customViewLayoutRes != 0) {
                view = LayoutInflater.from(config.context).inflate(config.customViewLayoutRes, null);
            }
            if (view != null) {
                dialog.setView(view);
            }
            if (config.items != null) {
                DialogInterface.OnClickListener onItem = config.itemClickListener != null
                        ? config.itemClickListener : config.itemsListener;
                android.widget.ListView list = new android.widget.ListView(config.context);
                list.setAdapter(new android.widget.ArrayAdapter<>(config.context, config.singleChoice
                        ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1, config.items));
                if (config.singleChoice) {
                    list.setChoiceMode(android.widget.ListView.CHOICE_MODE_SINGLE);
                    list.setItemChecked(config.checkedItem, true);
                }
                list.setOnItemClickListener((parent, item, which, id) -> {
                    if (onItem != null) {
                        onItem.onClick(dialog, which);
                    }
                });
                dialog.setView(list);
            }
            if (config.positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, config.positiveText, config.positiveListener);
            }
            if (config.negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, config.negativeText, config.negativeListener);
            }
            dialog.setCancelable(config.cancelable);
            dialog.setCanceledOnTouchOutside(config.canceledOnTouchOutside);
            if (config.onDismissCallBack != null) {
                dialog.setOnDismissListener(config.onDismissCallBack);
            }
            return dialog;
        }

        public PickerDialog show() {
            PickerDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
