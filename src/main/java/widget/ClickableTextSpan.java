package widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/** A clickable stretch of text that hands its click to a listener; its colour is the text's own span's, no underline. */
public final class ClickableTextSpan extends ClickableSpan {
    public final Context context;
    public final View.OnClickListener listener;

    public ClickableTextSpan(Context context, View.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
