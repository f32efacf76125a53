package task

/** A step run when a queue is ready for it. */
abstract class BackgroundTask {
    abstract fun execute()
}
