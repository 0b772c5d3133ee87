/*
 * Exposes the module's AddProductRepository binding to Dagger. get resolves Firebase Storage,
 * Firestore and Firebase Auth from their providers. The static provide method hands them to
 * AddProductModule.INSTANCE and returns the module's repository after a null check.
 */
package com.ixderix.productive.add_product.di;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.ixderix.productive.add_product.domain.repository.AddProductRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddProductModule_ProvideAddProductRepositoryFactory implements Factory<AddProductRepository> {
  /**
   * The fields follow the module method's parameter order, storage before Firestore, which differs
   * from the order taken by AddProductRepositoryImpl's own factory.
   */
  private final Provider<FirebaseStorage> firebaseStorageProvider;

  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public AddProductModule_ProvideAddProductRepositoryFactory(
      Provider<FirebaseStorage> firebaseStorageProvider,
      Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    this.firebaseStorageProvider = firebaseStorageProvider;
    this.firestoreProvider = firestoreProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  @Override
  public AddProductRepository get() {
    // Every call resolves all three providers and asks the module again, because this class keeps
    // no instance.
    return provideAddProductRepository(firebaseStorageProvider.get(), firestoreProvider.get(), firebaseAuthProvider.get());
  }

  public static AddProductModule_ProvideAddProductRepositoryFactory create(
      Provider<FirebaseStorage> firebaseStorageProvider,
      Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    return new AddProductModule_ProvideAddProductRepositoryFactory(firebaseStorageProvider, firestoreProvider, firebaseAuthProvider);
  }

  public static AddProductRepository provideAddProductRepository(FirebaseStorage firebaseStorage,
      FirebaseFirestore firestore, FirebaseAuth firebaseAuth) {
    // A null from the module method becomes a NullPointerException here instead of a null injected
    // repository.
    return Preconditions.checkNotNullFromProvides(AddProductModule.INSTANCE.provideAddProductRepository(firebaseStorage, firestore, firebaseAuth));
  }
}
