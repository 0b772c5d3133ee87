/*
 * Result wrapper: Success carries data, Error carries the caught exception.
 */
package com.ixderix.productive.core.util

sealed class Response<out T> {
    data class Success<out T>(val data: T) : Response<T>()
    data class Error(val exception: Exception) : Response<Nothing>()
}
