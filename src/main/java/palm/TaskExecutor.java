package palm;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The sign-in client's background thread for its login, init and request tasks. */
public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }
}
