/*
 * Creates GetProductsByIdsUseCaseImpl objects. The factory keeps a Provider for
 * PurchaseRepository, and each get call resolves it and passes the result through newInstance to
 * the constructor.
 */
package com.ixderix.productive.purchases.application.usecase;

import com.ixderix.productive.purchases.domain.repository.PurchaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProductsByIdsUseCaseImpl_Factory implements Factory<GetProductsByIdsUseCaseImpl> {
  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  public GetProductsByIdsUseCaseImpl_Factory(
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
  }

  @Override
  public GetProductsByIdsUseCaseImpl get() {
    return newInstance(purchaseRepositoryProvider.get());
  }

  public static GetProductsByIdsUseCaseImpl_Factory create(
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    return new GetProductsByIdsUseCaseImpl_Factory(purchaseRepositoryProvider);
  }

  /**
   * This static entry bypasses providers, so callers that already hold a repository can use it
   * directly. get uses it too, so the constructor is called from one place.
   */
  public static GetProductsByIdsUseCaseImpl newInstance(PurchaseRepository purchaseRepository) {
    return new GetProductsByIdsUseCaseImpl(purchaseRepository);
  }
}
