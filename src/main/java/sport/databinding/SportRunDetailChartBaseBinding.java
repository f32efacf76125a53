/*
 * Abstract binding for the run detail chart screen. It holds the root ConstraintLayout, a chart
 * group and an empty-state group, a line chart, a list and five text views, together with the
 * chart view model that a subclass binds through setViewModel. The static inflate creates the
 * sport_fragment_detail_chart layout without a parent.
 */
package sport.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SportRunDetailChartBaseBinding extends androidx.databinding.a0_2 {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Group chartGroup;
    @NonNull
    public final androidx.constraintlayout.widget.Group emptyGroup;
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart lineChart;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.TextView averageText;
    @NonNull
    public final android.widget.TextView maxText;
    @NonNull
    public final android.widget.TextView minText;
    @NonNull
    public final android.widget.TextView rangeText;
    @Bindable
    public com.transsion.module.sport.viewmodel.SportRunDetailChartViewModel mViewModel;

    public SportRunDetailChartBaseBinding(Object _bindingComponent, android.view.View _root, androidx.constraintlayout.widget.ConstraintLayout rootLayout
, androidx.constraintlayout.widget.Group chartGroup
, androidx.constraintlayout.widget.Group emptyGroup
, com.github.mikephil.charting.charts.LineChart lineChart
, androidx.recyclerview.widget.RecyclerView recyclerView
, android.widget.TextView title
, android.widget.TextView subtitle
, android.widget.TextView averageText
, android.widget.TextView maxText
, android.widget.TextView minText
, android.widget.TextView rangeText
) {
        super(3, _root, _bindingComponent);
        this.rootLayout = rootLayout;
        this.chartGroup = chartGroup;
        this.emptyGroup = emptyGroup;
        this.lineChart = lineChart;
        this.recyclerView = recyclerView;
        this.title = title;
        this.subtitle = subtitle;
        this.averageText = averageText;
        this.maxText = maxText;
        this.minText = minText;
        this.rangeText = rangeText;
    }

    public abstract void setViewModel(@Nullable com.transsion.module.sport.viewmodel.SportRunDetailChartViewModel viewModel);

    public static final int sLayoutId = 0;

    /**
     * Inflates with no parent and without attaching, so the caller must add the root to a
     * hierarchy.
     */
    public static SportRunDetailChartBaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflateInternal(inflater, com.transsion.module.sport.R.layout.sport_fragment_detail_chart, null, false, null);
    }
}
