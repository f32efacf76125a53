package util;

import app.markers.Nullable;

public final class ErrorRethrower {
  // Errors the VM cannot recover from are passed on instead of being swallowed.
  public static void rethrowIfFatal(@Nullable Throwable e) {
    if (e instanceof VirtualMachineError) {
      throw (VirtualMachineError) e;
    }
    // Checked apart from the VM errors because ThreadDeath is not a VirtualMachineError.
    if (e instanceof ThreadDeath) {
      throw (ThreadDeath) e;
    }
    if (e instanceof LinkageError) {
      throw (LinkageError) e;
    }
  }
}
