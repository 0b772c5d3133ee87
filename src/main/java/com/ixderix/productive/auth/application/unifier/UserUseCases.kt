/*
 * Groups the auth use cases and a product-amount query from the view_products feature into one
 * object. A consumer can then take a single dependency instead of nine. It holds no logic and
 * calls nothing itself, so each call goes straight to the wrapped use case's invoke.
 */
package com.ixderix.productive.auth.application.unifier

import com.ixderix.productive.auth.domain.usecase.GetIntroPlayedUseCase
import com.ixderix.productive.auth.domain.usecase.LogOutUseCase
import com.ixderix.productive.auth.domain.usecase.SetExpirationNotificationsUseCase
import com.ixderix.productive.auth.domain.usecase.SetIntroPlayedUseCase
import com.ixderix.productive.auth.domain.usecase.SetLowAmountNotificationsUseCase
import com.ixderix.productive.auth.domain.usecase.SignInUseCase
import com.ixderix.productive.auth.domain.usecase.UpdatePremiumPurchasedUseCase
import com.ixderix.productive.auth.domain.usecase.UserDataFlowUseCase
import com.ixderix.productive.view_products.domain.usecase.GetProductAmountUseCase

class UserUseCases(
    val getIntroPlayed: GetIntroPlayedUseCase,
    val setIntroPlayed: SetIntroPlayedUseCase,
    val signIn: SignInUseCase,
    val logOut: LogOutUseCase,
    val setLowAmountNotifications: SetLowAmountNotificationsUseCase,
    val setExpirationNotifications: SetExpirationNotificationsUseCase,
    val getProductAmount: GetProductAmountUseCase,
    val updatePremiumPurchasedUseCase: UpdatePremiumPurchasedUseCase,
    val userDataFlow: UserDataFlowUseCase,
)
