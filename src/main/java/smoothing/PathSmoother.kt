package smoothing

/**
 * The smoothing state of one track segment in LocationFilter: a new one is made when a segment
 * starts. The filter's window does the smoothing itself and calls nothing on it.
 */
class PathSmoother
