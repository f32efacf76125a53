package app.range

/**
 * 闭区间
 */
interface ClosedRange<T : Comparable<T>> {

}
