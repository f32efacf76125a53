package command;

/**
 * The watch command queue: a reply ends the wait for the command sent, and a record that keeps
 * coming keeps the wait alive for the given number of seconds.
 */
public final class CommandQueue {
    private static CommandQueue instance;
    public boolean waiting;
    public long deadline;

    public static synchronized CommandQueue get() {
        if (instance == null) {
            instance = new CommandQueue();
        }
        return instance;
    }

    public synchronized void onResponse() {
        waiting = false;
    }

    public synchronized void keepAlive(int seconds) {
        waiting = true;
        deadline = System.currentTimeMillis() + seconds * 1000L;
    }
}
