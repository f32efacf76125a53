/*
 * Declares a binding base that keeps one non-null ImageView and passes the root view and binding
 * component to a0_2, with 0 as the first argument.
 */
package health.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public abstract class AbstractImageBinding extends androidx.databinding.a0_2 {

	public static final int sDefaultId;

	static {
		sDefaultId = 0;
	}

	@NonNull
	public final ImageView ivImage;

	public AbstractImageBinding(Object bindingComponent, View root, ImageView ivImage) {
		super(0, root, bindingComponent);
		this.ivImage = ivImage;
	}

}
