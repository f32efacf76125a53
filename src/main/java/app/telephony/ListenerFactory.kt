package app.telephony

/**
 * Has no members; SubscriptionListenerManager reaches it through an unchecked cast of
 * ConnectorListenerFactory.
 */
interface ListenerFactory<T : SubscriptionListener>
