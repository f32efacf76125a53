package listener;

/**
 * Told when the user's gender has been changed on the personal data page.
 */
public interface GenderChangeListener {
    void onGenderChanged();
}
