package widget;

import span.LinkClickSpan;

/** A link of the login screen's extra agreements (see ui.LinkSpan). */
public final class LinkClickHandler {
    public interface Action extends LinkClickSpan.OnLinkClickListener {
    }
}
