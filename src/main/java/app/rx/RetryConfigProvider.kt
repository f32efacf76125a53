/*
 * Lets a type supply the RetryConfig used to retry its work.
 */
package app.rx

interface RetryConfigProvider {
    fun retryConfig(): RetryConfig
}
