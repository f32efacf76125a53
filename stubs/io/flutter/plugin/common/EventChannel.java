// Stand-in for the Flutter engine's io.flutter.plugin.common.EventChannel (only the sink the code names).
package io.flutter.plugin.common;

public final class EventChannel {
  private EventChannel() {}

  public interface EventSink {
    void success(Object event);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void endOfStream();
  }
}
