/*
 * Makes the Application class the root of Hilt's app-wide dependency container.
 */
package com.ixderix.productive.core

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class ProductiveApplication : Hilt_ProductiveApplication()
