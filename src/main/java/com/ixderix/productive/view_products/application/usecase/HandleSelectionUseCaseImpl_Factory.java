/*
 * Dagger factory for HandleSelectionUseCaseImpl, which needs both a ProductsRepository and a
 * PurchaseRepository. create captures the two providers, and each get resolves them and passes
 * both to newInstance. newInstance calls the constructor, so every call returns a new use case.
 * The argument order, products repository and then purchase repository, matches the constructor
 * and is the same in create, get and newInstance.
 */
package com.ixderix.productive.view_products.application.usecase;

import com.ixderix.productive.purchases.domain.repository.PurchaseRepository;
import com.ixderix.productive.view_products.domain.repository.ProductsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandleSelectionUseCaseImpl_Factory implements Factory<HandleSelectionUseCaseImpl> {
  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  public HandleSelectionUseCaseImpl_Factory(
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
  }

  @Override
  public HandleSelectionUseCaseImpl get() {
    // Both providers are queried on every call, the products repository first, and nothing is
    // cached between calls.
    return newInstance(productsRepositoryProvider.get(), purchaseRepositoryProvider.get());
  }

  public static HandleSelectionUseCaseImpl_Factory create(
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    return new HandleSelectionUseCaseImpl_Factory(productsRepositoryProvider, purchaseRepositoryProvider);
  }

  public static HandleSelectionUseCaseImpl newInstance(ProductsRepository productsRepository,
      PurchaseRepository purchaseRepository) {
    return new HandleSelectionUseCaseImpl(productsRepository, purchaseRepository);
  }
}
