/*
 * Stores products in the Firestore "products" collection and product images in Firebase Storage,
 * and reports each outcome as a Response instead of throwing. addCoreProduct needs a signed-in
 * user and writes one document that carries that user's id and its own generated id.
 * addMultipleProducts calls addCoreProduct once per product, in list order. addImage uploads a PNG
 * under a random name and returns its download URL.
 */
package com.ixderix.productive.add_product.data.repository

import android.graphics.Bitmap

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.add_product.domain.repository.AddProductRepository
import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.presentation.snackbar.DataMessageException
import com.ixderix.productive.core.util.Response

import java.io.ByteArrayOutputStream
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.tasks.await

class AddProductRepositoryImpl @Inject constructor(
    private val firestore: FirebaseFirestore,
    private val storage: FirebaseStorage,
    private val auth: FirebaseAuth,
) : AddProductRepository {
    override suspend fun addCoreProduct(coreProduct: CoreProduct): Response<String> {
        // Without a signed-in user nothing is written, and an auth error is returned at once.
        val userId = auth.uid ?: return Response.Error(
            DataMessageException(
                message = DataMessage.AUTH_ERROR
            )
        )

        return try {
            // The new document's id is taken before the one write, so the product is stored
            // with its owner and id, or not at all.
            val reference = firestore.collection("products")
                .document()
            // document() creates the id locally, so it is known before any network call is made.
            val id: String = reference.id

            // Store the owner and the generated document id inside the document itself
            reference
                .set(
                    coreProduct.copy(
                        userId = userId,
                        productId = id
                    )
                )
                .await()

            // The id returned here is the same one stored in the document as productId.
            Response.Success(reference.id)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    override suspend fun addImage(bitmap: Bitmap): Response<String> {
        return try {
            val storageRef = storage.reference
            // A random UUID name keeps two uploads from overwriting each other.
            val imageRef = storageRef.child("images/${UUID.randomUUID()}.png")

            val baos = ByteArrayOutputStream()
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val data = baos.toByteArray()

            imageRef.putBytes(data).await()

            // The download URL can only be fetched after putBytes has finished, which is why that
            // call is awaited first.
            val downloadUrl = imageRef.downloadUrl.await()

            Response.Success(downloadUrl.toString())
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    override suspend fun addMultipleProducts(products: List<CoreProduct>): Response<List<String>> {
        return try {
            val response = mutableListOf<String>()

            // Products are written one at a time, and each write is awaited before the next one
            // starts.
            products.forEach { product ->
                val id = addCoreProduct(product)

                // A failed product is skipped instead of stopping the loop, so the result can hold
                // fewer ids than there were products. For example, three products with the second
                // one failing give two ids.
                if (id is Response.Success) {
                    id.data?.let { idRes ->
                        response.add(idRes)
                    }
                }
            }

            // Success is returned even when some or all products failed, so an empty list can mean
            // that nothing was stored.
            Response.Success(response)
        } catch (e: Exception) {
            Response.Error(
                DataMessageException(
                    message = DataMessage.ERROR
                )
            )
        }
    }
}
