// Stand-in for the Realtek DFU SDK's description of the watch being updated (under the package the
// code names; not served). The adapter gives none, as no watch is there.
package dfumodel;

public class OtaDeviceInfo {
}
