/*
 * Holds the Firebase table names for products, actions, users and purchases.
 */
package com.ixderix.productive.core.util

object FirebaseTables {
    const val PRODUCT = "products"
    const val AUTO_ACTIONS = "actions"
    const val USERS = "users"
    const val PURCHASES = "purchases"

}
