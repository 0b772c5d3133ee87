/*
 * Assembles AuthRepositoryImpl for Dagger from four dependencies: an Android Context, Firestore,
 * Firebase Messaging and Firebase Auth. The constructor and create() store one provider for each.
 * Every get() resolves all four and passes them to newInstance, which forwards them to the
 * repository constructor in the same order.
 */
package com.ixderix.productive.auth.data.repository;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseMessaging> firebaseMessagingProvider;

  private final Provider<FirebaseAuth> authProvider;

  public AuthRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider,
      Provider<FirebaseAuth> authProvider) {
    this.contextProvider = contextProvider;
    this.firestoreProvider = firestoreProvider;
    this.firebaseMessagingProvider = firebaseMessagingProvider;
    this.authProvider = authProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // The four providers are resolved left to right on every call, and the resulting values are
    // passed positionally. Reordering these arguments would hand the wrong dependency to the
    // constructor, for example Firebase Auth where Firebase Messaging is expected.
    return newInstance(contextProvider.get(), firestoreProvider.get(), firebaseMessagingProvider.get(), authProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider,
      Provider<FirebaseAuth> authProvider) {
    return new AuthRepositoryImpl_Factory(contextProvider, firestoreProvider, firebaseMessagingProvider, authProvider);
  }

  /**
   * Usable directly when the caller already holds the four services; parameter order mirrors
   * get().
   */
  public static AuthRepositoryImpl newInstance(Context context, FirebaseFirestore firestore,
      FirebaseMessaging firebaseMessaging, FirebaseAuth auth) {
    return new AuthRepositoryImpl(context, firestore, firebaseMessaging, auth);
  }
}
