package com.ixderix.productive.core

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * Hilt generates the app component from this class, so it must be the application class in the
 * manifest.
 */
@HiltAndroidApp
class ProductiveApplication : Application()
