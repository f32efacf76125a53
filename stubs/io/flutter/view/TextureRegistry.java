// Stand-in for the Flutter engine's io.flutter.view.TextureRegistry (nothing is drawn here).
package io.flutter.view;

public interface TextureRegistry {}
