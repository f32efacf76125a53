package app.service;

/**
 * What the app's background services are: BaseService implements it and names no member of it.
 */
public interface ServiceCallbacks {
}
