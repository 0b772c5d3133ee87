/*
 * Supplies the FirebaseFirestore instance returned by AppModule.provideFirebaseCloud through one
 * shared factory object. Both get() and the static provideFirebaseCloud() call that module method.
 */
package com.ixderix.productive.core.di;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFirebaseCloudFactory implements Factory<FirebaseFirestore> {
  @Override
  public FirebaseFirestore get() {
    return provideFirebaseCloud();
  }

  public static AppModule_ProvideFirebaseCloudFactory create() {
    // Hands out the same holder instance on every call. The factory has no fields, so one object
    // serves all callers.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseFirestore provideFirebaseCloud() {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null Firestore.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFirebaseCloud());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideFirebaseCloudFactory INSTANCE = new AppModule_ProvideFirebaseCloudFactory();
  }
}
