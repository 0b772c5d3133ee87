/*
 * Backs the product details screen with Firestore: a live stream that combines one product
 * document with the signed-in user's purchases of it, plus one-shot writes that change a
 * purchase's usage count, mark a purchase empty or set a product's usage cap. Two snapshot
 * listeners share the latest product and ProductState, and whichever fires recomputes the averages
 * and emits the merged state. The first emissions may therefore lack either part. The writes await
 * their Firestore tasks and turn any exception into Response.Error, and changeUsage calls
 * emptyPurchase once the cap is reached.
 */
package com.ixderix.productive.product_details.data.repository

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.presentation.snackbar.DataMessageException
import com.ixderix.productive.core.util.DateUtils
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.product_details.domain.repository.ProductDetailsRepository
import com.ixderix.productive.product_details.presentation.viewmodel.ProductState
import com.ixderix.productive.purchases.data.model.PurchaseDetails
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

class ProductDetailsRepositoryImpl @Inject constructor(
    private val firestore: FirebaseFirestore,
    private val auth: FirebaseAuth
) : ProductDetailsRepository {

    /**
     * Nothing is read until the flow is collected, and each collector attaches its own pair of
     * listeners.
     */
    override suspend fun fetchProductInfo(productId: String): Flow<Response<ProductState>> =
        callbackFlow {
            // Both listener callbacks write this state; productState holds the purchases and
            // averages, and the product is merged in only when a value is emitted.
            var coreProduct: CoreProduct? = null
            var productState = ProductState()

            // If the product snapshot arrives before the purchases, this emits an empty purchase
            // list with whatever averages ProductState() holds by default.
            fun updateAndEmit() {
                trySend(
                    Response.Success(
                        productState.copy(
                            product = coreProduct
                        )
                    )
                )
            }

            // The averages are worked out from the purchases with the loaded product, since the
            // lifetime depends on its quantityAmount; both listeners call this.
            fun updateAverages(purchaseDetails: List<PurchaseDetails>) {
                // An empty list leaves the previous averages in place, so removing the last
                // purchase keeps the old values.
                if (purchaseDetails.isNotEmpty()) {
                    // The mean covers emptied purchases only, and a null usage counts as 0:
                    // emptied purchases with 4 and 6 uses give (4 + 6) / 2 = 5.0; if none are
                    // emptied the value is null.
                    val averageUsage = if (purchaseDetails.count { details -> details.empty } > 0) {
                        purchaseDetails.sumOf { details ->
                            if (details.empty) details.usageAmount ?: 0
                            else 0
                        }.toDouble() / purchaseDetails.count { details -> details.empty }
                    } else {
                        null
                    }

                    // Unlike the other two averages, the price average divides by every purchase,
                    // emptied or not.
                    val averagePrice =
                        purchaseDetails.sumOf { details -> details.price }.toDouble() / purchaseDetails.size

                    val averageLifetime =
                        if (purchaseDetails.count { details -> details.empty } > 0) {
                            // Emptied purchases without a dateEmptied add 0 to the sum but still
                            // count in the divisor.
                            purchaseDetails.sumOf { details ->
                                if (details.empty && details.dateEmptied != null) {
                                    val lifetime = DateUtils.getDaysBetweenDates(
                                        details.purchaseDate,
                                        details.dateEmptied
                                    )
                                    // Scales the lifetime by how many product units the purchase
                                    // held: quantity 3 with quantityAmount 1 over 10 days adds 30;
                                    // before the product loads, the divisor is the purchase's own
                                    // quantity, giving a factor of 1.
                                    val timesBought =
                                        details.quantity / (coreProduct?.quantityAmount
                                            ?: details.quantity)
                                    timesBought * lifetime
                                } else {
                                    0
                                }
                            } / purchaseDetails.count { details -> details.empty }
                        } else {
                            null
                        }

                    productState =
                        productState.copy(
                            averageUsages = averageUsage,
                            averagePrice = averagePrice,
                            averageDays = averageLifetime
                        )
                }
            }

            // Without a signed-in user the flow emits one AUTH_ERROR and completes before any
            // listener is attached.
            val userId = auth.uid
            if (userId == null) {
                trySend(
                    Response.Error(
                        DataMessageException(
                            message = DataMessage.AUTH_ERROR
                        )
                    )
                )
                close()
                return@callbackFlow
            }

            val productRegistration = firestore.collection("products")
                .document(productId)
                .addSnapshotListener { value, error ->
                    if (error != null) {
                        // A listener error is emitted but does not close the flow, so later
                        // snapshots can still arrive.
                        trySend(Response.Error(error))
                        return@addSnapshotListener
                    }
                    // A missing document yields null, which emits a null product and makes the
                    // lifetime factor fall back to 1.
                    coreProduct = value?.toObject(CoreProduct::class.java)
                    updateAverages(productState.purchases)
                    updateAndEmit()
                }

            // Matches only the signed-in user's purchases of this product, and each snapshot
            // replaces the whole list.
            val purchasesRegistration = firestore.collection("purchases")
                .whereEqualTo("userId", userId)
                .whereEqualTo("productId", productId)
                .addSnapshotListener { snapshot, error ->
                    if (error != null) {
                        trySend(Response.Error(error))
                        return@addSnapshotListener
                    }

                    val purchaseDetails =
                        snapshot?.toObjects(PurchaseDetails::class.java) ?: emptyList()

                    productState = productState.copy(
                        purchases = purchaseDetails
                    )

                    updateAverages(purchaseDetails)
                    updateAndEmit()
                }

            // Runs when the collector cancels or the flow closes, and detaches both listeners.
            awaitClose {
                productRegistration.remove()
                purchasesRegistration.remove()
            }
        }

    /**
     * Any exception from the lookup or the write is returned as Response.Error rather than thrown.
     */
    override suspend fun emptyPurchase(
        purchaseDetails: PurchaseDetails
    ): Response<DataMessage> {
        try {
            val purchase = firestore.collection("purchases")
                .document(purchaseDetails.purchaseId)

            // One write, so the purchase is never stored empty without its dateEmptied.
            purchase.update(
                mapOf(
                    "empty" to true,
                    "dateEmptied" to System.currentTimeMillis()
                )
            ).await()

            return Response.Success(DataMessage.PRODUCT_EMPTIED)
        } catch (e: Exception) {
            return Response.Error(e)
        }
    }

    override suspend fun changeUsage(
        purchaseDetails: PurchaseDetails,
        amount: Int,
        maxUsages: Int?
    ): Response<DataMessage?> {
        return try {
            val doc = firestore.collection("purchases")
                .document(purchaseDetails.purchaseId)
            // A null stored usage stays null, so null is written and the cap check is skipped;
            // otherwise the amount is added, for example 3 + 1 = 4.
            val newUsageAmount = purchaseDetails.usageAmount?.let { it + amount }
            // The new count is written first, so it stays stored even if emptying the purchase
            // later fails.
            doc.update("usageAmount", newUsageAmount).await()
            if (newUsageAmount != null && maxUsages != null) {
                // Reaching or passing the cap empties the purchase: 4 uses with maxUsages 4 return
                // emptyPurchase's PRODUCT_EMPTIED response, and its own failures come back as
                // Response.Error without reaching this catch.
                if (newUsageAmount >= maxUsages) emptyPurchase(purchaseDetails)
                else Response.Success(null)
            } else {
                Response.Success(null)
            }
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    override suspend fun setMaxUsages(
        productId: String,
        amount: Int?
    ): Response<String> {
        return try {
            val doc = firestore.collection("products")
                .document(productId)
            // Writes the cap to the product document, null included, so a product without a cap
            // stores null rather than losing the field.
            doc.update("maxUsages", amount).await()
            Response.Success("")
        } catch (e: Exception) {
            Response.Error(e)
        }
    }
}
