/*
 * Builds PurchaseRepositoryImpl objects from Firebase services. The factory stores one Provider
 * for FirebaseFirestore and one for FirebaseAuth, and get resolves both and passes them to
 * newInstance in that order.
 */
package com.ixderix.productive.purchases.data.repository;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseRepositoryImpl_Factory implements Factory<PurchaseRepositoryImpl> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseAuth> authProvider;

  public PurchaseRepositoryImpl_Factory(Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseAuth> authProvider) {
    this.firestoreProvider = firestoreProvider;
    this.authProvider = authProvider;
  }

  @Override
  public PurchaseRepositoryImpl get() {
    // Firestore is resolved before auth. The two are passed by position, so the order must match
    // the constructor's parameters: firestore first, then auth.
    return newInstance(firestoreProvider.get(), authProvider.get());
  }

  public static PurchaseRepositoryImpl_Factory create(Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseAuth> authProvider) {
    return new PurchaseRepositoryImpl_Factory(firestoreProvider, authProvider);
  }

  public static PurchaseRepositoryImpl newInstance(FirebaseFirestore firestore,
      FirebaseAuth auth) {
    return new PurchaseRepositoryImpl(firestore, auth);
  }
}
