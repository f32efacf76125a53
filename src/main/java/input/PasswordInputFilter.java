package input;

import android.text.InputFilter;
import android.text.Spanned;

import com.transsion.xuanniao.account.comm.widget.PasswordInput;

/** A password takes the printable ASCII characters only: no spaces, no other scripts. */
public final class PasswordInputFilter implements InputFilter {
    public final PasswordInput input;

    public PasswordInputFilter(PasswordInput input) {
        this.input = input;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            boolean allowed = c > 0x20 && c < 0x7f;
            if (!allowed && kept == null) {
                kept = new StringBuilder(source.subSequence(start, i));
            } else if (allowed && kept != null) {
                kept.append(c);
            }
        }
        return kept;
    }
}
