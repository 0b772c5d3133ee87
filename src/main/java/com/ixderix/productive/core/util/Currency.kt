/*
 * Pairs a currency symbol and name; toString prints "$ (Dollar)".
 */
package com.ixderix.productive.core.util

data class Currency(val symbol: String, val name: String) {
    override fun toString(): String {
        return "$symbol ($name)"
    }
}
