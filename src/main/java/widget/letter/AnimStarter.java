/*
 * Starts the layout's animators c and d together, but only when c exists and is not already
 * running, so a repeated run during playback does nothing.
 */
package widget.letter;

import com.transsion.widgetslib.view.letter.LetterSelectorLayout;

public final class AnimStarter implements Runnable {

    public final LetterSelectorLayout layout;

    public AnimStarter(LetterSelectorLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        if (layout.c != null && !layout.c.isRunning()) {
            layout.c.start();
            layout.d.start();
        }
    }

}
