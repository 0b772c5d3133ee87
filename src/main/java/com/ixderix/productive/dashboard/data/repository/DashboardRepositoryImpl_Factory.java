/*
 * Creates DashboardRepositoryImpl objects from Firestore and FirebaseAuth providers. create()
 * wraps the two providers, get() resolves both of them, and newInstance passes them to the
 * constructor.
 */
package com.ixderix.productive.dashboard.data.repository;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardRepositoryImpl_Factory implements Factory<DashboardRepositoryImpl> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseAuth> authProvider;

  public DashboardRepositoryImpl_Factory(Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseAuth> authProvider) {
    this.firestoreProvider = firestoreProvider;
    this.authProvider = authProvider;
  }

  @Override
  public DashboardRepositoryImpl get() {
    // Firestore is resolved before auth, matching the constructor's parameter order. Each call
    // returns a new repository.
    return newInstance(firestoreProvider.get(), authProvider.get());
  }

  public static DashboardRepositoryImpl_Factory create(
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> authProvider) {
    return new DashboardRepositoryImpl_Factory(firestoreProvider, authProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a repository without going through
   * providers.
   */
  public static DashboardRepositoryImpl newInstance(FirebaseFirestore firestore, FirebaseAuth auth) {
    return new DashboardRepositoryImpl(firestore, auth);
  }
}
