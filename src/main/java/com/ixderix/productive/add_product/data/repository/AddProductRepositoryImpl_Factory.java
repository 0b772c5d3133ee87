/*
 * Supplies AddProductRepositoryImpl objects for Dagger by combining Firestore, Firebase Storage
 * and Firebase Auth handles. create stores the three providers, get fetches one value from each,
 * and newInstance passes them to the constructor.
 */
package com.ixderix.productive.add_product.data.repository;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddProductRepositoryImpl_Factory implements Factory<AddProductRepositoryImpl> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseStorage> storageProvider;

  private final Provider<FirebaseAuth> authProvider;

  public AddProductRepositoryImpl_Factory(Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseStorage> storageProvider, Provider<FirebaseAuth> authProvider) {
    this.firestoreProvider = firestoreProvider;
    this.storageProvider = storageProvider;
    this.authProvider = authProvider;
  }

  @Override
  public AddProductRepositoryImpl get() {
    // Providers are read in the order Firestore, Storage, Auth, which matches the constructor's
    // parameter order; a new repository is built on every call.
    return newInstance(firestoreProvider.get(), storageProvider.get(), authProvider.get());
  }

  public static AddProductRepositoryImpl_Factory create(Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseStorage> storageProvider, Provider<FirebaseAuth> authProvider) {
    return new AddProductRepositoryImpl_Factory(firestoreProvider, storageProvider, authProvider);
  }

  /**
   * Takes the Firebase services already resolved, for callers that construct the repository
   * outside the provider chain.
   */
  public static AddProductRepositoryImpl newInstance(FirebaseFirestore firestore,
      FirebaseStorage storage, FirebaseAuth firebaseAuth) {
    return new AddProductRepositoryImpl(firestore, storage, firebaseAuth);
  }
}
