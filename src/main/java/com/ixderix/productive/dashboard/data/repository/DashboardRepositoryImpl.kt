package com.ixderix.productive.dashboard.data.repository

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.auto_actions.data.model.AutomaticAction
import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.presentation.snackbar.DataMessageException
import com.ixderix.productive.core.util.DateUtils
import com.ixderix.productive.core.util.FirebaseTables
import com.ixderix.productive.core.util.ProductConstants
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.dashboard.data.model.AutoActionWithProducts
import com.ixderix.productive.dashboard.domain.repository.DashboardRepository
import com.ixderix.productive.dashboard.presentation.viewmodel.DashboardState
import com.ixderix.productive.purchases.data.model.PurchaseDetails
import com.ixderix.productive.purchases.domain.model.ProductWithPurchaseNotNull
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Keeps the dashboard live from the signed-in user's products, purchases and automatic actions.
 * Each snapshot emits a fully rebuilt state.
 */
class DashboardRepositoryImpl @Inject constructor(
    private val firestore: FirebaseFirestore,
    private val auth: FirebaseAuth
) : DashboardRepository {

    override suspend fun fetchDashboardState(): Flow<Response<DashboardState>> =
        callbackFlow {
            // Without a signed-in user the flow emits one auth error and completes instead of
            // waiting forever.
            val uid = auth.uid ?: run {
                trySend(Response.Error(DataMessageException(message = DataMessage.AUTH_ERROR)))
                close()
                return@callbackFlow
            }

            // These start empty, so any emission before all three listeners have fired shows zero
            // for the missing collections.
            var currentProducts: List<CoreProduct> = emptyList()
            var currentPurchases: List<PurchaseDetails> = emptyList()
            var currentActions: List<AutomaticAction> = emptyList()

            // The three listeners share these lists, so whichever fires emits the state rebuilt
            // from the latest of all three.
            fun updateAndEmit() {
                // trySend never suspends the listener callback. If the flow's buffer is full, this
                // update is dropped.
                trySend(
                    Response.Success(
                        buildState(currentProducts, currentPurchases, currentActions)
                    )
                )
            }

            // Each of the user's three collections is followed the same way; errors are sent but
            // the flow stays open, so a later successful snapshot still emits.
            fun <T> listen(table: String, type: Class<T>, store: (List<T>) -> Unit) =
                firestore.collection(table)
                    .whereEqualTo("userId", uid)
                    .addSnapshotListener { snapshot, e ->
                        if (e != null) {
                            trySend(Response.Error(e))
                            return@addSnapshotListener
                        }
                        // A null snapshot stores an empty list.
                        store(snapshot?.toObjects(type).orEmpty())
                        updateAndEmit()
                    }

            // Filters on the uid read at start, so a later change of user does not move these
            // listeners.
            val productsListener =
                listen(FirebaseTables.PRODUCT, CoreProduct::class.java) { currentProducts = it }
            val purchasesListener =
                listen(FirebaseTables.PURCHASES, PurchaseDetails::class.java) { currentPurchases = it }
            val actionsListener =
                listen(FirebaseTables.AUTO_ACTIONS, AutomaticAction::class.java) { currentActions = it }

            // Removing the listeners when the collector cancels stops Firestore from calling
            // trySend on a closed channel.
            awaitClose {
                productsListener.remove()
                purchasesListener.remove()
                actionsListener.remove()
            }
        }

    private fun buildState(
        products: List<CoreProduct>,
        purchases: List<PurchaseDetails>,
        actions: List<AutomaticAction>
    ): DashboardState {
        // For a duplicate productId, associateBy keeps the last product.
        val productsById = products.associateBy { it.productId }

        // The current purchase of a product is its latest one, as on the products screen; products
        // never bought have none.
        val currentPurchases = products.mapNotNull { product ->
            purchases
                .filter { it.productId == product.productId }
                .maxByOrNull { it.purchaseDate }
                ?.let { ProductWithPurchaseNotNull(product, it) }
        }

        // Expiring in fewer than ABOUT_TO_EXPIRE days, a date already passed included, unless the
        // purchase is already marked expired or has been emptied.
        val aboutToExpire = currentPurchases.filter { (_, purchase) ->
            purchase.expirationDate != null && !purchase.expired && !purchase.empty &&
                    DateUtils.getDaysUntilDate(purchase.expirationDate) < ProductConstants.ABOUT_TO_EXPIRE
        }

        // Every purchase made on the same day as the newest one.
        val lastPurchaseDate = purchases.maxOfOrNull { it.purchaseDate }
        // Purchases whose product no longer exists are dropped from lastPurchase, though they
        // still count in the totals below.
        val lastPurchase = purchases
            .filter { lastPurchaseDate != null && DateUtils.isTheSameDay(it.purchaseDate, lastPurchaseDate) }
            .mapNotNull { purchase ->
                productsById[purchase.productId]?.let { ProductWithPurchaseNotNull(it, purchase) }
            }

        // Usage-tracked products whose current purchase has ABOUT_TO_EMPTY or fewer usages left
        // before maxUsages; an emptied purchase has none left to use.
        val lowAmount = currentPurchases.filter { (product, purchase) ->
            val maxUsages = product.maxUsages
            // Example: maxUsages 10 and usageAmount 8 leave 2 usages, which counts when
            // ABOUT_TO_EMPTY is 2 or more.
            val usageAmount = purchase.usageAmount
            product.trackUsages && !purchase.empty && maxUsages != null && usageAmount != null &&
                    maxUsages - usageAmount <= ProductConstants.ABOUT_TO_EMPTY
        }

        // Ids of products that no longer exist are skipped.
        val autoActions = actions.map { action ->
            AutoActionWithProducts(
                automaticAction = action,
                products = action.productsIds.mapNotNull { productsById[it] }
            )
        }

        // The totals include every purchase: expired ones, emptied ones and those of deleted
        // products.
        return DashboardState(
            spentInTotal = purchases.sumOf { it.price },
            purchasesAmount = purchases.size,
            productAmount = products.size,
            aboutToExpire = aboutToExpire,
            lastPurchase = lastPurchase,
            lowAmount = lowAmount,
            autoActions = autoActions
        )
    }
}
