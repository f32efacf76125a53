/*
 * Gathers the views and nested bindings of the health main screen into one object, with rootLayout
 * as the view that getRoot returns. It combines plain view-binding holders, such as
 * CardTitleBinding and ItemCardBinding, with data-binding objects typed by their abstract bases.
 * Because of those base types, callers can store any concrete subclass, such as CreatePlanBinding
 * or CheckPlanBinding. Every field is final and is assigned exactly once in the constructor.
 */
package health.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

public final class HealthMainBinding implements androidx.viewbinding.ViewBinding {

	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final CardView cardPlan;

	/**
	 * Typed as the abstract base, so the concrete binding supplied decides what is refreshed when
	 * it rebinds.
	 */
	@NonNull
	public final AbstractCreatePlanBinding planBinding;

	@NonNull
	public final AbstractImageBinding imageBinding;

	@NonNull
	public final CardTitleBinding cardBinding;

	@NonNull
	public final ItemCardBinding itemBinding;

	@NonNull
	public final LayoutSportingBinding headerBinding;

	@NonNull
	public final LinearLayout llTop;

	@NonNull
	public final LinearLayout llBottom;

	@NonNull
	public final RecyclerView rvList;

	@NonNull
	public final RecyclerView rvWeek;

	@NonNull
	public final TextView tvTitle;

	public HealthMainBinding(
			@NonNull LinearLayout rootLayout,
			@NonNull ConstraintLayout contentLayout,
			@NonNull CardView cardPlan,
			@NonNull AbstractCreatePlanBinding planBinding,
			@NonNull AbstractImageBinding imageBinding,
			@NonNull CardTitleBinding cardBinding,
			@NonNull ItemCardBinding itemBinding,
			@NonNull LayoutSportingBinding layoutSporting,
			@NonNull LinearLayout llTop,
			@NonNull LinearLayout llBottom,
			@NonNull RecyclerView rvList,
			@NonNull RecyclerView rvWeek,
			@NonNull TextView tvTitle) {
		this.rootLayout = rootLayout;
		this.contentLayout = contentLayout;
		this.cardPlan = cardPlan;
		this.planBinding = planBinding;
		this.imageBinding = imageBinding;
		this.cardBinding = cardBinding;
		this.itemBinding = itemBinding;
		// The layoutSporting argument is stored under the name headerBinding.
		this.headerBinding = layoutSporting;
		this.llTop = llTop;
		this.llBottom = llBottom;
		this.rvList = rvList;
		this.rvWeek = rvWeek;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootLayout;
	}

}
