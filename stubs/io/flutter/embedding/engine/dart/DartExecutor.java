// Stand-in for the Flutter engine's io.flutter.embedding.engine.dart.DartExecutor. No Dart runs: messages the
// platform sends go to handlers set on getDartMessenger() (the Dart end; with none, the reply is null as for an
// unhandled channel), and messages sent through getDartMessenger() reach the handlers the app set on this
// messenger. Buffers are passed as the engine passes them: bytes 0..position, read from the start.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
  private final Map<String, BinaryMessageHandler> platformHandlers = new HashMap<>();
  private final Map<String, BinaryMessageHandler> dartHandlers = new HashMap<>();
  private final BinaryMessenger dartMessenger =
      new BinaryMessenger() {
        @Override
        public void send(String channel, ByteBuffer message) {
          send(channel, message, null);
        }

        @Override
        public void send(String channel, ByteBuffer message, BinaryReply callback) {
          deliver(platformHandlers.get(channel), message, callback);
        }

        @Override
        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
          put(dartHandlers, channel, handler);
        }
      };
  private boolean isExecutingDart;

  public BinaryMessenger getBinaryMessenger() {
    return this;
  }

  /** The Dart end of the messenger, for what plays the Dart side. */
  public BinaryMessenger getDartMessenger() {
    return dartMessenger;
  }

  public void executeDartEntrypoint(DartEntrypoint dartEntrypoint, java.util.List<String> dartEntrypointArgs) {
    isExecutingDart = true;
  }

  public boolean isExecutingDart() {
    return isExecutingDart;
  }

  @Override
  public void send(String channel, ByteBuffer message) {
    send(channel, message, null);
  }

  @Override
  public void send(String channel, ByteBuffer message, BinaryReply callback) {
    deliver(dartHandlers.get(channel), message, callback);
  }

  @Override
  public void setMessageHandler(String channel, BinaryMessageHandler handler) {
    put(platformHandlers, channel, handler);
  }

  private static void put(Map<String, BinaryMessageHandler> handlers, String channel, BinaryMessageHandler handler) {
    if (handler == null) {
      handlers.remove(channel);
    } else {
      handlers.put(channel, handler);
    }
  }

  private static void deliver(BinaryMessageHandler handler, ByteBuffer message, BinaryReply callback) {
    if (handler == null) {
      if (callback != null) {
        callback.reply(null);
      }
      return;
    }
    handler.onMessage(
        copy(message),
        reply -> {
          if (callback != null) {
            callback.reply(copy(reply));
          }
        });
  }

  private static ByteBuffer copy(ByteBuffer message) {
    if (message == null) {
      return null;
    }
    int size = message.position() > 0 ? message.position() : message.limit();
    byte[] bytes = new byte[size];
    ByteBuffer source = message.duplicate();
    source.position(0);
    source.get(bytes, 0, size);
    ByteBuffer buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
    buffer.put(bytes);
    buffer.rewind();
    return buffer;
  }

  public static class DartEntrypoint {
    public final String pathToBundle;
    public final String dartEntrypointFunctionName;

    public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
      this.pathToBundle = pathToBundle;
      this.dartEntrypointFunctionName = dartEntrypointFunctionName;
    }

    public static DartEntrypoint createDefault() {
      return new DartEntrypoint("flutter_assets", "main");
    }
  }
}
