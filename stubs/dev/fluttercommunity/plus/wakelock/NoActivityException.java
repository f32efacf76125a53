// Stand-in for the Flutter plugin wakelock_plus's NoActivityException (dev.fluttercommunity.plus.wakelock), not
// served: the error of switching the wakelock with no activity.
package dev.fluttercommunity.plus.wakelock;

public class NoActivityException extends Exception {
  public NoActivityException() {
    super("wakelock requires a foreground activity");
  }
}
