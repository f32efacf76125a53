/*
 * Sets up call-state listening once, at construction. It subscribes to the connector's state
 * stream, then, if permission rules allow, creates listeners through the factory and registers
 * them either per active subscription or on the default telephony manager. The listeners are kept
 * in listenersBySubscriptionId or in defaultListener, and exactly one of these is filled after a
 * successful setup. Any exception during setup is logged and leaves initialized false.
 */
package app.telephony

import android.content.Context
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.util.SparseArray
import androidx.core.content.ContextCompat
import app.connector.DeviceConnector
import logging.AppLog
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * Registers a call-state listener for each active subscription, or a single one on the
 * default telephony manager when no subscription is available.
 */
abstract class SubscriptionListenerManager<T : SubscriptionListener>(
    val appContext: Context,
    val deviceConnector: DeviceConnector,
    factory: ListenerFactory<T>
    ) {
    val listenerFactory: ListenerFactory<T> = factory as ListenerFactory<T>
    /**
     * Keyed by subscription id. It stays null when no active subscription is found, and that null
     * is what selects the default listener.
     */
    var listenersBySubscriptionId: SparseArray<T>? = null
    var defaultListener: T? = null
    var initialized: Boolean = false

    init {
        val telephonyManager = appContext.getSystemService("phone") as TelephonyManager

        // State updates go to ConnectionStateCallback with this manager, and errors from the
        // stream are only logged.
        deviceConnector.measureApi.observeState().subscribe(ConnectionStateCallback<T>(this), ErrorLogger, Functions.EMPTY_ACTION)
            if (!this.initialized) {
                try {
                    // A result of 0 is PERMISSION_GRANTED.
                    val hasPhoneStatePermission = ContextCompat.checkSelfPermission(appContext, "android.permission.READ_PHONE_STATE") == 0
                    val log = AppLog.logger

                    log.tag("Fc#Telephony")
                    log.debug("hasPermission:%b", hasPhoneStatePermission)

                    // Below Android 12, setup goes on without the permission and falls back to the
                    // default listener. From Android 12 on, lacking the permission skips setup and
                    // initialized stays false.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || hasPhoneStatePermission) {
                        if (hasPhoneStatePermission) {
                            val subscriptionManager = appContext
                                .getSystemService("telephony_subscription_service") as SubscriptionManager
                            val subscriptions = subscriptionManager.getActiveSubscriptionInfoList()
                            log.tag("Fc#Telephony")
                            log.debug("subscriptions size:%d", (subscriptions?.size ?: 0))

                            // With two active subscriptions, ids 1 and 2, the array gets two
                            // entries and each listener watches only its own subscription.
                            if (subscriptions != null && subscriptions.isNotEmpty()) {
                                val mappings = SparseArray<T>(subscriptions.size)
                                this.listenersBySubscriptionId = mappings
                                for (subscription in subscriptions) {
                                    log.tag("Fc#Telephony")
                                    log.debug("subscription info:%s", subscription.toString())
                                    val subscriptionTelephonyManager = telephonyManager.createForSubscriptionId(
                                        subscription.getSubscriptionId()
                                    )
                                    val batteryAvailability = factory.create(appContext, deviceConnector)
                                    mappings.put(subscription.getSubscriptionId(), batteryAvailability as T)
                                    subscriptionTelephonyManager.listen(
                                        batteryAvailability,
                                        PhoneStateListener.LISTEN_CALL_STATE
                                    )
                                }
                            }
                        }

                        // Reached when the permission is missing or the subscription list is null
                        // or empty.
                        if (this.listenersBySubscriptionId == null) {
                            log.tag("Fc#Telephony")
                            log.debug("Use raw telephonyManager")
                            val batteryAvailability = factory.create(appContext, deviceConnector)
                            this.defaultListener = batteryAvailability as T
                            telephonyManager.listen(batteryAvailability, PhoneStateListener.LISTEN_CALL_STATE)
                        }

                        // Set only after listeners are registered, so a failed or skipped setup
                        // leaves it false.
                        this.initialized = true
                    }
                } catch (e: Exception) {
                    AppLog.logger.tag("Fc#Telephony")
                    AppLog.logger.error(e)
                }
            }
    }
}
