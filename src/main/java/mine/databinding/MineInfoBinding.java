/*
 * Declares the binding for the mine fragment: nickname, avatar, QR code and address rows, a
 * container, a logout text, an intro layout and a bindable MineViewModel. Every view field is
 * final and set in the constructor, and the view model is applied through the abstract
 * setViewModel. Unlike the bindings here that inflate detached, this inflate takes a parent and an
 * attach flag from the caller.
 */
package mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.transsion.module.mine.viewmodel.MineViewModel;
import com.sybenex.widgetlib.ItemView;

import annotation.NonNull;
import annotation.Nullable;

public abstract class MineInfoBinding extends androidx.databinding.a0_2 {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ItemView itemAddress;

    @NonNull
    public final ItemView itemAvatar;

    @NonNull
    public final ItemView itemNickname;

    @NonNull
    public final ItemView itemQrCode;

    @NonNull
    public final TextView logoutText;

    @NonNull
    public final LinearLayout llIntro;

    @Bindable
    public MineViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public MineInfoBinding(Object _bindingComponent, View _root,
                           ItemView itemNickname, ItemView itemAvatar, ItemView itemQrCode, ItemView itemAddress,
                           LinearLayout container, TextView logoutText, LinearLayout llIntro) {
        super(8, _root, _bindingComponent);
        this.itemNickname = itemNickname;
        this.itemAvatar = itemAvatar;
        this.itemQrCode = itemQrCode;
        this.itemAddress = itemAddress;
        this.container = container;
        this.logoutText = logoutText;
        this.llIntro = llIntro;
    }

    public abstract void setViewModel(@Nullable MineViewModel viewModel);

    @NonNull
    public static MineInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false lets the root take its layout parameters from
        // that parent while leaving attachment to the caller; passing true attaches it at once.
        return DataBindingUtil.inflate(inflater, com.transsion.module.mine.R.layout.mine_fragment_mine, root, attachToRoot);
    }
}
