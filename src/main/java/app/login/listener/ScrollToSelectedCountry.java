/*
 * A Runnable that scrolls the country list near the country the adapter marks as selected, picking
 * the first selected entry it finds.
 */
package app.login.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.transsion.xuanniao.account.login.view.CountryAdapter;
import com.transsion.xuanniao.account.login.view.CountrySelectActivity;

public final class ScrollToSelectedCountry implements Runnable {
    public final CountrySelectActivity activity;
    public final RecyclerView recyclerView;

    public ScrollToSelectedCountry(CountrySelectActivity activity,
            RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        CountrySelectActivity activity = this.activity;
        CountryAdapter adapter = activity.adapter;
        // Stays 0 when no country is marked selected, so the list then scrolls near the top.
        int selected = 0;
        for (int position = 0; position < adapter.countries.size(); position++) {
            if (adapter.countries.get(position).isSelected) {
                selected = position;
                break;
            }
        }
        int index = selected;
        if (index >= 0) {
            // Targets eight rows past the selection, clamped to the last item: a selection at 3 of
            // 20 items gives min(11, 19) = 11, and one at 15 gives min(23, 19) = 19.
            recyclerView.scrollToPosition(Math.min(index + 8, activity.adapter.getItemCount() - 1));
        }
    }
}
