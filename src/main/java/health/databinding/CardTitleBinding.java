package health.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import z0.n0_2;

/**
 * Plain holder whose root is the CardView. The tvCardTitle argument is stored as tvTitle.
 */
public final class CardTitleBinding implements x3.a_2 {

	@n0_2
	public final CardView cardView;

	@n0_2
	public final TextView tvTitle;

	public CardTitleBinding(@n0_2 CardView rootView, @n0_2 TextView tvCardTitle) {
		this.cardView = rootView;
		this.tvTitle = tvCardTitle;
	}

	@n0_2
	@Override
	public View getRoot() {
		return cardView;
	}
}
