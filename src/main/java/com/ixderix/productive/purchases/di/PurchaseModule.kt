/*
 * Dagger module that builds one PurchaseRepositoryImpl from FirebaseFirestore and FirebaseAuth and
 * passes it to each of the four use-case implementations, binding each to its interface. Because
 * every provider is @Singleton, the repository and use cases are created once per singleton-scoped
 * component and then shared. Dagger needs bindings for FirebaseFirestore and FirebaseAuth in the
 * same component, or the graph fails to compile.
 */
package com.ixderix.productive.purchases.di

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.ixderix.productive.purchases.application.usecase.FinishPurchaseUseCaseImpl
import com.ixderix.productive.purchases.application.usecase.GetProductsByIdsUseCaseImpl
import com.ixderix.productive.purchases.application.usecase.SetExpiredPurchasesUseCaseImpl
import com.ixderix.productive.purchases.data.repository.PurchaseRepositoryImpl
import com.ixderix.productive.purchases.domain.repository.PurchaseRepository
import com.ixderix.productive.purchases.domain.usecase.FinishPurchaseUseCase
import com.ixderix.productive.purchases.domain.usecase.GetProductsByIdsUseCase
import com.ixderix.productive.purchases.domain.usecase.SetExpiredPurchasesUseCase
import com.ixderix.productive.view_products.application.usecase.EmptyProductsUseCaseImpl
import com.ixderix.productive.view_products.domain.usecase.EmptyProductsUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object PurchaseModule {

    /**
     * The scope makes every use case below receive the same repository instance instead of a new
     * one per injection.
     */
    @Singleton
    @Provides
    fun providePurchaseRepository(
        firestore: FirebaseFirestore,
        auth: FirebaseAuth
    ): PurchaseRepository {
        return PurchaseRepositoryImpl(firestore, auth)
    }

    @Singleton
    @Provides
    fun provideGetProductsByIdsUseCase(
        purchaseRepository: PurchaseRepository
    ): GetProductsByIdsUseCase {
        return GetProductsByIdsUseCaseImpl(purchaseRepository)
    }

    @Singleton
    @Provides
    fun provideEmptyProductsUseCase(
        repo: PurchaseRepository
    ): EmptyProductsUseCase {
        // This use case belongs to the view_products feature, but here it is built on the
        // purchases repository.
        return EmptyProductsUseCaseImpl(repo)
    }

    @Singleton
    @Provides
    fun provideSetExpiredPurchasesUseCase(
        repo: PurchaseRepository
    ): SetExpiredPurchasesUseCase {
        return SetExpiredPurchasesUseCaseImpl(repo)
    }

    @Singleton
    @Provides
    fun provideFinishPurchaseUseCase(
        purchaseRepository: PurchaseRepository
    ): FinishPurchaseUseCase {
        return FinishPurchaseUseCaseImpl(purchaseRepository)
    }
}
