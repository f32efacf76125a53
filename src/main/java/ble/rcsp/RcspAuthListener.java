/*
 * Receives the start, success and failure events of an RCSP authentication.
 */
package ble.rcsp;

public interface RcspAuthListener {
    //rcsp认证开始
    void onRcspAuthStart();

    //认证成功
    void onRcspAuthSuccess();

    //认证失败
    void onRcspAuthFailed();
}
