package unnamed

import android.util.Log

/** How the pigeon handlers answer a call that failed: code, message and details, as Dart reads them. */
object ErrorReplies {
  @JvmStatic
  fun wrapError(exception: Throwable): List<Any?> {
    return if (exception is WakelockPlusFlutterError) {
      listOf(exception.code, exception.message, exception.details)
    } else {
      listOf(
        exception.javaClass.simpleName,
        exception.toString(),
        "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
      )
    }
  }
}
