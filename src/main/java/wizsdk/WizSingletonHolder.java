package wizsdk;

/** The SDK's process-wide marker, made once under its lock when the first log relay is built. */
public final class WizSingletonHolder {
    public static final Object LOCK = new Object();
    public static WizSingletonHolder instance;
}
