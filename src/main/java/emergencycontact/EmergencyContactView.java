/*
 * Defines the contact form contract: it supplies the name, email and phone fields, and receives
 * country-code and success notices.
 */
package emergencycontact;

import mvp.BaseView;

public interface EmergencyContactView extends BaseView {

    String getUserName();

    String getEmail();

    String getPhoneNumber();

    String getPhoneInput();

    void showCountryCode();

    void onSuccess();
}
