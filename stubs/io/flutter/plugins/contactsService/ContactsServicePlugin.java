// Stand-in for the Flutter plugin contacts_service (io.flutter.plugins.contactsService.ContactsServicePlugin), not served and not rebuilt: it attaches to the engine and
// answers nothing, as no Dart code runs here.
package io.flutter.plugins.contactsService;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class ContactsServicePlugin implements FlutterPlugin {
  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {}

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {}
}
