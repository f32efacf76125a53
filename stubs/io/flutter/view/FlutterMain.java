// Stand-in for the Flutter engine's io.flutter.view.FlutterMain (asset lookup keys).
package io.flutter.view;

public final class FlutterMain {
  private FlutterMain() {}

  public static String getLookupKeyForAsset(String asset) {
    return "flutter_assets/" + asset;
  }

  public static String getLookupKeyForAsset(String asset, String packageName) {
    return getLookupKeyForAsset("packages/" + packageName + "/" + asset);
  }
}
