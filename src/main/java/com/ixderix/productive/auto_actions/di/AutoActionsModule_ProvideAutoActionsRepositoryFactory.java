/*
 * Serves the AutoActionsRepository binding declared in AutoActionsModule. get resolves a
 * FirebaseFirestore and a FirebaseAuth and passes both to the static provideAutoActionsRepository.
 * That method calls the module's shared INSTANCE and rejects a null result. The add and remove use
 * case factories depend on this binding.
 */
package com.ixderix.productive.auto_actions.di;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ixderix.productive.auto_actions.domain.repository.AutoActionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AutoActionsModule_ProvideAutoActionsRepositoryFactory implements Factory<AutoActionsRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseAuth> authProvider;

  public AutoActionsModule_ProvideAutoActionsRepositoryFactory(
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> authProvider) {
    this.firestoreProvider = firestoreProvider;
    this.authProvider = authProvider;
  }

  @Override
  public AutoActionsRepository get() {
    return provideAutoActionsRepository(firestoreProvider.get(), authProvider.get());
  }

  public static AutoActionsModule_ProvideAutoActionsRepositoryFactory create(
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> authProvider) {
    return new AutoActionsModule_ProvideAutoActionsRepositoryFactory(firestoreProvider, authProvider);
  }

  public static AutoActionsRepository provideAutoActionsRepository(FirebaseFirestore firestore,
      FirebaseAuth auth) {
    // The null check makes a missing repository fail here, with an exception naming a non-null
    // provides method. Otherwise the failure would surface later inside a use case.
    return Preconditions.checkNotNullFromProvides(AutoActionsModule.INSTANCE.provideAutoActionsRepository(firestore, auth));
  }
}
