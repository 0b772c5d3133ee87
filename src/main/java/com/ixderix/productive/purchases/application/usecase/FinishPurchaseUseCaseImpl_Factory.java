/*
 * Supplies FinishPurchaseUseCaseImpl objects for dependency injection. get pulls a
 * PurchaseRepository from the stored provider and hands it to newInstance, which calls the
 * constructor.
 */
package com.ixderix.productive.purchases.application.usecase;

import com.ixderix.productive.purchases.domain.repository.PurchaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinishPurchaseUseCaseImpl_Factory implements Factory<FinishPurchaseUseCaseImpl> {
  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  public FinishPurchaseUseCaseImpl_Factory(
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
  }

  @Override
  public FinishPurchaseUseCaseImpl get() {
    // The repository is fetched on every get call, so instances share one repository only if its
    // provider returns the same object each time.
    return newInstance(purchaseRepositoryProvider.get());
  }

  public static FinishPurchaseUseCaseImpl_Factory create(
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    return new FinishPurchaseUseCaseImpl_Factory(purchaseRepositoryProvider);
  }

  public static FinishPurchaseUseCaseImpl newInstance(PurchaseRepository purchaseRepository) {
    return new FinishPurchaseUseCaseImpl(purchaseRepository);
  }
}
