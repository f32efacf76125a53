/*
 * Supplies one class's subscriber methods and another index reachable through getSuperIndex.
 */
package app.subscription;

import org.greenrobot.eventbus.SubscriberMethod;

public interface SubscriberIndex
{
    SubscriberMethod[] getSubscriberInfos();

    Class<?> getSubscriberClass();

    SubscriberIndex getSuperIndex();
}
