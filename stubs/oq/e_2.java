// Stands in for a shrunk library type that no file holds (oq.e_2): the Qiwo proxy's merged DeviceSdkFilterListener
// implements its inner b_2 and calls nothing on it.
package oq;

public class e_2 {
    public interface b_2 {
    }
}
