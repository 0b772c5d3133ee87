/*
 * Applies one bulk action to the selected products, with SelectionType choosing whether to record
 * usages, empty them, or delete them. Usages and emptying act on each product's latest purchase
 * and go to PurchaseRepository, while deletion goes to ProductsRepository with the core products.
 * Each branch returns the repository's Response, except an EMPTY selection with nothing eligible,
 * which yields a NONE_RELEVANT error.
 */
package com.ixderix.productive.view_products.application.usecase

import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.presentation.snackbar.DataMessageException
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.purchases.domain.repository.PurchaseRepository
import com.ixderix.productive.view_products.data.model.ProductWithPurchase
import com.ixderix.productive.view_products.domain.repository.ProductsRepository
import com.ixderix.productive.view_products.domain.usecase.HandleSelectionUseCase
import com.ixderix.productive.view_products.presentation.ui.selection.SelectionType
import javax.inject.Inject

internal class HandleSelectionUseCaseImpl @Inject constructor(
    private val productsRepository: ProductsRepository,
    private val purchaseRepository: PurchaseRepository
) : HandleSelectionUseCase {
    override suspend fun invoke(
        selectedProducts: List<ProductWithPurchase>,
        selectionType: SelectionType
    ): Response<out DataMessage> {
        return when (selectionType) {
            SelectionType.USAGES -> {
                // Products that fail canBeUsedOrEmptied or have no latest purchase are dropped,
                // and the remaining list is passed to addUsages even if it is empty.
                purchaseRepository.addUsages(
                    selectedProducts
                        .filter { product -> product.canBeUsedOrEmptied() }
                        .mapNotNull { product -> product.latestPurchaseDetails }
                )
            }

            SelectionType.EMPTY -> {
                // Example: of three eligible products with usage amounts 2, 0 and null, only the
                // first survives, since emptying requires at least one recorded usage.
                val validProducts = selectedProducts
                    .filter { product -> product.canBeUsedOrEmptied() }
                    .filter { product ->
                        product.latestPurchaseDetails?.usageAmount != null &&
                                product.latestPurchaseDetails.usageAmount > 0
                    }
                    .mapNotNull { product -> product.latestPurchaseDetails }
                // Unlike USAGES, an empty filtered list returns an error instead of calling the
                // repository.
                if (validProducts.isNotEmpty()) {
                    purchaseRepository.emptyProducts(validProducts)
                } else {
                    Response.Error(DataMessageException(message = DataMessage.NONE_RELEVANT))
                }
            }

            SelectionType.DELETION -> {
                // Deletion skips the canBeUsedOrEmptied check and ignores purchases, so every
                // selected product's coreProduct is removed.
                productsRepository.removeProducts(selectedProducts.map { it.coreProduct })
            }

            else -> Response.Error(Exception("Unreachable code"))
        }
    }
}
