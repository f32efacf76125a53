// Stand-in for the shrunk name fi.a_2 of the VP watch SDK (not available here): the JieLi device authorisation callback.
package fi;

public interface a_2 {
    void onRcspAuthStart();

    void onRcspAuthSuccess();

    void onRcspAuthFailed();
}
