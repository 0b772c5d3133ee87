/*
 * Supplies the FirebaseStorage instance returned by AppModule.provideFirebaseStorage through one
 * shared factory object. Both get() and the static provideFirebaseStorage() call that module
 * method.
 */
package com.ixderix.productive.core.di;

import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFirebaseStorageFactory implements Factory<FirebaseStorage> {
  @Override
  public FirebaseStorage get() {
    return provideFirebaseStorage();
  }

  public static AppModule_ProvideFirebaseStorageFactory create() {
    // Returns the single holder instance, which Java creates the first time InstanceHolder is
    // touched.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseStorage provideFirebaseStorage() {
    // A null result from the module method throws here instead of reaching injection sites.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFirebaseStorage());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideFirebaseStorageFactory INSTANCE = new AppModule_ProvideFirebaseStorageFactory();
  }
}
