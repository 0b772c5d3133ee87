/*
 * Wires the auth feature for dependency injection. It builds one AuthRepository from Firebase
 * Firestore, Auth and Messaging plus the application context, and one PreferencesRepository from
 * the context alone. Eight thin use-case implementations are then built around that shared
 * AuthRepository. provideUserUseCases gathers nine use cases into one UserUseCases bundle,
 * including GetProductAmountUseCase from the view_products feature, which this module does not
 * provide, so the graph must supply it from another module. Because each provider is @Singleton,
 * injecting the bundle or a single use case yields the same instances within the component.
 */
package com.ixderix.productive.auth.di

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.ixderix.productive.auth.application.unifier.UserUseCases
import com.ixderix.productive.auth.application.usecase.GetIntroPlayedUseCaseImpl
import com.ixderix.productive.auth.application.usecase.LogOutUseCaseImpl
import com.ixderix.productive.auth.application.usecase.SetExpirationNotificationsUseCaseImpl
import com.ixderix.productive.auth.application.usecase.SetIntroPlayedUseCaseImpl
import com.ixderix.productive.auth.application.usecase.SetLowAmountNotificationsUseCaseImpl
import com.ixderix.productive.auth.application.usecase.SignInUseCaseImpl
import com.ixderix.productive.auth.application.usecase.UpdatePremiumPurchasedUseCaseImpl
import com.ixderix.productive.auth.application.usecase.UserDataFlowUseCaseImpl
import com.ixderix.productive.auth.data.repository.AuthRepositoryImpl
import com.ixderix.productive.auth.data.repository.PreferencesRepositoryImpl
import com.ixderix.productive.auth.domain.repository.AuthRepository
import com.ixderix.productive.auth.domain.repository.PreferencesRepository
import com.ixderix.productive.auth.domain.usecase.GetIntroPlayedUseCase
import com.ixderix.productive.auth.domain.usecase.LogOutUseCase
import com.ixderix.productive.auth.domain.usecase.SetExpirationNotificationsUseCase
import com.ixderix.productive.auth.domain.usecase.SetIntroPlayedUseCase
import com.ixderix.productive.auth.domain.usecase.SetLowAmountNotificationsUseCase
import com.ixderix.productive.auth.domain.usecase.SignInUseCase
import com.ixderix.productive.auth.domain.usecase.UpdatePremiumPurchasedUseCase
import com.ixderix.productive.auth.domain.usecase.UserDataFlowUseCase
import com.ixderix.productive.view_products.domain.usecase.GetProductAmountUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

/**
 * Being an object lets Dagger call these providers without creating a module instance.
 */
@Module
object AuthModule {

    @Provides
    @Singleton
    fun provideAuthRepository(
        firestore: FirebaseFirestore,
        auth: FirebaseAuth,
        firebaseMessaging: FirebaseMessaging,
        @ApplicationContext context: Context,
    ): AuthRepository = AuthRepositoryImpl(
        context = context,
        firestore = firestore,
        firebaseMessaging = firebaseMessaging,
        auth = auth
    )

    /**
     * Uses the same application context, which PreferencesRepositoryImpl keeps and uses to reopen
     * its preferences file on every call. An Activity context here would be held for the whole app
     * lifetime.
     */
    @Provides
    @Singleton
    fun providePreferencesRepository(
        @ApplicationContext context: Context
    ): PreferencesRepository = PreferencesRepositoryImpl(context)

    /**
     * Each use-case provider from here down takes the singleton AuthRepository, so all of them act
     * on the same repository instance. They return the domain interface type, so callers depend on
     * the abstraction and never on the Impl class.
     */
    @Provides
    @Singleton
    fun provideGetIntroPlayedUseCase(repo: AuthRepository): GetIntroPlayedUseCase = GetIntroPlayedUseCaseImpl(repo)

    @Provides
    @Singleton
    fun provideUpdatePremiumPurchasedUseCase(repo: AuthRepository): UpdatePremiumPurchasedUseCase = UpdatePremiumPurchasedUseCaseImpl(repo)

    @Provides
    @Singleton
    fun provideLogOutUseCase(repo: AuthRepository): LogOutUseCase = LogOutUseCaseImpl(repo)

    @Provides
    @Singleton
    fun provideSignInUseCase(repo: AuthRepository): SignInUseCase = SignInUseCaseImpl(repo)

    @Provides
    @Singleton
    fun provideSetIntroPlayedUseCase(repo: AuthRepository): SetIntroPlayedUseCase = SetIntroPlayedUseCaseImpl(repo)

    @Provides
    @Singleton
    fun provideUserDataFlowUseCase(repo: AuthRepository): UserDataFlowUseCase = UserDataFlowUseCaseImpl(repo)

    @Provides
    @Singleton
    fun provideSetExpirationNotificationsUseCase(repo: AuthRepository): SetExpirationNotificationsUseCase = SetExpirationNotificationsUseCaseImpl(repo)

    @Provides
    @Singleton
    fun provideSetLowAmountNotificationsUseCase(repo: AuthRepository): SetLowAmountNotificationsUseCase = SetLowAmountNotificationsUseCaseImpl(repo)

    /**
     * The return type is inferred as UserUseCases, and that is the type Dagger binds. The bundle's
     * property names differ from the parameter names: most drop the UseCase suffix, but
     * updatePremiumPurchasedUseCase keeps it. Renaming a UserUseCases property therefore means
     * updating the matching named argument here.
     */
    @Provides
    @Singleton
    fun provideUserUseCases(
        getIntroPlayedUseCase: GetIntroPlayedUseCase,
        setIntroPlayedUseCase: SetIntroPlayedUseCase,
        signInUseCase: SignInUseCase,
        logOutUseCase: LogOutUseCase,
        setLowAmountNotificationsUseCase: SetLowAmountNotificationsUseCase,
        setExpirationNotificationsUseCase: SetExpirationNotificationsUseCase,
        userDataFlowUseCase: UserDataFlowUseCase,
        getProductAmountUseCase: GetProductAmountUseCase,
        updatePremiumPurchasedUseCase: UpdatePremiumPurchasedUseCase
    ) = UserUseCases(
        getIntroPlayed = getIntroPlayedUseCase,
        setIntroPlayed = setIntroPlayedUseCase,
        signIn = signInUseCase,
        logOut = logOutUseCase,
        setLowAmountNotifications = setLowAmountNotificationsUseCase,
        setExpirationNotifications = setExpirationNotificationsUseCase,
        getProductAmount = getProductAmountUseCase,
        updatePremiumPurchasedUseCase = updatePremiumPurchasedUseCase,
        userDataFlow = userDataFlowUseCase
    )
}
