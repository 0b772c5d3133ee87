/*
 * Builds three fixed sample products from the names the caller passes and adds them through the
 * add-product repository in one batch call. The repository's response is returned as is. Only the
 * names vary; amounts, quantity types, prices and images are constant.
 */
package com.ixderix.productive.intro.application.usecase

import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.add_product.domain.repository.AddProductRepository
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.image_processing.domain.model.QuantityType
import com.ixderix.productive.intro.domain.usecase.AddDemoProductsUseCase
import javax.inject.Inject

class AddDemoProductsUseCaseImpl @Inject constructor (
    private val repo: AddProductRepository
) : AddDemoProductsUseCase {

    override suspend fun invoke(appleName: String, beautyName: String, medicineName: String): Response<List<String>> {

        // Each amount is read in the unit of its quantity type, so 1 here is a Weight (Kg/g), 250
        // below is Liquid (L/ml) and 50 is a count of pieces.
        val productOne = CoreProduct(
            name = appleName,
            quantityAmount = 1,
            quantityType = QuantityType.Weight,
            basePrice = 15.0,
            imageUrl = "https://firebasestorage.googleapis.com/v0/b/demo-bucket.example/o/demo%2Fapple.png?alt=media"
        )

        val productTwo = CoreProduct(
            name = beautyName,
            quantityAmount = 250,
            quantityType = QuantityType.Liquid,
            basePrice = 35.00,
            imageUrl = "https://firebasestorage.googleapis.com/v0/b/demo-bucket.example/o/demo%2Fbeauty.png?alt=media"
        )

        val productThree = CoreProduct(
            name = medicineName,
            quantityAmount = 50,
            quantityType = QuantityType.Number,
            basePrice = 25.00,
            imageUrl = "https://firebasestorage.googleapis.com/v0/b/demo-bucket.example/o/demo%2Fpills.png?alt=media"
        )

        // All three products go in a single call, in this order, and the Response is returned
        // without being inspected, whether it reports success or failure.
        return repo.addMultipleProducts(listOf(productOne, productTwo, productThree))

    }
}
