package com.ixderix.productive.dashboard.data.model

import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.auto_actions.data.model.AutomaticAction

/**
 * Pairs an automatic action with the products its productsIds point at; ids whose product no
 * longer exists are left out.
 */
data class AutoActionWithProducts(
    val automaticAction: AutomaticAction,
    val products: List<CoreProduct>
)
