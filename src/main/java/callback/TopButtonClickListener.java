package callback;

import android.view.View;

import com.sybenex.widgetlib.TwoButtonView;

/**
 * A binding's listener for the top button of a TwoButtonView: the click is handed to the binding.
 */
public final class TopButtonClickListener implements TwoButtonView.TopClickListener {
    public interface TopButtonCallback {
        void onTopButtonClick(View view);
    }

    private final TopButtonCallback callback;

    public TopButtonClickListener(TopButtonCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.onTopButtonClick(view);
    }
}
