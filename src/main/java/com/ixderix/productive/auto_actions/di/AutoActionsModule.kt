/*
 * Wires the automatic-action feature into Hilt's singleton graph. The repository is built from the
 * Firestore and Auth instances, and each use case receives that repository through its interface
 * type. Because every binding here is scoped @Singleton, the add and remove use cases share one
 * repository instance for the life of the app.
 */
package com.ixderix.productive.auto_actions.di

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.ixderix.productive.auto_actions.application.usecase.AddAutoActionUseCaseImpl
import com.ixderix.productive.auto_actions.application.usecase.RemoveAutoActionUseCaseImpl
import com.ixderix.productive.auto_actions.data.repository.AutoActionsRepositoryImpl
import com.ixderix.productive.auto_actions.domain.repository.AutoActionsRepository
import com.ixderix.productive.auto_actions.domain.usecase.AddAutoActionUseCase
import com.ixderix.productive.auto_actions.domain.usecase.RemoveAutoActionUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AutoActionsModule {

    /**
     * Callers depend only on the AutoActionsRepository interface, so the implementation can be
     * swapped in this one place.
     */
    @Provides
    @Singleton
    fun provideAutoActionsRepository(
        firestore: FirebaseFirestore, auth: FirebaseAuth
    ): AutoActionsRepository = AutoActionsRepositoryImpl(firestore, auth)

    @Provides
    @Singleton
    fun provideAddAutoActionUseCase(
        autoActionsRepository: AutoActionsRepository
    ): AddAutoActionUseCase =
        AddAutoActionUseCaseImpl(autoActionsRepository)

    @Provides
    @Singleton
    fun provideRemoveAutoActionUseCase(
        repo: AutoActionsRepository
    ): RemoveAutoActionUseCase =
        RemoveAutoActionUseCaseImpl(repo)
}
