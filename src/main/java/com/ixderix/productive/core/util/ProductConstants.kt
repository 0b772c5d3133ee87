/*
 * Holds product thresholds; getExpiredString compares ABOUT_TO_EXPIRE against days until expiry.
 */
package com.ixderix.productive.core.util

object ProductConstants {

    const val ABOUT_TO_EXPIRE = 30
    const val ABOUT_TO_EMPTY = 3

}
