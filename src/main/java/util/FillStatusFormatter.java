package util;

import android.text.TextUtils;

import com.transsion.xuanniao.account.model.data.AccountRes;

/**
 * The profile's fill status for analytics: one digit a profile field (nickname, full name, gender,
 * birthday, region, signature, avatar), 1 filled and 0 not, as "1010000".
 */
public final class FillStatusFormatter {
    public static String format(AccountRes account) {
        if (account == null) {
            return "0000000";
        }
        String[] fields = {account.nickname, account.fullName, account.getGender() != 0 ? "1" : null, account.birthday,
                account.state, account.signature, account.avatarUrl};
        StringBuilder status = new StringBuilder();
        for (String field : fields) {
            status.append(TextUtils.isEmpty(field) ? '0' : '1');
        }
        return status.toString();
    }
}
