/*
 * Declares the app's dependency-injection component tree as nested abstract classes. SingletonC is
 * the root. ActivityRetainedC and ServiceC hang below it, ViewModelC and ActivityC sit under
 * ActivityRetainedC, FragmentC and ViewC under ActivityC, and ViewWithFragmentC under FragmentC. A
 * parent reaches a child only by installing a builder module that binds the child's Builder to
 * Hilt's matching builder interface, so which module lists which builder module fixes the nesting.
 * Children see their parents' bindings but not the reverse. Scoped objects live as long as the
 * component that owns them.
 */
package com.ixderix.productive.core;

import com.ixderix.productive.add_product.di.AddProductModule;
import com.ixderix.productive.add_product.presentation.viewmodel.AddProductViewModel_HiltModules;
import com.ixderix.productive.auth.di.AuthModule;
import com.ixderix.productive.auth.presentation.viewmodel.UserViewModel_HiltModules;
import com.ixderix.productive.auto_actions.di.AutoActionsModule;
import com.ixderix.productive.core.di.AppModule;
import com.ixderix.productive.dashboard.di.DashboardModule;
import com.ixderix.productive.dashboard.presentation.viewmodel.DashboardViewModel_HiltModules;
import com.ixderix.productive.intro.di.OnboardingModule;
import com.ixderix.productive.intro.presentation.onboarding.OnboardingViewModel_HiltModules;
import com.ixderix.productive.product_details.di.ProductModule;
import com.ixderix.productive.product_details.presentation.viewmodel.ProductDetailsViewModel_HiltModules;
import com.ixderix.productive.purchases.di.PurchaseModule;
import com.ixderix.productive.purchases.presentation.viewmodel.PurchaseViewModel_HiltModules;
import com.ixderix.productive.view_products.di.ViewProductsModule;
import com.ixderix.productive.view_products.presentation.viewmodel.ViewProductsViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class ProductiveApplication_HiltComponents {
  /**
   * Private constructor: the class serves only as a namespace for the nested components.
   */
  private ProductiveApplication_HiltComponents() {
  }

  /**
   * Root, app-wide component. AppModule, ApplicationContextModule and all the feature modules (add
   * product, auth, auto actions, dashboard, onboarding, product, purchase, view products) are
   * installed here. Their bindings, such as AutoActionsModule's repository and use cases, are
   * therefore reachable from every descendant. The implemented interfaces let the framework inject
   * ProductiveApplication and obtain the builders for retained activity and service components.
   */
  @Component(
      modules = {
          AddProductModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          AuthModule.class,
          AutoActionsModule.class,
          DashboardModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          OnboardingModule.class,
          ProductModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          PurchaseModule.class,
          ViewProductsModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements ProductiveApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Makes ServiceC a child of SingletonC and exposes its Builder as Hilt's
   * ServiceComponentBuilder, reached through SingletonC's service builder entry point.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Service-level component with no modules of its own; ServiceScoped bindings are shared only
   * within one such component.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Makes ActivityRetainedC a child of SingletonC and exposes its Builder as the
   * ActivityRetainedComponentBuilder that the retained-component entry point on SingletonC hands
   * out.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Activity-retained component, which Hilt keeps across activity configuration changes. It
   * installs every view model's KeyModule, so the set of Hilt view model class names lives here.
   * It also installs the builder modules for both ActivityC and ViewModelC, making those two
   * siblings under it. SavedStateHandleModule is installed here as well.
   */
  @Subcomponent(
      modules = {
          AddProductViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          OnboardingViewModel_HiltModules.KeyModule.class,
          ProductDetailsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          PurchaseViewModel_HiltModules.KeyModule.class,
          UserViewModel_HiltModules.KeyModule.class,
          ViewProductsViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Makes ViewModelC a child of ActivityRetainedC and exposes its Builder as Hilt's
   * ViewModelComponentBuilder.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * One component per view model. It installs every BindsModule, so the string-keyed map of
   * ViewModel bindings, UserViewModel's included, is assembled here and read through the view
   * model factories entry point. Adding a view model requires both its KeyModule in
   * ActivityRetainedC and its BindsModule here, with matching keys.
   */
  @Subcomponent(
      modules = {
          AddProductViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          OnboardingViewModel_HiltModules.BindsModule.class,
          ProductDetailsViewModel_HiltModules.BindsModule.class,
          PurchaseViewModel_HiltModules.BindsModule.class,
          UserViewModel_HiltModules.BindsModule.class,
          ViewProductsViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Makes ActivityC a child of ActivityRetainedC and exposes its Builder as Hilt's
   * ActivityComponentBuilder, reached through ActivityRetainedC's activity builder entry point.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * One component per activity. Because it implements MainActivity_GeneratedInjector,
   * MainActivity's fields are injected from this component. It also exposes the default view model
   * factories and the builders for fragment and view components. Its modules install the builder
   * modules for FragmentC and ViewC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Makes ViewC a child of ActivityC and exposes its Builder as the ViewComponentBuilder that
   * ActivityC's view builder entry point returns.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * View-level component without modules; ViewScoped bindings are shared within one instance only.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Makes FragmentC a child of ActivityC and exposes its Builder as Hilt's
   * FragmentComponentBuilder.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * One component per fragment. It supplies the fragment's default view model factories and
   * installs the builder for views that belong to a fragment.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Makes ViewWithFragmentC a child of FragmentC and exposes its Builder as Hilt's
   * ViewWithFragmentComponentBuilder.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * View component for views that belong to a fragment. It sits under FragmentC rather than
   * ActivityC, so it can also see fragment-level bindings, and it reuses the ViewScoped scope.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
