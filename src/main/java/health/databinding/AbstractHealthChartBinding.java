/*
 * Base for chart bindings that keeps the chart container, line chart and chart title views as
 * final references, plus a bindable HealthViewModel field. Subclasses implement setViewModel;
 * WeightChartBinding stores the model in viewModel and schedules a refresh of its views.
 */
package health.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.transsion.module.health.viewmodel.HealthViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AbstractHealthChartBinding extends androidx.databinding.a0_2 {

	@androidx.databinding.Bindable
	public HealthViewModel viewModel;

	@NonNull
	public final FrameLayout chartContainer;
	@NonNull
	public final LineChart lineChart;
	@NonNull
	public final TextView tvChartTitle;

	public AbstractHealthChartBinding(Object bindingComponent, View root, FrameLayout chartContainer, LineChart lineChart, TextView tvChartTitle) {
		super(4, root, bindingComponent);
		this.chartContainer = chartContainer;
		this.lineChart = lineChart;
		this.tvChartTitle = tvChartTitle;
	}

	/**
	 * Null is accepted; WeightChartBinding then registers no LiveData and reads no values on its
	 * next pass.
	 */
	public abstract void setViewModel(@Nullable HealthViewModel viewModel);
}
