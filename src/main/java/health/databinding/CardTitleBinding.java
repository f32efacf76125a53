/*
 * Holds a CardView and its title TextView for view binding; the CardView passed as rootView is
 * also the view that getRoot returns.
 */
package health.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;

public final class CardTitleBinding implements androidx.viewbinding.ViewBinding {

	@NonNull
	public final CardView cardView;

	@NonNull
	public final TextView tvTitle;

	public CardTitleBinding(@NonNull CardView rootView, @NonNull TextView tvCardTitle) {
		this.cardView = rootView;
		this.tvTitle = tvCardTitle;
	}

	@NonNull
	@Override
	public View getRoot() {
		return cardView;
	}
}
