/*
 * Registers the product-details bindings in Hilt's application-wide component. It builds one
 * repository from Firestore and FirebaseAuth, and four use cases that each receive that
 * repository. Every provider is @Singleton in SingletonComponent, so Hilt creates each object once
 * per application and injects the same instance everywhere. The order of the provider functions
 * does not matter, because Hilt resolves the dependency graph itself.
 */
package com.ixderix.productive.product_details.di

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.ixderix.productive.product_details.application.usecase.ChangeUsageUseCaseImpl
import com.ixderix.productive.product_details.application.usecase.EmptyPurchaseUseCaseImpl
import com.ixderix.productive.product_details.application.usecase.FetchProductInfoUseCaseImpl
import com.ixderix.productive.product_details.application.usecase.SetMaxUsagesUseCaseImpl
import com.ixderix.productive.product_details.data.repository.ProductDetailsRepositoryImpl
import com.ixderix.productive.product_details.domain.repository.ProductDetailsRepository
import com.ixderix.productive.product_details.domain.usecase.ChangeUsageUseCase
import com.ixderix.productive.product_details.domain.usecase.EmptyPurchaseUseCase
import com.ixderix.productive.product_details.domain.usecase.FetchProductInfoUseCase
import com.ixderix.productive.product_details.domain.usecase.SetMaxUsagesUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Installing in SingletonComponent makes these bindings available to every Hilt component below
 * the application one.
 */
@Module
@InstallIn(SingletonComponent::class)
object ProductModule {

    /**
     * Returns the interface type, so callers inject FetchProductInfoUseCase and never depend on
     * the Impl class.
     */
    @Provides
    @Singleton
    fun provideFetchProductInfoUseCase(
        productDetailsRepository: ProductDetailsRepository
    ): FetchProductInfoUseCase {
        return FetchProductInfoUseCaseImpl(productDetailsRepository)
    }

    /**
     * All four use case providers depend on this binding, so they share one repository instance.
     * Compilation fails if the graph cannot supply FirebaseFirestore and FirebaseAuth.
     */
    @Provides
    @Singleton
    fun provideProductDetailsRepository(
        firestore: FirebaseFirestore,
        auth: FirebaseAuth
    ): ProductDetailsRepository {
        return ProductDetailsRepositoryImpl(firestore, auth)
    }

    @Provides
    @Singleton
    fun provideChangeUsageUseCase(
        productDetailsRepository: ProductDetailsRepository
    ): ChangeUsageUseCase {
        return ChangeUsageUseCaseImpl(productDetailsRepository)
    }

    @Provides
    @Singleton
    fun provideEmptyPurchaseUseCase(
        productDetailsRepository: ProductDetailsRepository
    ): EmptyPurchaseUseCase {
        return EmptyPurchaseUseCaseImpl(productDetailsRepository)
    }

    @Provides
    @Singleton
    fun provideSetMaxUsagesUseCase(
        productDetailsRepository: ProductDetailsRepository
    ): SetMaxUsagesUseCase {
        return SetMaxUsagesUseCaseImpl(productDetailsRepository)
    }

}
