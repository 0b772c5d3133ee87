/*
 * Builds ProductsRepositoryImpl for Dagger from three Firebase services: Firestore, Auth and
 * Storage. The factory keeps one provider per service, and get resolves all three on each call. It
 * passes them to newInstance, which calls the repository constructor, so the factory itself holds
 * no repository. create and the constructor take the providers in the constructor's own parameter
 * order: Firestore, Auth, Storage.
 */
package com.ixderix.productive.view_products.data.repository;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsRepositoryImpl_Factory implements Factory<ProductsRepositoryImpl> {
  private final Provider<FirebaseFirestore> fireStoreProvider;

  private final Provider<FirebaseAuth> authProvider;

  private final Provider<FirebaseStorage> storageProvider;

  public ProductsRepositoryImpl_Factory(Provider<FirebaseFirestore> fireStoreProvider,
      Provider<FirebaseAuth> authProvider, Provider<FirebaseStorage> storageProvider) {
    this.fireStoreProvider = fireStoreProvider;
    this.authProvider = authProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public ProductsRepositoryImpl get() {
    // The services are resolved in the order Firestore, Auth, Storage; if any provider throws, no
    // repository is built.
    return newInstance(fireStoreProvider.get(), authProvider.get(), storageProvider.get());
  }

  public static ProductsRepositoryImpl_Factory create(
      Provider<FirebaseFirestore> fireStoreProvider, Provider<FirebaseAuth> authProvider,
      Provider<FirebaseStorage> storageProvider) {
    return new ProductsRepositoryImpl_Factory(fireStoreProvider, authProvider, storageProvider);
  }

  public static ProductsRepositoryImpl newInstance(FirebaseFirestore fireStore, FirebaseAuth auth,
      FirebaseStorage storage) {
    return new ProductsRepositoryImpl(fireStore, auth, storage);
  }
}
