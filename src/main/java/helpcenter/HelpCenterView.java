package helpcenter;

import android.content.Context;

import com.transsion.xuanniao.account.model.data.PolicyRes;

/** The help centre screen as its presenter sees it. */
public interface HelpCenterView {
    Context getContext();

    void openFaq(PolicyRes psr);
}
