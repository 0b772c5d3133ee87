/*
 * Serves the AddAutoActionUseCase binding declared in AutoActionsModule. get resolves an
 * AutoActionsRepository and passes it to the static provideAddAutoActionUseCase, which calls the
 * module's shared INSTANCE. The result is then checked for null. The use case's concrete type is
 * whatever that module method returns.
 */
package com.ixderix.productive.auto_actions.di;

import com.ixderix.productive.auto_actions.domain.repository.AutoActionsRepository;
import com.ixderix.productive.auto_actions.domain.usecase.AddAutoActionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AutoActionsModule_ProvideAddAutoActionUseCaseFactory implements Factory<AddAutoActionUseCase> {
  private final Provider<AutoActionsRepository> autoActionsRepositoryProvider;

  public AutoActionsModule_ProvideAddAutoActionUseCaseFactory(
      Provider<AutoActionsRepository> autoActionsRepositoryProvider) {
    this.autoActionsRepositoryProvider = autoActionsRepositoryProvider;
  }

  @Override
  public AddAutoActionUseCase get() {
    return provideAddAutoActionUseCase(autoActionsRepositoryProvider.get());
  }

  public static AutoActionsModule_ProvideAddAutoActionUseCaseFactory create(
      Provider<AutoActionsRepository> autoActionsRepositoryProvider) {
    return new AutoActionsModule_ProvideAddAutoActionUseCaseFactory(autoActionsRepositoryProvider);
  }

  public static AddAutoActionUseCase provideAddAutoActionUseCase(
      AutoActionsRepository autoActionsRepository) {
    // checkNotNullFromProvides throws if the module method returns null, because the binding is
    // not declared nullable. A null therefore fails at injection time instead of reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(AutoActionsModule.INSTANCE.provideAddAutoActionUseCase(autoActionsRepository));
  }
}
