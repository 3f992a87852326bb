package com.wp3

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric as Android starts an app: the manifest's content providers are installed before
 * Application.onCreate (Robolectric has this step, off unless asked for). Each test is a new
 * process: the ad layer's once-per-process start flag, which Robolectric keeps from the test
 * before, starts unset. A bindService to a service of the app's manifest creates that service and
 * hands the connection its onBind binder, as Android does (Robolectric's real bound services, off
 * unless asked for; otherwise the connection gets a null binder).
 */
class StartRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // The environment lives in Robolectric's sandbox class loader, so its setter is reached by
        // reflection.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        // Loading through the sandbox's loader resets the instance the app code sees, not a copy
        // in the runner's loader.
        val adManager = sandbox.robolectricClassLoader.loadClass("app.ads.HakiAdManager")
        adManager.getMethod("setInitialized", Boolean::class.javaPrimitiveType)
            .invoke(adManager.getField("INSTANCE").get(null), false)
        // Set before super.beforeTest so the flag applies to the application and services it
        // creates, and cleared only after the test ends.
        System.setProperty("robolectric.bindRealServices", "true")
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        super.afterTest(method, bootstrappedMethod)
        System.clearProperty("robolectric.bindRealServices")
    }
}
