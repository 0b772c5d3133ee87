/*
 * Dagger module that builds the product list feature's objects. Each provider is @Singleton, so
 * one ProductsRepositoryImpl is built from the Firestore, Auth and Storage clients, and that same
 * instance is injected into every use case below. The Firebase clients and PurchaseRepository are
 * not built here, so some other part of the graph must supply them.
 */
package com.ixderix.productive.view_products.di

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.ixderix.productive.purchases.domain.repository.PurchaseRepository
import com.ixderix.productive.view_products.application.usecase.GetDisplayedProductsUseCaseImpl
import com.ixderix.productive.view_products.application.usecase.GetProductAmountUseCaseImpl
import com.ixderix.productive.view_products.application.usecase.HandleSelectionUseCaseImpl
import com.ixderix.productive.view_products.application.usecase.RemoveProductsUseCaseImpl
import com.ixderix.productive.view_products.data.repository.ProductsRepositoryImpl
import com.ixderix.productive.view_products.domain.repository.ProductsRepository
import com.ixderix.productive.view_products.domain.usecase.GetDisplayedProductsUseCase
import com.ixderix.productive.view_products.domain.usecase.GetProductAmountUseCase
import com.ixderix.productive.view_products.domain.usecase.HandleSelectionUseCase
import com.ixderix.productive.view_products.domain.usecase.RemoveProductsUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object ViewProductsModule {

    @Provides
    @Singleton
    fun provideGetDisplayedProductsRepository(
        firestore: FirebaseFirestore, auth: FirebaseAuth, storage: FirebaseStorage
    ): ProductsRepository {
        // The repository is the only place in this module that touches Firebase; the use cases
        // reach it only through the ProductsRepository interface.
        return ProductsRepositoryImpl(firestore, auth, storage)
    }

    @Provides
    @Singleton
    fun provideGetDisplayedProductsUseCase(
        productsRepository: ProductsRepository
    ): GetDisplayedProductsUseCase {
        return GetDisplayedProductsUseCaseImpl(productsRepository)
    }

    @Provides
    @Singleton
    fun provideRemoveProductsUseCase(
        productsRepository: ProductsRepository
    ): RemoveProductsUseCase {
        return RemoveProductsUseCaseImpl(productsRepository)
    }

    @Provides
    @Singleton
    fun provideHandleSelectionUseCase(
        productsRepository: ProductsRepository, purchaseRepository: PurchaseRepository
    ): HandleSelectionUseCase {
        // This is the only provider here that also takes a PurchaseRepository, so selection
        // handling can act on purchases as well as products.
        return HandleSelectionUseCaseImpl(productsRepository, purchaseRepository)
    }

    @Provides
    @Singleton
    fun provideGetProductAmountUseCase(
        productsRepository: ProductsRepository
    ): GetProductAmountUseCase {
        // Wraps the same singleton repository, so the count comes from the source that backs the
        // displayed list.
        return GetProductAmountUseCaseImpl(productsRepository)
    }
}
