package span;

/** What a link of an account screen's text runs when it is clicked (see ui.LinkSpan). */
public final class LinkClickSpan {
    public interface OnLinkClickListener {
        void onLinkClick();
    }
}
