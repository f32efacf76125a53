/*
 * Abstract data-binding base that holds a single CardView, the confirm card, and can inflate the
 * sport_permission_dialog layout; a concrete subclass supplies the binding logic.
 */
package sport.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmButtonBaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView confirmCard;

    public ConfirmButtonBaseBinding(Object _bindingComponent, android.view.View _root, androidx.cardview.widget.CardView confirmCard
) {
        super(_bindingComponent, _root, 0);
        this.confirmCard = confirmCard;
    }

    public static final int sLayoutId = 0;

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * hierarchy itself.
     */
    public static ConfirmButtonBaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflateInternal(inflater, com.transsion.module.sport.R.layout.sport_permission_dialog, null, false, null);
    }
}
