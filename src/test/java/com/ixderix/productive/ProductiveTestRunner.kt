package com.ixderix.productive

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * The host device: Robolectric, with the manifest's content providers started as on a device
 * (Firebase's init provider among them), and without the framework credential service, so
 * androidx.credentials finds the account provider declared in the manifest.
 */
class ProductiveTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        // The content-provider switch is set by reflection, and before super.beforeTest, so it is
        // already on when the application is set up.
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass
            .getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        // Loaded through the sandbox's class loader because the app code sees that copy of the
        // shadow, not the runner's.
        Class.forName("org.robolectric.shadows.ShadowServiceManager", true, sandbox.robolectricClassLoader)
            .getMethod("setServiceAvailability", String::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, "credential", false)
    }
}
