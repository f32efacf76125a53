package app.account.presenter;

import com.transsion.xuanniao.account.model.data.AccountRes;

/** What the clear-data screen's results act on: the account and the listener that the screen gave. */
public final class ActivityResultHandler {
    public interface FragmentListener {
    }

    public interface ResultCallback extends FragmentListener {
    }

    public final AccountRes accountRes;
    public final FragmentListener fragmentListener;

    public ActivityResultHandler(AccountRes accountRes, ResultCallback callback) {
        this.accountRes = accountRes;
        this.fragmentListener = callback;
    }
}
