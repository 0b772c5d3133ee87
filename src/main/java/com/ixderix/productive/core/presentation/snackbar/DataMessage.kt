/*
 * Lists the snackbar messages the app can show, each paired with the string resource displayed for
 * it; the constant's name also serves as the message of a DataMessageException.
 */
package com.ixderix.productive.core.presentation.snackbar

import androidx.annotation.StringRes
import com.ixderix.productive.R

/**
 * The messages the app shows in its snackbar, each with the string resource MainActivity reads.
 */
enum class DataMessage(@StringRes val resId: Int) {
    ADDED_SUCCESS(R.string.added_successfully),
    ADDED_USAGES(R.string.added_usages),
    AUTH_ERROR(R.string.auth_error),
    BILLING_ERROR(R.string.billing_error),
    /**
     * SnackbarEvent falls back to this for any exception that carries no DataMessage, and appends
     * that exception's own message.
     */
    ERROR(R.string.general_error),
    ERROR_NOT_SIGNED_IN(R.string.not_signed_in),
    ERROR_UNKNOWN(R.string.unknown_error_has_occured),
    LOG_OUT_SUCCESS(R.string.log_out_success),
    NONE_RELEVANT(R.string.none_relevant),
    NOT_USED_YET(R.string.wasn_t_used_yet),
    PRODUCTS_EMPTIED(R.string.all_products_emptied),
    PRODUCTS_REMOVED(R.string.deleted_products),
    PRODUCT_EMPTIED(R.string.product_has_been_emptied),
    PURCHASES_ADDED(R.string.purchases_added),
    PURCHASES_EXPIRED(R.string.set_expired),
    SIGN_SUCCESS(R.string.sign_in_success)
}
