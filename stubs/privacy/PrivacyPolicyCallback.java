// Stand-in for the callback type of the phone maker's OS consent widget library (its privacy-policy
// view, com.transsion.transsion_gdpr.OSPrivacyPolicyView, takes one); not served. No file calls a
// member of it.
package privacy;

public interface PrivacyPolicyCallback {
}
