/*
 * Builds user-facing text for product lists and expiry labels. Both list converters pass each item
 * through productBasicInfo and append a newline after each line, so an empty list gives an empty
 * string. getExpiredString relies on DateUtils for day tests, day counts and date formatting.
 */
package com.ixderix.productive.core.util

import android.content.Context
import com.ixderix.productive.R
import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.purchases.data.model.PurchaseDetails
import com.ixderix.productive.purchases.domain.model.ProductWithPurchaseNotNull
import com.ixderix.productive.view_products.data.model.ProductWithPurchase

object TextUtils {

    private fun productBasicInfo(
        product: CoreProduct,
        purchase: PurchaseDetails?,
        context: Context,
        currency: String
    ): String {
        // With a purchase, the line holds the name, the purchased-on label, the formatted date,
        // and the price followed by the currency string. Without a purchase, only the name follows
        // the dash.
        return if (purchase != null) {
            "- ${product.name}, ${
                context.getString(
                    R.string.purchased_on
                )
            } ${
                DateUtils.longToDateFormat(
                    purchase.purchaseDate
                )
            }  (${purchase.price} $currency)"
        } else {
            "- ${product.name}"
        }
    }

    fun convertProductsToStringNullable(
        productWithPurchases: List<ProductWithPurchase>,
        context: Context,
        currency: String
    ): String {
        var productsString = ""
        for (pwp in productWithPurchases) {
            productsString += "${productBasicInfo(
                pwp.coreProduct,
                pwp.latestPurchaseDetails,
                context,
                currency
            )}\n"
        }
        return productsString
    }


    /**
     * Uses the same line format as convertProductsToStringNullable, taking each purchase from
     * pwpnn.purchase.
     */
    fun convertProductsToString(
        productWithPurchaseNotNulls: List<ProductWithPurchaseNotNull>,
        context: Context,
        currency: String
    ): String {

        var productsString = ""
        for (pwpnn in productWithPurchaseNotNulls) {
            productsString +=
                "${productBasicInfo(pwpnn.coreProduct, pwpnn.purchase, context, currency)}\n"
        }
        return productsString
    }


    fun getExpiredString(timeInMil: Long, context: Context): String {
        val currentTime = System.currentTimeMillis()
        // The checks run in order and the first match wins. So a time earlier today reads as
        // expired rather than today, and "today" and "tomorrow" are tested in UTC days. E.g. a
        // time about 10.5 days away fails the first three checks and is below 30, so it reads as
        // expiring in 11 days, because getDaysBetweenDates adds one.
        return when {
            (currentTime > timeInMil) -> context.getString(R.string.expired)
            (DateUtils.isTheSameDay(timeInMil, currentTime)) -> context.getString(R.string.expires_today)
            (DateUtils.isDayAfter(currentTime, timeInMil)) -> context.getString(R.string.expires_tomorrow)
            (DateUtils.getDaysUntilDate(timeInMil) < ProductConstants.ABOUT_TO_EXPIRE) -> context.getString(
                R.string.expires_in_days,
                DateUtils.getDaysUntilDate(timeInMil).toString()
            )

            else -> context.getString(R.string.expires_in, DateUtils.longToDateFormat(timeInMil))
        }
    }

}
