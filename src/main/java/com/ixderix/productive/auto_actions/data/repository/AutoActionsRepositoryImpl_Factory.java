/*
 * Supplies AutoActionsRepositoryImpl to Dagger by constructing it from a FirebaseFirestore and a
 * FirebaseAuth instance. get resolves both providers and passes them to the static newInstance.
 * create wraps the two providers into a factory.
 */
package com.ixderix.productive.auto_actions.data.repository;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoActionsRepositoryImpl_Factory implements Factory<AutoActionsRepositoryImpl> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseAuth> authProvider;

  public AutoActionsRepositoryImpl_Factory(Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseAuth> authProvider) {
    this.firestoreProvider = firestoreProvider;
    this.authProvider = authProvider;
  }

  @Override
  public AutoActionsRepositoryImpl get() {
    // Firestore is resolved before auth on every call, and each call builds a separate repository
    // object. Any sharing has to come from a scope on the binding that uses this factory.
    return newInstance(firestoreProvider.get(), authProvider.get());
  }

  public static AutoActionsRepositoryImpl_Factory create(
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> authProvider) {
    return new AutoActionsRepositoryImpl_Factory(firestoreProvider, authProvider);
  }

  public static AutoActionsRepositoryImpl newInstance(FirebaseFirestore firestore,
      FirebaseAuth auth) {
    return new AutoActionsRepositoryImpl(firestore, auth);
  }
}
