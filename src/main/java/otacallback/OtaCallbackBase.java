package otacallback;

/**
 * What the OTA manager hands its progress, success and readiness to; OtaFailRelay carries the
 * caller's upload listener.
 */
public abstract class OtaCallbackBase {
}
