// Stand-in for the Flutter engine's io.flutter.embedding.engine.systemchannels.PlatformViewsChannel (the
// buffer-resize types the code names).
package io.flutter.embedding.engine.systemchannels;

public class PlatformViewsChannel {
  private PlatformViewsChannel() {}

  public static class PlatformViewBufferSize {
    public final int width;
    public final int height;

    public PlatformViewBufferSize(int width, int height) {
      this.width = width;
      this.height = height;
    }
  }

  public interface PlatformViewBufferResized {
    void run(PlatformViewBufferSize bufferSize);
  }
}
