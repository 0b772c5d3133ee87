/*
 * Supplies the ProductsRepository binding by delegating to ViewProductsModule's
 * provideGetDisplayedProductsRepository rather than to a constructor. The factory holds providers
 * for Firestore, Auth and Storage, and get resolves all three. It passes them to the static
 * provide method, which calls the module singleton and rejects a null result. Whatever object the
 * module returns is what each caller of this factory receives, typed only as the
 * ProductsRepository interface.
 */
package com.ixderix.productive.view_products.di;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.ixderix.productive.view_products.domain.repository.ProductsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewProductsModule_ProvideGetDisplayedProductsRepositoryFactory implements Factory<ProductsRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseAuth> authProvider;

  private final Provider<FirebaseStorage> storageProvider;

  public ViewProductsModule_ProvideGetDisplayedProductsRepositoryFactory(
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> authProvider,
      Provider<FirebaseStorage> storageProvider) {
    this.firestoreProvider = firestoreProvider;
    this.authProvider = authProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public ProductsRepository get() {
    // All three services are resolved on each call, and the module method is called again each
    // time. Any reuse of the repository therefore depends on the module method itself or on
    // scoping applied around this factory.
    return provideGetDisplayedProductsRepository(firestoreProvider.get(), authProvider.get(), storageProvider.get());
  }

  public static ViewProductsModule_ProvideGetDisplayedProductsRepositoryFactory create(
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> authProvider,
      Provider<FirebaseStorage> storageProvider) {
    return new ViewProductsModule_ProvideGetDisplayedProductsRepositoryFactory(firestoreProvider, authProvider, storageProvider);
  }

  public static ProductsRepository provideGetDisplayedProductsRepository(
      FirebaseFirestore firestore, FirebaseAuth auth, FirebaseStorage storage) {
    // ViewProductsModule.INSTANCE is the module's single object. checkNotNullFromProvides throws
    // NullPointerException if the module method returns null, so callers never receive a null
    // repository.
    return Preconditions.checkNotNullFromProvides(ViewProductsModule.INSTANCE.provideGetDisplayedProductsRepository(firestore, auth, storage));
  }
}
