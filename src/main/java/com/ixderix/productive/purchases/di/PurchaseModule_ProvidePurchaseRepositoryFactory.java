/*
 * Provides the PurchaseRepository binding from two Firebase services. get resolves the
 * FirebaseFirestore and FirebaseAuth providers and passes both to providePurchaseRepository, which
 * forwards them to PurchaseModule.INSTANCE and checks the result.
 */
package com.ixderix.productive.purchases.di;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ixderix.productive.purchases.domain.repository.PurchaseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseModule_ProvidePurchaseRepositoryFactory implements Factory<PurchaseRepository> {
  /**
   * Firestore and auth are resolved each time get is called. Whether the same service objects come
   * back depends on the providers passed to the constructor.
   */
  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseAuth> authProvider;

  public PurchaseModule_ProvidePurchaseRepositoryFactory(
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> authProvider) {
    this.firestoreProvider = firestoreProvider;
    this.authProvider = authProvider;
  }

  @Override
  public PurchaseRepository get() {
    return providePurchaseRepository(firestoreProvider.get(), authProvider.get());
  }

  public static PurchaseModule_ProvidePurchaseRepositoryFactory create(
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> authProvider) {
    return new PurchaseModule_ProvidePurchaseRepositoryFactory(firestoreProvider, authProvider);
  }

  public static PurchaseRepository providePurchaseRepository(FirebaseFirestore firestore,
      FirebaseAuth auth) {
    // This throws if the module returns null, so a repository is always returned.
    return Preconditions.checkNotNullFromProvides(PurchaseModule.INSTANCE.providePurchaseRepository(firestore, auth));
  }
}
