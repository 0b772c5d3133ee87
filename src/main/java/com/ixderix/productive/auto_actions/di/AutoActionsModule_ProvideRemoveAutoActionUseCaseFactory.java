/*
 * Serves the RemoveAutoActionUseCase binding declared in AutoActionsModule. get resolves an
 * AutoActionsRepository and delegates to the static provideRemoveAutoActionUseCase. That method
 * calls the module's shared INSTANCE and throws if it returns null.
 */
package com.ixderix.productive.auto_actions.di;

import com.ixderix.productive.auto_actions.domain.repository.AutoActionsRepository;
import com.ixderix.productive.auto_actions.domain.usecase.RemoveAutoActionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AutoActionsModule_ProvideRemoveAutoActionUseCaseFactory implements Factory<RemoveAutoActionUseCase> {
  private final Provider<AutoActionsRepository> repoProvider;

  public AutoActionsModule_ProvideRemoveAutoActionUseCaseFactory(
      Provider<AutoActionsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RemoveAutoActionUseCase get() {
    return provideRemoveAutoActionUseCase(repoProvider.get());
  }

  public static AutoActionsModule_ProvideRemoveAutoActionUseCaseFactory create(
      Provider<AutoActionsRepository> repoProvider) {
    return new AutoActionsModule_ProvideRemoveAutoActionUseCaseFactory(repoProvider);
  }

  public static RemoveAutoActionUseCase provideRemoveAutoActionUseCase(
      AutoActionsRepository repo) {
    // Same non-null rule as the add use case: a null from the module method throws here, at
    // injection time.
    return Preconditions.checkNotNullFromProvides(AutoActionsModule.INSTANCE.provideRemoveAutoActionUseCase(repo));
  }
}
