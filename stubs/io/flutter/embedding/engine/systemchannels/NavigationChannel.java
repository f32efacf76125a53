// Stand-in for the Flutter engine's io.flutter.embedding.engine.systemchannels.NavigationChannel.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class NavigationChannel {
  public final MethodChannel channel;

  public NavigationChannel(BinaryMessenger messenger) {
    channel = new MethodChannel(messenger, "flutter/navigation");
  }

  public void setInitialRoute(String initialRoute) {
    channel.invokeMethod("setInitialRoute", initialRoute);
  }

  public void popRoute() {
    channel.invokeMethod("popRoute", null);
  }
}
