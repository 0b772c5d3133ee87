/*
 * Creates ProductDetailsRepositoryImpl from two Firebase services, a FirebaseFirestore instance
 * and a FirebaseAuth instance, each reached through its own Provider. get() resolves both and
 * passes them to newInstance(), which calls the constructor in that order: Firestore first, then
 * auth.
 */
package com.ixderix.productive.product_details.data.repository;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsRepositoryImpl_Factory implements Factory<ProductDetailsRepositoryImpl> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseAuth> authProvider;

  public ProductDetailsRepositoryImpl_Factory(Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseAuth> authProvider) {
    this.firestoreProvider = firestoreProvider;
    this.authProvider = authProvider;
  }

  @Override
  public ProductDetailsRepositoryImpl get() {
    // Both providers are resolved on every call, so each get() yields a separate repository
    // object.
    return newInstance(firestoreProvider.get(), authProvider.get());
  }

  public static ProductDetailsRepositoryImpl_Factory create(
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> authProvider) {
    return new ProductDetailsRepositoryImpl_Factory(firestoreProvider, authProvider);
  }

  public static ProductDetailsRepositoryImpl newInstance(FirebaseFirestore firestore,
      FirebaseAuth auth) {
    // The argument order here must match the constructor, since both parameters are required.
    return new ProductDetailsRepositoryImpl(firestore, auth);
  }
}
