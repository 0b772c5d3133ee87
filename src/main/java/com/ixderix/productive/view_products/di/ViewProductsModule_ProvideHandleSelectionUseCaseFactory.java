/*
 * Supplies HandleSelectionUseCase through ViewProductsModule's provideHandleSelectionUseCase,
 * which takes both a ProductsRepository and a PurchaseRepository. The factory keeps one provider
 * for each. get resolves them, products repository first, and passes both to the static provide
 * method, which calls the module singleton and rejects null. The parameter order follows the
 * module method's signature, because the two repositories are passed positionally.
 */
package com.ixderix.productive.view_products.di;

import com.ixderix.productive.purchases.domain.repository.PurchaseRepository;
import com.ixderix.productive.view_products.domain.repository.ProductsRepository;
import com.ixderix.productive.view_products.domain.usecase.HandleSelectionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewProductsModule_ProvideHandleSelectionUseCaseFactory implements Factory<HandleSelectionUseCase> {
  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  public ViewProductsModule_ProvideHandleSelectionUseCaseFactory(
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
  }

  @Override
  public HandleSelectionUseCase get() {
    // Each call resolves both repositories again from their providers and calls the module method
    // again.
    return provideHandleSelectionUseCase(productsRepositoryProvider.get(), purchaseRepositoryProvider.get());
  }

  public static ViewProductsModule_ProvideHandleSelectionUseCaseFactory create(
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    return new ViewProductsModule_ProvideHandleSelectionUseCaseFactory(productsRepositoryProvider, purchaseRepositoryProvider);
  }

  public static HandleSelectionUseCase provideHandleSelectionUseCase(
      ProductsRepository productsRepository, PurchaseRepository purchaseRepository) {
    // NullPointerException is thrown here if the module method returns null, so no null use case
    // reaches the caller.
    return Preconditions.checkNotNullFromProvides(ViewProductsModule.INSTANCE.provideHandleSelectionUseCase(productsRepository, purchaseRepository));
  }
}
