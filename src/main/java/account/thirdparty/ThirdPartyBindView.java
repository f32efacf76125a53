package account.thirdparty;

import mvp.BaseView;

/**
 * 三方账号绑定页面
 */
public interface ThirdPartyBindView extends BaseView {


    /**
     * 三方账号列表已更新
     */
    void onUnbindSuccess();

    /**
     * 三方账号token获取成功
     */
    void onTokenReceived(int thirdType, String token);

}
