/*
 * Enumerates two network failure kinds: a general network error and a connection timeout.
 */
package top.quanotra.mkbaselib.network.result

enum class ErrorType {
    NETWORK_ERROR,//网络错误
    CONNECT_TIME_OUT//连接超时
}
