package ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import span.LinkClickSpan;

/** A link inside an account screen's text: drawn in the text view's link colour, without underline. */
public final class LinkSpan extends ClickableSpan {
    public interface Listener {
        void onClick();
    }

    public final Listener listener;

    public LinkSpan(Context context, Listener listener) {
        this.listener = listener;
    }

    public LinkSpan(Context context, LinkClickSpan.OnLinkClickListener listener) {
        this(context, (Listener) listener::onLinkClick);
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(paint.linkColor);
        paint.setUnderlineText(false);
    }
}
