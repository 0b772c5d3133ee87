/*
 * Assembles a UserUseCases bundle from nine use cases: eight from the auth domain and
 * GetProductAmountUseCase from the view_products domain. get() resolves each of the nine
 * providers, passes the instances to AuthModule's provideUserUseCases, and returns the bundle
 * after a null check. Nothing is built at construction and nothing is kept between get() calls, so
 * every request resolves all nine providers again. If any single provider fails, the whole bundle
 * fails at get() time.
 */
package com.ixderix.productive.auth.di;

import com.ixderix.productive.auth.application.unifier.UserUseCases;
import com.ixderix.productive.auth.domain.usecase.GetIntroPlayedUseCase;
import com.ixderix.productive.auth.domain.usecase.LogOutUseCase;
import com.ixderix.productive.auth.domain.usecase.SetExpirationNotificationsUseCase;
import com.ixderix.productive.auth.domain.usecase.SetIntroPlayedUseCase;
import com.ixderix.productive.auth.domain.usecase.SetLowAmountNotificationsUseCase;
import com.ixderix.productive.auth.domain.usecase.SignInUseCase;
import com.ixderix.productive.auth.domain.usecase.UpdatePremiumPurchasedUseCase;
import com.ixderix.productive.auth.domain.usecase.UserDataFlowUseCase;
import com.ixderix.productive.view_products.domain.usecase.GetProductAmountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideUserUseCasesFactory implements Factory<UserUseCases> {
  /**
   * One provider per UserUseCases input, declared in the same order as the constructor, create and
   * module parameters.
   */
  private final Provider<GetIntroPlayedUseCase> getIntroPlayedUseCaseProvider;

  private final Provider<SetIntroPlayedUseCase> setIntroPlayedUseCaseProvider;

  private final Provider<SignInUseCase> signInUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  private final Provider<SetLowAmountNotificationsUseCase> setLowAmountNotificationsUseCaseProvider;

  private final Provider<SetExpirationNotificationsUseCase> setExpirationNotificationsUseCaseProvider;

  private final Provider<UserDataFlowUseCase> userDataFlowUseCaseProvider;

  /**
   * The only provider whose use case comes from outside the auth package.
   */
  private final Provider<GetProductAmountUseCase> getProductAmountUseCaseProvider;

  private final Provider<UpdatePremiumPurchasedUseCase> updatePremiumPurchasedUseCaseProvider;

  /**
   * All nine parameter types differ. A misplaced argument here, in create or in the module call
   * therefore fails to compile rather than wiring the wrong use case.
   */
  public AuthModule_ProvideUserUseCasesFactory(
      Provider<GetIntroPlayedUseCase> getIntroPlayedUseCaseProvider,
      Provider<SetIntroPlayedUseCase> setIntroPlayedUseCaseProvider,
      Provider<SignInUseCase> signInUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<SetLowAmountNotificationsUseCase> setLowAmountNotificationsUseCaseProvider,
      Provider<SetExpirationNotificationsUseCase> setExpirationNotificationsUseCaseProvider,
      Provider<UserDataFlowUseCase> userDataFlowUseCaseProvider,
      Provider<GetProductAmountUseCase> getProductAmountUseCaseProvider,
      Provider<UpdatePremiumPurchasedUseCase> updatePremiumPurchasedUseCaseProvider) {
    this.getIntroPlayedUseCaseProvider = getIntroPlayedUseCaseProvider;
    this.setIntroPlayedUseCaseProvider = setIntroPlayedUseCaseProvider;
    this.signInUseCaseProvider = signInUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
    this.setLowAmountNotificationsUseCaseProvider = setLowAmountNotificationsUseCaseProvider;
    this.setExpirationNotificationsUseCaseProvider = setExpirationNotificationsUseCaseProvider;
    this.userDataFlowUseCaseProvider = userDataFlowUseCaseProvider;
    this.getProductAmountUseCaseProvider = getProductAmountUseCaseProvider;
    this.updatePremiumPurchasedUseCaseProvider = updatePremiumPurchasedUseCaseProvider;
  }

  @Override
  public UserUseCases get() {
    // Arguments evaluate left to right, so the providers are asked in declared order from
    // GetIntroPlayedUseCase to UpdatePremiumPurchasedUseCase. If one throws, the later ones are
    // not asked and no bundle is built.
    return provideUserUseCases(getIntroPlayedUseCaseProvider.get(), setIntroPlayedUseCaseProvider.get(), signInUseCaseProvider.get(), logOutUseCaseProvider.get(), setLowAmountNotificationsUseCaseProvider.get(), setExpirationNotificationsUseCaseProvider.get(), userDataFlowUseCaseProvider.get(), getProductAmountUseCaseProvider.get(), updatePremiumPurchasedUseCaseProvider.get());
  }

  /**
   * Takes the same arguments as the constructor and resolves no provider.
   */
  public static AuthModule_ProvideUserUseCasesFactory create(
      Provider<GetIntroPlayedUseCase> getIntroPlayedUseCaseProvider,
      Provider<SetIntroPlayedUseCase> setIntroPlayedUseCaseProvider,
      Provider<SignInUseCase> signInUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<SetLowAmountNotificationsUseCase> setLowAmountNotificationsUseCaseProvider,
      Provider<SetExpirationNotificationsUseCase> setExpirationNotificationsUseCaseProvider,
      Provider<UserDataFlowUseCase> userDataFlowUseCaseProvider,
      Provider<GetProductAmountUseCase> getProductAmountUseCaseProvider,
      Provider<UpdatePremiumPurchasedUseCase> updatePremiumPurchasedUseCaseProvider) {
    return new AuthModule_ProvideUserUseCasesFactory(getIntroPlayedUseCaseProvider, setIntroPlayedUseCaseProvider, signInUseCaseProvider, logOutUseCaseProvider, setLowAmountNotificationsUseCaseProvider, setExpirationNotificationsUseCaseProvider, userDataFlowUseCaseProvider, getProductAmountUseCaseProvider, updatePremiumPurchasedUseCaseProvider);
  }

  /**
   * Static path for callers that already hold all nine instances.
   */
  public static UserUseCases provideUserUseCases(GetIntroPlayedUseCase getIntroPlayedUseCase,
      SetIntroPlayedUseCase setIntroPlayedUseCase, SignInUseCase signInUseCase,
      LogOutUseCase logOutUseCase,
      SetLowAmountNotificationsUseCase setLowAmountNotificationsUseCase,
      SetExpirationNotificationsUseCase setExpirationNotificationsUseCase,
      UserDataFlowUseCase userDataFlowUseCase, GetProductAmountUseCase getProductAmountUseCase,
      UpdatePremiumPurchasedUseCase updatePremiumPurchasedUseCase) {
    // A null bundle from the module method makes checkNotNullFromProvides throw
    // NullPointerException; the nine inputs are passed on without any check here.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideUserUseCases(getIntroPlayedUseCase, setIntroPlayedUseCase, signInUseCase, logOutUseCase, setLowAmountNotificationsUseCase, setExpirationNotificationsUseCase, userDataFlowUseCase, getProductAmountUseCase, updatePremiumPurchasedUseCase));
  }
}
