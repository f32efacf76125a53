package app.progress

/** One step of a transfer as its observers see it: the progress in percent, and the result once it has one. */
class ProgressResult<T>(val progress: Int, val result: T?)
