/*
 * Holds the premium purchase state in one StateFlow that Play Billing callbacks write into. Owned
 * purchases reach handlePurchases two ways: from queryPurchases right after setup, and from
 * purchasesUpdatedListener after a launched flow. Both ways use the same filter and
 * acknowledgement. makePurchase depends on productDetails, which only the asynchronous product
 * query fills, so a purchase asked for before that query succeeds ends in the error state.
 */
package com.ixderix.productive.premium.data.repository

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.presentation.snackbar.DataMessageException
import com.ixderix.productive.premium.data.model.BillingState
import com.ixderix.productive.premium.domain.repository.BillingRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Play Billing for the one-time premium product. The connection starts as soon as the repository
 * is built; on success the price and the purchases already owned are queried. Any failure only
 * sets billingState.error, so the app stays unpaid.
 */
class BillingRepositoryImpl(
    private val activity: Activity
) : BillingRepository {

    /**
     * update applies each copy atomically, so price, purchase flag and error written from
     * different callbacks do not overwrite one another.
     */
    private val _billingState = MutableStateFlow(BillingState())
    override val billingState: StateFlow<BillingState> = _billingState.asStateFlow()

    // Filled by the product query; a purchase cannot be launched without it.
    private var productDetails: ProductDetails? = null

    /**
     * Any code other than OK sets the error, and that includes the user cancelling the flow. An OK
     * result with a null list sets it too.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases)
        } else {
            setError()
        }
    }

    /**
     * Properties and init run in declaration order, so the listener must stay above this builder
     * and this client above init. Pending one-time purchases are allowed, which is why
     * handlePurchases filters on PURCHASED.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(activity)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build()
        )
        .build()

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Both queries start only after a successful setup; their callbacks may finish in
                // either order, each writing its own part of the state.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryProductDetails()
                    queryPurchases()
                } else {
                    setError()
                }
            }

            override fun onBillingServiceDisconnected() {
                setError()
            }
        })
    }

    override suspend fun makePurchase() {
        // Without details, for example when the query has not finished or found no premium
        // product, only the error is set and nothing is launched.
        val details = productDetails ?: run {
            setError()
            return
        }
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .build()
                )
            )
            .build()
        // The result of the purchase itself arrives in purchasesUpdatedListener.
        val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) setError()
    }

    private fun queryProductDetails() {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PREMIUM_PRODUCT_ID)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            )
            .build()
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // An empty list, or one without the premium id, leaves productDetails null, so
                // localPrice becomes null and makePurchase later fails.
                productDetails = productDetailsList.firstOrNull { it.productId == PREMIUM_PRODUCT_ID }
                _billingState.update {
                    it.copy(localPrice = productDetails?.oneTimePurchaseOfferDetails?.formattedPrice)
                }
            } else {
                setError()
            }
        }
    }

    private fun queryPurchases() {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                handlePurchases(purchases)
            } else {
                setError()
            }
        }
    }

    // Only completed purchases of the premium product count; pending ones are left until Play
    // reports them purchased. Unacknowledged ones are acknowledged, or Play refunds them.
    private fun handlePurchases(purchases: List<Purchase>) {
        // Example: one PENDING premium purchase and one PURCHASED purchase of another product give
        // an empty list, so nothing is acknowledged and hasPurchased is unchanged.
        val premiumPurchases = purchases.filter {
            it.products.contains(PREMIUM_PRODUCT_ID) &&
                    it.purchaseState == Purchase.PurchaseState.PURCHASED
        }
        premiumPurchases.filter { !it.isAcknowledged }.forEach { purchase ->
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            // Acknowledgement is asynchronous and hasPurchased does not wait for it; a failed
            // acknowledgement sets the error but leaves hasPurchased true.
            billingClient.acknowledgePurchase(params) { billingResult ->
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) setError()
            }
        }
        // hasPurchased is only ever set to true here; an empty result never clears an earlier
        // true.
        if (premiumPurchases.isNotEmpty()) {
            _billingState.update { it.copy(hasPurchased = true) }
        }
    }

    /**
     * Every failure path lands here with the same message, so the state does not tell which step
     * failed, and nothing shown clears the error again.
     */
    private fun setError() {
        _billingState.update {
            it.copy(error = DataMessageException(message = DataMessage.BILLING_ERROR))
        }
    }

    companion object {
        /**
         * The product is queried by this id and purchases are filtered on it, so one value keeps
         * both steps in step.
         */
        private const val PREMIUM_PRODUCT_ID = "premium"
    }
}
