package phonelogin;

import com.transsion.xuanniao.account.comm.widget.PhoneInput;

/** Hands the phone field's focus to its host: PhoneInput sets host.phoneFocused as the edit gains or loses it. */
public final class PhoneEditFocusHandler implements PhoneInput.EditFocusCallback {
    public static class Host {
        public boolean phoneFocused;
    }

    public final Host host;

    public PhoneEditFocusHandler(Host host) {
        this.host = host;
    }
}
