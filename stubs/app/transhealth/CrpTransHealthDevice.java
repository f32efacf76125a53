// Stand-in for the wearable-link adapter of the CRP-family watches (app.transhealth.CrpTransHealthDevice, a
// device SDK the first commit doesn't hold): with no watch there is nothing to connect to, so it is the
// program's own do-nothing device (app.watch3.StubTransHealthDevice): queries answer defaults, commands go nowhere.
package app.transhealth;

import android.app.Application;

import app.watch3.StubTransHealthDevice;

public class CrpTransHealthDevice extends StubTransHealthDevice {
  public CrpTransHealthDevice(Application application) {}
}
