package health.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import z0.n0_2;

/**
 * Holds the main screen's views and nested bindings. It keeps no dirty flags and binds no data,
 * and every field is fixed at construction.
 */
public final class HealthMainBinding implements x3.a_2 {

	@n0_2
	public final LinearLayout rootLayout;

	@n0_2
	public final ConstraintLayout contentLayout;

	@n0_2
	public final CardView cardPlan;

	@n0_2
	public final AbstractCreatePlanBinding planBinding;

	@n0_2
	public final AbstractImageBinding imageBinding;

	@n0_2
	public final CardTitleBinding cardBinding;

	@n0_2
	public final ItemCardBinding itemBinding;

	@n0_2
	public final LayoutSportingBinding headerBinding;

	@n0_2
	public final LinearLayout llTop;

	@n0_2
	public final LinearLayout llBottom;

	@n0_2
	public final RecyclerView rvList;

	@n0_2
	public final RecyclerView rvWeek;

	@n0_2
	public final TextView tvTitle;

	public HealthMainBinding(
			@n0_2 LinearLayout rootLayout,
			@n0_2 ConstraintLayout contentLayout,
			@n0_2 CardView cardPlan,
			@n0_2 AbstractCreatePlanBinding planBinding,
			@n0_2 AbstractImageBinding imageBinding,
			@n0_2 CardTitleBinding cardBinding,
			@n0_2 ItemCardBinding itemBinding,
			@n0_2 LayoutSportingBinding layoutSporting,
			@n0_2 LinearLayout llTop,
			@n0_2 LinearLayout llBottom,
			@n0_2 RecyclerView rvList,
			@n0_2 RecyclerView rvWeek,
			@n0_2 TextView tvTitle) {
		this.rootLayout = rootLayout;
		this.contentLayout = contentLayout;
		this.cardPlan = cardPlan;
		this.planBinding = planBinding;
		this.imageBinding = imageBinding;
		this.cardBinding = cardBinding;
		this.itemBinding = itemBinding;
		// The layoutSporting parameter is stored under the name headerBinding.
		this.headerBinding = layoutSporting;
		this.llTop = llTop;
		this.llBottom = llBottom;
		this.rvList = rvList;
		this.rvWeek = rvWeek;
		this.tvTitle = tvTitle;
	}

	@Override
	@n0_2
	public View getRoot() {
		return rootLayout;
	}

}
