/*
 * Supplies the DashboardRepository interface by calling DashboardModule.provideDashboardRepository
 * with a Firestore and a FirebaseAuth taken from the stored providers.
 * DashboardRepositoryImpl_Factory instead calls the implementation's constructor. On this path the
 * module decides which object stands behind the interface.
 */
package com.ixderix.productive.dashboard.di;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ixderix.productive.dashboard.domain.repository.DashboardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideDashboardRepositoryFactory implements Factory<DashboardRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseAuth> authProvider;

  public DashboardModule_ProvideDashboardRepositoryFactory(
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> authProvider) {
    this.firestoreProvider = firestoreProvider;
    this.authProvider = authProvider;
  }

  @Override
  public DashboardRepository get() {
    // Both providers are queried on each call, before the module method runs.
    return provideDashboardRepository(firestoreProvider.get(), authProvider.get());
  }

  public static DashboardModule_ProvideDashboardRepositoryFactory create(
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> authProvider) {
    return new DashboardModule_ProvideDashboardRepositoryFactory(firestoreProvider, authProvider);
  }

  public static DashboardRepository provideDashboardRepository(FirebaseFirestore firestore,
      FirebaseAuth auth) {
    // If the module returns null, an exception is thrown here rather than handing a null
    // repository to dependents such as the dashboard use case.
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.provideDashboardRepository(firestore, auth));
  }
}
