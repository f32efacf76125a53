package queue;

import com.polidea.rxandroidble3.internal.connection.d0_2;

import rx.TaskScheduler;

import java.util.concurrent.ExecutorService;

@app.watch.Generated
@app.watch.QualifierInfo
@app.watch.ScopeInfo
public final class ConnectionQueueFactory implements app.watch.InstanceFactory {

    public final provider.InstanceProvider<String> macAddress;

    public final provider.InstanceProvider<d0_2> connectionProvider;

    public final provider.InstanceProvider<ExecutorService> executorService;

    public final provider.InstanceProvider<TaskScheduler> scheduler;

    public ConnectionQueueFactory(
            final app.watch.InternalProvider macAddressProvider,
            final provider.InstanceProvider connectionProvider,
            final provider.InstanceProvider executorServiceProvider,
            final provider.InstanceProvider schedulerProvider) {
        this.macAddress = macAddressProvider;
        this.connectionProvider = connectionProvider;
        this.executorService = executorServiceProvider;
        this.scheduler = schedulerProvider;
    }

    @Override
    public Object get() {
        return new ConnectionQueue(
                macAddress.get(),
                connectionProvider.get(),
                executorService.get(),
                scheduler.get()
        );
    }
}
