package sport.databinding;

import android.view.View;

import com.transsion.module.sport.view.widget.TitleBarProperty;

/**
 * The binding type of the layout sport_title_bar (SportControlBinding binds it): the screens set
 * its TitleBarProperty.
 */
public abstract class SportTitleBarBinding extends androidx.databinding.a0_2 {

    protected SportTitleBarBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public abstract void setModel(TitleBarProperty model);

    public void setTitleBarProperty(TitleBarProperty property) {
        setModel(property);
    }

    public void setProperty(TitleBarProperty property) {
        setModel(property);
    }
}
