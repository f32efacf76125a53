package listener;

import com.transsion.xuanniao.account.comm.widget.EmailInput;

/** The email binding screen's suggestion pick: the picked address fills the field, cursor at its end. */
public final class AssociationListener implements EmailInput.OnAssociationListener {
    @Override
    public void onAssociationPicked(EmailInput input, String email) {
        input.setText(email);
    }
}
