/*
 * Saves a batch of products with their pictures, in list order. Each bitmap is processed and
 * uploaded to get a URL. The product is then stored with that URL and given the returned ID.
 */
package com.ixderix.productive.add_product.application.usecase

import android.graphics.Bitmap
import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.add_product.domain.repository.AddProductRepository
import com.ixderix.productive.add_product.domain.usecase.AddMultipleProductsUseCase
import com.ixderix.productive.add_product.domain.usecase.ProcessImageUseCase
import com.ixderix.productive.core.util.Response
import javax.inject.Inject

internal class AddMultipleProductsUseCaseImpl @Inject constructor(
    private val repo: AddProductRepository,
    private val processImageUseCase: ProcessImageUseCase,
) : AddMultipleProductsUseCase {
    override suspend operator fun invoke(list: List<Pair<CoreProduct, Bitmap>>): Response<List<CoreProduct>> {
        val list = list.map {
            val processedImage = processImageUseCase.processImage(it.second)
            val addImageResponse = repo.addImage(processedImage)
            if(addImageResponse is Response.Error){
                // This return leaves invoke, not just the map lambda, so the first failure ends
                // the batch. Nothing here undoes products saved earlier in the loop.
                return addImageResponse
            }
            val imageUrl = (addImageResponse as Response.Success<String>).data
            val product = it.first.copy(imageUrl = imageUrl)
            val response = repo.addCoreProduct(product)
            if(response is Response.Error){
                return response
            }
            val id = (response as Response.Success<String>).data
            // The lambda's last expression is its result, so the returned list keeps the input
            // order.
            product.copy(productId = id)
        }
        println("Inserted products: $list")
        return Response.Success(list)
    }

}
