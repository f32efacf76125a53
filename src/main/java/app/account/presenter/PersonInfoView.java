package app.account.presenter;

import android.content.Context;

import com.transsion.xuanniao.account.model.data.AccountRes;
import com.transsion.xuanniao.account.model.data.AddressesListRes;

import java.io.File;
import java.util.ArrayList;

/** The profile screen as PersonInfoPresenter drives it (PersonInfoActivity). */
public interface PersonInfoView {
    Context getViewContext();

    void showAccountInfo(AccountRes account);

    void showAddresses(ArrayList<AddressesListRes.Address> addresses);

    void showUsernameDialog();

    void hideLoading();

    void updateCountryCode();

    File getOutFile();

    void saveAvatar(String path);

    void clearTempPhoto();
}
