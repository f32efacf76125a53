/*
 * Tracks startup jobs by key and publishes readiness through readyState, which starts false.
 * addMainJob records a required job's key in blockingTasks and then launches the job on a new
 * main-thread scope. markReadyIfIdle sets readyState to true only when both mainTasks and
 * blockingTasks are empty. The copy-on-write sets allow keys to be added and read from different
 * threads.
 */
package com.transsion.common.global;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

public final class InitTasks {

    @NotNull
    public static final InitTasks INSTANCE = new InitTasks();

    @NotNull
    public static final CopyOnWriteArraySet<String> mainTasks = new CopyOnWriteArraySet<>();

    @NotNull
    public static final CopyOnWriteArraySet<String> blockingTasks = new CopyOnWriteArraySet<>();

    @NotNull
    public static final kotlinx.coroutines.CoroutineScope scope =
        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    @NotNull
    public static final MutableStateFlow<Boolean> readyState =
        StateFlowKt.MutableStateFlow(false);

    @NotNull
    public final void addMainJob(@NotNull String key, boolean required, @NotNull Runnable task) {
        // The key is stored before the launch, so it is tracked before the job can run. Two
        // required jobs with the same key share one set entry.
        if (required) {
            blockingTasks.add(key);
        }
        // MainScope dispatches on the main thread, so it is a different scope from the IO scope
        // field.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> InitTasksAddMainJob1Kt.runMainTask(task, key, (Continuation) continuation));
    }

    // Flags readiness once no tracked task is left.
    public static final Unit markReadyIfIdle() {
        // Setting TRUE on a StateFlow that already holds TRUE emits nothing new to its collectors.
        if (mainTasks.isEmpty() && blockingTasks.isEmpty()) {
            readyState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
