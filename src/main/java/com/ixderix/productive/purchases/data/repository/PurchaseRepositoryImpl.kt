/*
 * Reads and updates the signed-in user's product and purchase documents in Firestore, turning each
 * outcome into a Response. Every method first takes the current uid and, if there is none, returns
 * an AUTH_ERROR without touching Firestore. Queries and writes are always filtered or stamped with
 * that uid. The three update methods share one pattern: find the user's purchases whose purchaseId
 * is in the list, queue a field change per match in one batch, then commit it once.
 */
package com.ixderix.productive.purchases.data.repository

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.presentation.snackbar.DataMessageException
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.purchases.data.model.PurchaseDetails
import com.ixderix.productive.purchases.domain.repository.PurchaseRepository
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class PurchaseRepositoryImpl @Inject constructor(
    private val firestore: FirebaseFirestore,
    private val auth: FirebaseAuth,
) : PurchaseRepository {

    override suspend fun getProductsByIds(productIds: List<String>): Response<List<CoreProduct>> {
        // A null uid means nobody is signed in, so no query is built.
        val uid = auth.uid ?: return Response.Error(DataMessageException(message = DataMessage.AUTH_ERROR))
        return try {
            // Both filters must match, so ids owned by another user are left out rather than
            // reported as errors.
            val results = firestore.collection("products")
                .whereEqualTo("userId", uid)
                .whereIn("productId", productIds)
                .get()
                .await()

            Response.Success(
                results.toObjects(CoreProduct::class.java)
            )
        } catch (e: Exception) {
            // Failures from Firestore or from building the query, such as an empty id list for
            // whereIn, come back as Response.Error instead of being thrown.
            Response.Error(e)
        }
    }

    override suspend fun insertNewPurchases(purchases: List<PurchaseDetails>): Response<Unit> {
        val uid = auth.uid ?: return Response.Error(DataMessageException(message = DataMessage.AUTH_ERROR))
        return try {
            // Purchases are written one at a time, so a failure partway through keeps the ones
            // already written.
            purchases.forEach { purchase ->
                val purchaseRef = firestore.collection("purchases")
                    .document()

                // document() has already assigned the random id locally, and the copy replaces any
                // userId the caller set.
                purchaseRef.set(purchase.copy(userId = uid))
                    .await()

                // Store the generated document id on the purchase itself
                purchaseRef.update("purchaseId", purchaseRef.id)
                    .await()
            }

            Response.Success(Unit)

        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    override suspend fun addUsages(list: List<PurchaseDetails>): Response<DataMessage> {
        val uid = auth.uid ?: return Response.Error(DataMessageException(message = DataMessage.AUTH_ERROR))
        return try {
            val batch = firestore.batch()
            val query = firestore.collection("purchases")
                .whereEqualTo("userId", uid)

            // Each matching document comes back once, so an id listed twice still yields one
            // update.
            val results = query.whereIn("purchaseId", list.map { it.purchaseId })
                .get()
                .await()
                .documents

            // A stored usageAmount of 3 is read as a Long, becomes 4 and is written back as an
            // Int.
            results.forEach { doc ->
                val newUsage = doc.getLong("usageAmount")?.plus(1)?.toInt()

                batch.update(doc.reference, "usageAmount", newUsage)
            }

            // The batch applies all queued updates together or none of them.
            batch.commit().await()
            Response.Success(DataMessage.ADDED_USAGES)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    override suspend fun setExpiredPurchases(list: List<PurchaseDetails>): Response<DataMessage> {
        val uid = auth.uid ?: return Response.Error(DataMessageException(message = DataMessage.AUTH_ERROR))
        return try {
            val batch = firestore.batch()
            val query = firestore.collection("purchases")
                .whereEqualTo("userId", uid)

            val results = query.whereIn("purchaseId", list.map { it.purchaseId })
                .get()
                .await()
                .documents

            results.forEach { doc ->
                batch.update(doc.reference, "expired", true)
            }

            batch.commit().await()
            Response.Success(DataMessage.PURCHASES_EXPIRED)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    override suspend fun emptyProducts(list: List<PurchaseDetails>): Response<DataMessage> {
        val uid = auth.uid ?: return Response.Error(DataMessageException(message = DataMessage.AUTH_ERROR))
        return try {
            val batch = firestore.batch()
            val query = firestore.collection("purchases")
                .whereEqualTo("userId", uid)

            val results = query.whereIn("purchaseId", list.map { it.purchaseId })
                .get()
                .await()
                .documents

            results.forEach { doc ->
                batch.update(doc.reference, "empty", true)
                // Both changes go to the same document in the same batch; the timestamp is the
                // device clock in epoch milliseconds.
                batch.update(doc.reference, "dateEmptied", System.currentTimeMillis())
            }

            batch.commit().await()
            Response.Success(DataMessage.PRODUCTS_EMPTIED)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }
}
