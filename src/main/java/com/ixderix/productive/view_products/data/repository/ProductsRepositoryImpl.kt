/*
 * Reads, counts and deletes the signed-in user's products in Firestore, with every query filtered
 * by the current auth uid. Each public method first resolves the uid and returns an AUTH_ERROR
 * response when there is none. The live product list comes from two snapshot listeners, on
 * products and on purchases, that share their latest results and re-join them on every change.
 * Deletions collect all document changes into one write batch and commit it once. Failures come
 * back as Response.Error instead of being thrown.
 */
package com.ixderix.productive.view_products.data.repository

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.auto_actions.data.model.AutomaticAction
import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.presentation.snackbar.DataMessageException
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.purchases.data.model.PurchaseDetails
import com.ixderix.productive.view_products.data.model.ProductWithPurchase
import com.ixderix.productive.view_products.domain.repository.ProductsRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

class ProductsRepositoryImpl @Inject constructor(
    private val fireStore: FirebaseFirestore,
    private val auth: FirebaseAuth,
    private val storage: FirebaseStorage
) : ProductsRepository {

    /**
     * Emits a new joined list whenever either collection changes. Until the second listener
     * delivers, the other list is still empty. For example, if products arrive first, every
     * product is emitted with no purchase, then emitted again once purchases load.
     */
    override fun getDisplayedProducts(): Flow<Response<List<ProductWithPurchase>>> =
        callbackFlow {
            // Without a uid the flow sends one error and ends before any listener is registered.
            val uid = auth.uid ?: run {
                trySend(Response.Error(DataMessageException(message = DataMessage.AUTH_ERROR)))
                close()
                return@callbackFlow
            }

            val productsQuery = fireStore.collection("products").whereEqualTo("userId", uid)
            val purchasesQuery = fireStore.collection("purchases").whereEqualTo("userId", uid)

            // Both listeners write these and read each other's, so each emission uses the newest
            // snapshot of both collections.
            var currentProducts: List<CoreProduct> = emptyList()
            var currentPurchases: List<PurchaseDetails> = emptyList()

            val productsListener = productsQuery.addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // A listener error is sent as a value; the flow stays open and the cached
                    // lists keep their last contents.
                    trySend(Response.Error(e))
                    return@addSnapshotListener
                }
                // A null snapshot is treated as an empty result.
                currentProducts = snapshot?.toObjects(CoreProduct::class.java).orEmpty()
                updateAndEmit(currentProducts, currentPurchases)
            }

            val purchasesListener = purchasesQuery.addSnapshotListener { snapshot, e ->
                if (e != null) {
                    trySend(Response.Error(e))
                    return@addSnapshotListener
                }
                currentPurchases = snapshot?.toObjects(PurchaseDetails::class.java).orEmpty()
                updateAndEmit(currentProducts, currentPurchases)
            }

            // Suspends until the collector cancels, then detaches both listeners so they stop
            // firing.
            awaitClose {
                productsListener.remove()
                purchasesListener.remove()
            }
        }

    // Pairs each product with its most recent purchase, if any
    private fun ProducerScope<Response<List<ProductWithPurchase>>>.updateAndEmit(
        products: List<CoreProduct>,
        purchases: List<PurchaseDetails>
    ) {
        // For each product, takes the matching purchase with the greatest purchaseDate. For
        // example, purchases dated 1 and 3 for product A pair A with the one dated 3, while a
        // product with no purchases gets null. Each product scans the whole purchase list.
        val result = products.map { product ->
            val relatedPurchase = purchases
                .filter { it.productId == product.productId }
                .maxByOrNull { it.purchaseDate }
            ProductWithPurchase(product, relatedPurchase)
        }
        // trySend does not suspend, so it can be called from inside the listener callbacks.
        trySend(Response.Success(result))
    }

    override suspend fun getProductsAmount(): Response<Int> {
        val uid =
            auth.uid ?: return Response.Error(DataMessageException(message = DataMessage.AUTH_ERROR))
        return try {
            // The count is the size of the fetched result, so every matching document is
            // downloaded.
            val documents = fireStore
                .collection("products")
                .whereEqualTo("userId", uid)
                .get()
                .await()
                .documents
            Response.Success(documents.size)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    /**
     * Queries products, referencing actions and purchases, queues every change in one batch, and
     * commits it once. A failure before the commit therefore leaves Firestore unchanged.
     */
    override suspend fun removeProducts(list: List<CoreProduct>): Response<DataMessage> {
        val uid = auth.uid ?: return Response.Error(
            DataMessageException(message = DataMessage.AUTH_ERROR)
        )
        return try {
            val productIds = list.map { it.productId }
            val batch = fireStore.batch()

            // Products
            val productsSnapshot = fireStore
                .collection("products")
                .whereEqualTo("userId", uid)
                .whereIn("productId", productIds)
                .get()
                .await()
            productsSnapshot.documents.forEach { doc -> batch.delete(doc.reference) }

            // Actions
            val actionsSnapshot = fireStore
                .collection("actions")
                .whereEqualTo("userId", uid)
                .whereArrayContainsAny("productsIds", productIds)
                .get()
                .await()

            // Removes the deleted ids from each action that lists any of them. Productsids [a, b]
            // minus [a] is updated to [b], while minus [a, b] it is empty, so the action is
            // deleted.
            actionsSnapshot.documents.forEach { actionDoc ->
                val action = actionDoc.toObject(AutomaticAction::class.java)
                // An action that cannot be read gets an empty list and so is deleted.
                val currentActionIds = action?.productsIds?.toMutableList() ?: mutableListOf()
                currentActionIds.removeAll(productIds)

                if (currentActionIds.isEmpty()) {
                    batch.delete(actionDoc.reference)
                } else {
                    action?.let {
                        batch.update(actionDoc.reference, "productsIds", currentActionIds)
                    }
                }
            }

            // Purchases
            val purchasesSnapshot = fireStore
                .collection("purchases")
                .whereEqualTo("userId", uid)
                .whereIn("productId", productIds)
                .get()
                .await()
            purchasesSnapshot.documents.forEach { doc -> batch.delete(doc.reference) }

            // Commit Firestore changes
            batch.commit().await()

            // Delete images from FirebaseStorage
            list.forEach { product ->
                try {
                    // Runs only after the commit succeeds. Each image failure is swallowed, so one
                    // bad URL neither stops the others nor turns the result into an error.
                    storage.getReferenceFromUrl(product.imageUrl).delete().await()
                } catch (e: Exception) {
                    // Image deletion failures are ignored
                }
            }

            Response.Success(DataMessage.PRODUCTS_REMOVED)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    /**
     * Deletes product documents only. Purchases, actions and stored images that refer to these ids
     * are left untouched.
     */
    override suspend fun removeProductsByIds(list: List<String>): Response<DataMessage> {
        val uid = auth.uid ?: return Response.Error(
            DataMessageException(message = DataMessage.AUTH_ERROR)
        )
        return try {
            val batch = fireStore.batch()

            val productsSnapshot = fireStore
                .collection("products")
                .whereEqualTo("userId", uid)
                .whereIn("productId", list)
                .get()
                .await()
            productsSnapshot.documents.forEach { doc -> batch.delete(doc.reference) }

            batch.commit().await()

            Response.Success(DataMessage.PRODUCTS_REMOVED)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }
}
