package introduce;

import android.content.Context;
import android.view.View;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.help.view.WebViewActivity;
import com.transsion.xuanniao.account.model.data.PolicyRes;

import base.BaseActivity;
import helpcenter.HelpCenterPresenter;
import helpcenter.HelpCenterView;

/** The quick guide's "see more" on account safety: asks the server for its policy pages and opens the privacy policy. */
public final class SeeMoreListener implements View.OnClickListener {
    public final BaseActivity activity;

    public SeeMoreListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HelpCenterPresenter presenter = new HelpCenterPresenter();
        presenter.view = new HelpCenterView() {
            @Override
            public Context getContext() {
                return activity;
            }

            @Override
            public void openFaq(PolicyRes psr) {
                WebViewActivity.start(activity, R.string.xn_privacy_policy, psr.privacyUrl);
            }
        };
        presenter.requestFaq();
    }
}
