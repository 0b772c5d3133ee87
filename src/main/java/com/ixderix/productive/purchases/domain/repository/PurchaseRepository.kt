/*
 * Contract for saving purchases and looking up products by id. Every call suspends and wraps its
 * outcome in Response. The three calls that update a list of purchases return a DataMessage from
 * the snackbar package.
 */
package com.ixderix.productive.purchases.domain.repository

import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.purchases.data.model.PurchaseDetails

interface PurchaseRepository {

    suspend fun insertNewPurchases(
        purchases: List<PurchaseDetails>
    ): Response<Unit>

    suspend fun getProductsByIds(
        productIds: List<String>
    ): Response<List<CoreProduct>>

    suspend fun addUsages(
        list: List<PurchaseDetails>
    ): Response<DataMessage>

    suspend fun emptyProducts(
        list: List<PurchaseDetails>
    ): Response<DataMessage>

    suspend fun setExpiredPurchases(
        list: List<PurchaseDetails>
    ): Response<DataMessage>
}
