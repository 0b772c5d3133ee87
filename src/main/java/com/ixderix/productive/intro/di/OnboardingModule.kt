/*
 * Dagger module that binds the two demo-product use-case interfaces to their implementations. Each
 * implementation is built from a repository that the dependency graph supplies.
 */
package com.ixderix.productive.intro.di

import com.ixderix.productive.add_product.domain.repository.AddProductRepository
import com.ixderix.productive.intro.application.usecase.AddDemoProductsUseCaseImpl
import com.ixderix.productive.intro.application.usecase.RemoveDemoProductsUseCaseImpl
import com.ixderix.productive.intro.domain.usecase.AddDemoProductsUseCase
import com.ixderix.productive.intro.domain.usecase.RemoveDemoProductsUseCase
import com.ixderix.productive.view_products.domain.repository.ProductsRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object OnboardingModule {

    /**
     * Singleton scope makes every injection point in the same component share one instance.
     */
    @Provides
    @Singleton
    fun provideAddDemoProductsUseCase(repo: AddProductRepository): AddDemoProductsUseCase {
        return AddDemoProductsUseCaseImpl(repo)
    }

    @Provides
    @Singleton
    fun provideRemoveDemoProductsUseCase(repo: ProductsRepository): RemoveDemoProductsUseCase {
        return RemoveDemoProductsUseCaseImpl(repo)
    }

}
