// Stands in for the shrunk name of kotlinx.coroutines.Dispatchers: a = Default, b = IO.
package kotlinx.coroutines;

public final class w0_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private w0_2() {
    }
}
