/*
 * Receives the queried language id and language switch results.
 */
package app.ble.callback;

/**
 * Language query/switch feedback.
 */
public interface LanguageListener {

    void onLanguageQueried(int languageId, boolean result);

    void onLanguageStatus(int status, boolean result);
}
