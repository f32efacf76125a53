/*
 * Abstract binding for the `sport_share_include_ring_two` layout. It holds one `@Bindable`
 * `SportActivityShareViewModel` and eleven views, one `ImageView` and ten `TextView`s, and the
 * constructor sets each view once. Subclasses implement `setShareViewModel`. `inflate` takes only
 * an inflater and passes it to `inflateInternal` with a null root, `attachToRoot` false and null
 * as the last argument.
 */
package sport.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.a0_2;
import androidx.databinding.Bindable;

import com.transsion.module.sport.viewmodel.SportActivityShareViewModel;

public abstract class SportShareBaseBinding2 extends a0_2 {

    public static final int DEFAULT_VALUE;
    @Bindable
    public SportActivityShareViewModel shareViewModel;
    // views
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView caloriesValue;
    @NonNull
    public final TextView distanceValue;
    @NonNull
    public final TextView durationValue;
    @NonNull
    public final TextView paceValue;
    @NonNull
    public final TextView heartRateValue;
    @NonNull
    public final TextView stepsValue;
    @NonNull
    public final TextView cadenceValue;
    @NonNull
    public final TextView strideValue;
    @NonNull
    public final TextView altitudeValue;
    @NonNull
    public final TextView elevationValue;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments are stored in the same order as the field declarations; super receives 13 together
     * with root and the binding component.
     */
    public SportShareBaseBinding2(Object bindingComponent, View root,
        ImageView icon, TextView caloriesValue, TextView distanceValue, TextView durationValue,
        TextView paceValue, TextView heartRateValue, TextView stepsValue,
        TextView cadenceValue, TextView strideValue, TextView altitudeValue, TextView elevationValue) {
        super(13, root, bindingComponent);
        this.icon = icon;
        this.caloriesValue = caloriesValue;
        this.distanceValue = distanceValue;
        this.durationValue = durationValue;
        this.paceValue = paceValue;
        this.heartRateValue = heartRateValue;
        this.stepsValue = stepsValue;
        this.cadenceValue = cadenceValue;
        this.strideValue = strideValue;
        this.altitudeValue = altitudeValue;
        this.elevationValue = elevationValue;
    }

    public abstract void setShareViewModel(@Nullable SportActivityShareViewModel shareViewModel);

    public static SportShareBaseBinding2 inflate(android.view.LayoutInflater inflater) {
        return inflateInternal(inflater, com.transsion.module.sport.R.layout.sport_share_include_ring_two, null, false, null);
    }
}
