/*
 * Binds the four text LiveData values of MesViewModel to the right-hand text of the birthday,
 * gender, height and weight rows, and sets each row's left label from string resources. Changes
 * are tracked as bits in dirtyFlags: p sets the bit of the LiveData that changed, setViewModel and
 * invalidateAll set their own bits, and each setter then requests a rebind. executeBindings takes
 * and clears the bits under the lock, re-reads only the values whose masks match, re-registers
 * their LiveData slots and pushes the results to the views.
 */
package mine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.transsion.module.mine.R;
import com.transsion.module.mine.viewmodel.MesViewModel;
import com.sybenex.widgetlib.ItemView;

import annotation.NonNull;
import annotation.Nullable;

public final class MesBindingImpl extends MesBinding  {
    /**
     * Bit layout: 1 gender, 2 weight, 4 height and 8 birthday (LiveData slots 0 to 3), 16 view
     * model replaced, 32 full invalidate. The field starts at -1 with every bit set, but the
     * constructor's invalidateAll replaces that with 32 alone.
     */
    public long dirtyFlags = -1L;

    public MesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects 5 views from the layout into an array; the private constructor
        // takes the rows from slots 1 to 4 and the root container from slot 0.
        this(root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private MesBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot order differs from parameter order: birthday is slot 4, gender slot 1, height slot
        // 2 and weight slot 3.
        super(bindingComponent, root,
                (ItemView) bindings[4],
                (com.sybenex.widgetlib.ItemView) bindings[1],
                (com.sybenex.widgetlib.ItemView) bindings[2],
                (com.sybenex.widgetlib.ItemView) bindings[3]);
        this.itemBirthday.setTag(null);
        this.itemGender.setTag(null);
        this.itemHeight.setTag(null);
        this.itemWeight.setTag(null);
        ((LinearLayout) bindings[0])
                .setTag(null);
        // Stores this binding on the root under the dataBinding tag id, so the binding can later
        // be found from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only bit 32 is left. Its mask matches every branch of
            // executeBindings, so the next pass rebinds the labels and all four values.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the leftover 32 before the first
            // executeBindings.
            if (this.dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is handled; it is the same id that setViewModel announces through
        // notifyPropertyChanged. Any other id returns false, so the caller knows the variable was
        // not applied.
        if (23 == variableId) {
            setViewModel((MesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable MesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 alone re-reads all four LiveData values but leaves the left labels unchanged;
            // only bit 32 rewrites those.
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        boolean update = false;
        switch (localFieldId) {
            case 0: {
                MutableLiveData<?> observable = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        update = true;
                    }
                }
                return update;
            }
            case 1: {
                MutableLiveData<?> observable = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        update = true;
                    }
                }
                return update;
            }
            case 2: {
                MutableLiveData<?> observable = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        update = true;
                    }
                }
                return update;
            }
            case 3: {
                MutableLiveData<?> observable = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                        update = true;
                    }
                }
                return update;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives while the
            // views are being updated sets a fresh bit. That change is handled on the next pass
            // instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        java.lang.String birthdayText = null;
        java.lang.String heightText = null;
        java.lang.String weightText = null;
        java.lang.String genderText = null;
        MesViewModel viewModel = this.viewModel;
        // 63 covers all six bits. Each inner mask is the value's own bit plus 16 and 32. For
        // example, a gender change sets 1: 1 & 49 is nonzero while 1 & 50, 1 & 52 and 1 & 56 are
        // zero, so only gender is re-read.
        if ((dirtyFlags & 63L) != 0) {
            if ((dirtyFlags & 49L) != 0) {
                // Here String is the local LiveData variable, so String.getValue() reads the
                // LiveData and is not a call on java.lang.String. With no view model the LiveData
                // is null and genderText stays null.
                MutableLiveData<java.lang.String> String = viewModel != null ? viewModel.getMGenderText() : null;
                // Slot 0 pairs with case 0 of p, which turns a change on this LiveData into bit 1.
                updateLiveDataRegistration(0, String);
                if (String != null) {
                    genderText = String.getValue();
                }
            }
            if ((dirtyFlags & 50L) != 0) {
                MutableLiveData<java.lang.String> String = viewModel != null ? viewModel.getMWeightText() : null;
                updateLiveDataRegistration(1, String);
                if (String != null) {
                    weightText = String.getValue();
                }
            }
            if ((dirtyFlags & 52L) != 0) {
                MutableLiveData<java.lang.String> String = viewModel != null ? viewModel.getMHeightText() : null;
                updateLiveDataRegistration(2, String);
                if (String != null) {
                    heightText = String.getValue();
                }
            }
            if ((dirtyFlags & 56L) != 0) {
                MutableLiveData<java.lang.String> String = viewModel != null ? viewModel.getMBirthdayText() : null;
                updateLiveDataRegistration(3, String);
                if (String != null) {
                    birthdayText = String.getValue();
                }
            }
        }
        // Labels come from string resources and are written only on a full invalidate, which the
        // constructor triggers, so they are set once per invalidateAll.
        if ((dirtyFlags & 32L) != 0) {
            ItemView.bindLeftText(mine.databinding.MesBindingImpl.this.itemBirthday, itemBirthday.getResources().getString(R.string.mine_birthday));
            ItemView.bindLeftText(mine.databinding.MesBindingImpl.this.itemGender, itemGender.getResources().getString(R.string.mine_gender));
            ItemView.bindLeftText(mine.databinding.MesBindingImpl.this.itemHeight, itemHeight.getResources().getString(R.string.mine_height));
            ItemView.bindLeftText(mine.databinding.MesBindingImpl.this.itemWeight, itemWeight.getResources().getString(R.string.mine_weight));
        }
        // Each right text is written under the same mask used to read it, so a value is never
        // pushed without having been read in this pass.
        if ((dirtyFlags & 56L) != 0) {
            ItemView.bindRightText(this.itemBirthday, birthdayText);
        }
        if ((dirtyFlags & 49L) != 0) {
            ItemView.bindRightText(this.itemGender, genderText);
        }
        if ((dirtyFlags & 52L) != 0) {
            ItemView.bindRightText(this.itemHeight, heightText);
        }
        if ((dirtyFlags & 50L) != 0) {
            ItemView.bindRightText(this.itemWeight, weightText);
        }
    }
}
