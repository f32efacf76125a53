// Stand-in for the Flutter plugin wakelock_plus (dev.fluttercommunity.plus.wakelock.WakelockPlusPlugin), not served and not rebuilt:
// on attach it answers the project's pigeon API (unnamed.WakelockPlusApi) on the engine; it keeps the switch
// Dart sets and holds no screen lock.
package dev.fluttercommunity.plus.wakelock;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import unnamed.IsEnabledMessage;
import unnamed.ToggleMessage;
import unnamed.WakelockPlusApi;

public class WakelockPlusPlugin implements FlutterPlugin, WakelockPlusApi {
  private boolean enabled;

  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {
    WakelockPlusApi.Companion.setUp(binding.getBinaryMessenger(), this, "");
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    WakelockPlusApi.Companion.setUp(binding.getBinaryMessenger(), null, "");
  }

  @Override
  public void toggle(ToggleMessage message) {
    enabled = Boolean.TRUE.equals(message.getEnable());
  }

  @Override
  public IsEnabledMessage isEnabled() {
    return new IsEnabledMessage(enabled);
  }
}
