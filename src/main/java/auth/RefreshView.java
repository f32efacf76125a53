/*
 * Outcomes of a token refresh, reported by RefreshTokenCallback.
 */
package auth;

import mvp.BaseView;

public interface RefreshView extends BaseView {
  void onRefreshSuccess();

  void onRefreshFailed(int code, String msg);

  void onSessionExpired();
}
