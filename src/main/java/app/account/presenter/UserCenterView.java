package app.account.presenter;

import android.content.Context;

import java.io.File;

import com.transsion.xuanniao.account.model.data.AccountRes;

/** The user centre as its presenter sees it. */
public interface UserCenterView {
    Context getViewContext();

    /** Shows the signed-in account; requestTag names the caller that asked for it. */
    void showAccount(AccountRes account, String requestTag);

    void onLogoutSuccess();

    /** The avatar's temporary file (the picked and cropped photo) that is uploaded. */
    File getOutFile();

    /** Deletes the avatar's temporary file once its upload has ended. */
    void clearTempFile();
}
