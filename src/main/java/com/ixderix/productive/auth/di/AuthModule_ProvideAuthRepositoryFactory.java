/*
 * Supplies an AuthRepository on demand. It pulls a FirebaseFirestore, a FirebaseAuth, a
 * FirebaseMessaging and a Context from their providers and passes them to AuthModule's provider
 * method. The factory keeps no built repository, so each get() call runs the module method again.
 * Whether one repository is reused across requests depends on how this factory is wrapped where it
 * is used.
 */
package com.ixderix.productive.auth.di;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ixderix.productive.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseAuth> authProvider;

  private final Provider<FirebaseMessaging> firebaseMessagingProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the four providers as given and resolves none of them, so building the factory triggers
   * no Firebase or Context lookup.
   */
  public AuthModule_ProvideAuthRepositoryFactory(Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseAuth> authProvider, Provider<FirebaseMessaging> firebaseMessagingProvider,
      Provider<Context> contextProvider) {
    this.firestoreProvider = firestoreProvider;
    this.authProvider = authProvider;
    this.firebaseMessagingProvider = firebaseMessagingProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthRepository get() {
    // Java evaluates arguments left to right, so Firestore is requested first and Context last; if
    // one provider throws, the providers after it are not asked.
    return provideAuthRepository(firestoreProvider.get(), authProvider.get(), firebaseMessagingProvider.get(), contextProvider.get());
  }

  public static AuthModule_ProvideAuthRepositoryFactory create(
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> authProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider, Provider<Context> contextProvider) {
    return new AuthModule_ProvideAuthRepositoryFactory(firestoreProvider, authProvider, firebaseMessagingProvider, contextProvider);
  }

  /**
   * Lets callers that already hold the four instances skip the providers. If the module method
   * returns null, checkNotNullFromProvides throws NullPointerException instead of passing null on.
   */
  public static AuthRepository provideAuthRepository(FirebaseFirestore firestore, FirebaseAuth auth,
      FirebaseMessaging firebaseMessaging, Context context) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideAuthRepository(firestore, auth, firebaseMessaging, context));
  }
}
