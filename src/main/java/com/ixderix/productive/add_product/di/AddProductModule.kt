/*
 * Wires the add-product feature into the app-wide singleton component, so each provider here
 * yields one instance for the whole app. The product repository is built from the Firebase
 * Storage, Firestore and Auth clients, and the background remover from the application Context.
 * The image-processing use case wraps the background remover. The multi-product use case takes
 * both the product repository and that image-processing use case, so Dagger builds those two
 * before it.
 */
package com.ixderix.productive.add_product.di

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.ixderix.productive.add_product.application.usecase.AddMultipleProductsUseCaseImpl
import com.ixderix.productive.add_product.application.usecase.AddProductUseCaseImpl
import com.ixderix.productive.add_product.application.usecase.ProcessImageUseCaseImpl
import com.ixderix.productive.add_product.data.repository.AddProductRepositoryImpl
import com.ixderix.productive.add_product.data.repository.BackgroundRemoverRepositoryImpl
import com.ixderix.productive.add_product.domain.repository.AddProductRepository
import com.ixderix.productive.add_product.domain.repository.BackgroundRemoverRepository
import com.ixderix.productive.add_product.domain.usecase.AddMultipleProductsUseCase
import com.ixderix.productive.add_product.domain.usecase.AddProductUseCase
import com.ixderix.productive.add_product.domain.usecase.ProcessImageUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Bindings for adding products: the Firebase-backed product repository, the background remover and
 * the use cases built on them. Internal because the use-case interfaces it returns are internal;
 * the generated factories reach it through AddProductModule.INSTANCE.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object AddProductModule {

    @Provides
    @Singleton
    fun provideAddProductRepository(
        firebaseStorage: FirebaseStorage,
        firestore: FirebaseFirestore,
        firebaseAuth: FirebaseAuth
    ): AddProductRepository {
        return AddProductRepositoryImpl(
            firestore = firestore,
            storage = firebaseStorage,
            auth = firebaseAuth
        )
    }

    @Provides
    @Singleton
    fun provideBackgroundRemoverRepository(
        @ApplicationContext context: Context
    ): BackgroundRemoverRepository {
        // The @ApplicationContext qualifier supplies the application Context, which a singleton
        // can keep without holding on to an activity.
        return BackgroundRemoverRepositoryImpl(context)
    }

    @Provides
    @Singleton
    fun provideProcessImageUseCase(
        repo: BackgroundRemoverRepository
    ): ProcessImageUseCase {
        return ProcessImageUseCaseImpl(repo)
    }

    @Provides
    @Singleton
    fun provideAddProductUseCase(
        repo: AddProductRepository
    ): AddProductUseCase {
        return AddProductUseCaseImpl(repo)
    }

    @Provides
    @Singleton
    fun provideAddMultipleProductsUseCase(
        repo: AddProductRepository,
        processImageUseCase: ProcessImageUseCase
    ): AddMultipleProductsUseCase {
        // Both arguments are the singletons provided above, so single and multiple adds share one
        // repository and one background remover.
        return AddMultipleProductsUseCaseImpl(repo, processImageUseCase)
    }
}
