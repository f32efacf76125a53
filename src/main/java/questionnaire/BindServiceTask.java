/*
 * Adds a callback to the client's pending queue and, when no service is connected yet and a
 * context exists, asks that context to bind the service. If bindService returns false, the whole
 * pending queue is emptied, including tasks queued earlier. When a service is already set, the
 * callback is only added to the queue.
 */
package questionnaire;

public final class BindServiceTask implements Runnable {
    @Override
    public void run() {

        client.pendingTasks.add(callback);
        if (client.service ==null) {
            if (client.context !=null){
                if (!client.context.bindService(client.serviceIntent,client.serviceConnection,1)) {
                    // binding failed: drop all queued tasks
                    while (client.pendingTasks.size() > 0) {
                        client.pendingTasks.remove(client.pendingTasks.get(0));
                    }

                }
            }

        }

    }

    public final QuestionnaireApi client;
    public final Runnable callback;

    public BindServiceTask(QuestionnaireApi questionnaireApi, Runnable runnable) {
        this.client = questionnaireApi;
        this.callback = runnable;
    }
}
