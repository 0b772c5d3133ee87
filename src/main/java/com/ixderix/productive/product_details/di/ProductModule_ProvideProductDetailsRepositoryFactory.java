/*
 * Provides the ProductDetailsRepository interface from a FirebaseFirestore and a FirebaseAuth,
 * each fetched from its own provider, by passing them to ProductModule's provider method. The
 * use-case factories in this package take a ProductDetailsRepository as their input, and this
 * class is one source of that type. create() takes the two providers in the same order the module
 * method expects them.
 */
package com.ixderix.productive.product_details.di;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ixderix.productive.product_details.domain.repository.ProductDetailsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductModule_ProvideProductDetailsRepositoryFactory implements Factory<ProductDetailsRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseAuth> authProvider;

  public ProductModule_ProvideProductDetailsRepositoryFactory(
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> authProvider) {
    this.firestoreProvider = firestoreProvider;
    this.authProvider = authProvider;
  }

  @Override
  public ProductDetailsRepository get() {
    // Firestore is resolved first and then auth, matching the parameter order of the static
    // provider method.
    return provideProductDetailsRepository(firestoreProvider.get(), authProvider.get());
  }

  public static ProductModule_ProvideProductDetailsRepositoryFactory create(
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> authProvider) {
    return new ProductModule_ProvideProductDetailsRepositoryFactory(firestoreProvider, authProvider);
  }

  public static ProductDetailsRepository provideProductDetailsRepository(
      FirebaseFirestore firestore, FirebaseAuth auth) {
    // The module method receives both Firebase services, and a null repository from it causes a
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(ProductModule.INSTANCE.provideProductDetailsRepository(firestore, auth));
  }
}
