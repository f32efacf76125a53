package queue;

import rx.TaskScheduler;

@app.watch.Generated
@app.watch.QualifierInfo
@app.watch.ScopeInfo
public final class ConnectionSchedulerFactory implements app.watch.InstanceFactory {

    public final provider.InstanceProvider<TaskScheduler> connectionProvider;

    public ConnectionSchedulerFactory(provider.InstanceProvider<TaskScheduler> connectionProvider) {
        this.connectionProvider = connectionProvider;
    }

    @Override
    public Object get() {
        return new ResultLogger(connectionProvider.get());
    }
}
