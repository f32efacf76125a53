/*
 * Accepts a gauge metric only when u() holds and either y() or z() is positive, or w() holds with
 * x().u() true.
 */
package app.perfmon;

import com.google.android.gms.internal.firebase_perf.k0_2;

public final class GaugeDataValidator extends PerfMetricValidator {
    public final k0_2 gaugeMetric;

    public GaugeDataValidator(k0_2 gaugeMetric) {
        this.gaugeMetric = gaugeMetric;
    }

    @Override
    public final boolean hasMetrics() {
        k0_2 metric = gaugeMetric;
        return metric.u() && (metric.y() > 0 || metric.z() > 0 || (metric.w() && metric.x().u()));
    }
}
