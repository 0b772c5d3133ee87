/*
 * Supplies an UpdatePremiumPurchasedUseCase by resolving the AuthRepository provider and handing
 * the repository to AuthModule, whose result is checked for null.
 */
package com.ixderix.productive.auth.di;

import com.ixderix.productive.auth.domain.repository.AuthRepository;
import com.ixderix.productive.auth.domain.usecase.UpdatePremiumPurchasedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideUpdatePremiumPurchasedUseCaseFactory implements Factory<UpdatePremiumPurchasedUseCase> {
  private final Provider<AuthRepository> repoProvider;

  /**
   * Only stores the provider, so no repository is created until get() runs.
   */
  public AuthModule_ProvideUpdatePremiumPurchasedUseCaseFactory(
      Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UpdatePremiumPurchasedUseCase get() {
    return provideUpdatePremiumPurchasedUseCase(repoProvider.get());
  }

  public static AuthModule_ProvideUpdatePremiumPurchasedUseCaseFactory create(
      Provider<AuthRepository> repoProvider) {
    return new AuthModule_ProvideUpdatePremiumPurchasedUseCaseFactory(repoProvider);
  }

  /**
   * Lets callers that already hold a repository build the use case directly. It throws
   * NullPointerException if the module method returns null.
   */
  public static UpdatePremiumPurchasedUseCase provideUpdatePremiumPurchasedUseCase(
      AuthRepository repo) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideUpdatePremiumPurchasedUseCase(repo));
  }
}
