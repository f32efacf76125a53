/*
 * Process-wide holder of the user id and re-check flag used by connection checks.
 */
package user.auth;

public final class UserAuthInfo {
    public String userId;
    public boolean needCheck = true;

    public static final class UserAuthInfoHolder {
        public static final UserAuthInfo instance = new UserAuthInfo();
    }
}
