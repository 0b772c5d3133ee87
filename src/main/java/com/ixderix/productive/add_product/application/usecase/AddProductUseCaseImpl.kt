/*
 * Stores one product with its picture. The bitmap is uploaded as is, with no background removal,
 * and the resulting URL is written into the product before it is saved.
 */
package com.ixderix.productive.add_product.application.usecase

import android.graphics.Bitmap
import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.add_product.domain.repository.AddProductRepository
import com.ixderix.productive.add_product.domain.usecase.AddProductUseCase
import com.ixderix.productive.core.util.Response
import javax.inject.Inject

internal class AddProductUseCaseImpl @Inject constructor(
    private val addProductRepository: AddProductRepository,
) : AddProductUseCase {

    override suspend operator fun invoke(image: Bitmap, coreProduct: CoreProduct): Response<String> {
        // add image first, then the product with the image URL
        val addImageResponse = addProductRepository.addImage(image)
        if(addImageResponse is Response.Error){
            return addImageResponse
        }
        // The cast assumes any response that is not an Error is a Success carrying the URL as a
        // String.
        val imageUrl = (addImageResponse as Response.Success<String>).data
        val coreProduct = coreProduct.copy(imageUrl = imageUrl)
        val response = addProductRepository.addCoreProduct(coreProduct)
        if(response is Response.Error){
            return response
        }
        // On success, only the new product's ID is returned, not the updated product.
        val id = (response as Response.Success<String>).data
        return Response.Success(id)
    }

}
