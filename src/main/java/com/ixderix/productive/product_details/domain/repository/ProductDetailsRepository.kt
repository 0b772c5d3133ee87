/*
 * Defines the data-access contract that the product-details use cases delegate to: one read that
 * returns a Flow and three one-shot suspend writes. Each operation wraps its result in Response.
 */
package com.ixderix.productive.product_details.domain.repository

import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.product_details.presentation.viewmodel.ProductState
import com.ixderix.productive.purchases.data.model.PurchaseDetails
import kotlinx.coroutines.flow.Flow

interface ProductDetailsRepository {

    suspend fun fetchProductInfo(
        productId: String
    ): Flow<Response<ProductState>>

    suspend fun setMaxUsages(
        productId: String,
        amount: Int?
    ): Response<String>

    suspend fun emptyPurchase(
        purchaseDetails: PurchaseDetails
    ): Response<DataMessage>

    /**
     * Takes both the change amount and the current maxUsages, and a successful Response may carry
     * a null DataMessage.
     */
    suspend fun changeUsage(
        purchaseDetails: PurchaseDetails,
        amount: Int,
        maxUsages: Int?
    ): Response<DataMessage?>
}
