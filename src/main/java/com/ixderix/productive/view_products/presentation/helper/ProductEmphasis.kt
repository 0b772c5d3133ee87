/*
 * Enum with no fields that names three product emphasis modes: general, expiration and usages.
 */
package com.ixderix.productive.view_products.presentation.helper

enum class ProductEmphasis {
    GENERAL, EXPIRATION, USAGES
}
