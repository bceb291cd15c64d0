package com.melnovio.medsynapse.example

import android.app.Activity
import android.app.Application
import android.app.Service
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * Does React Native's part, on Robolectric: creates the app's native modules from its packages,
 * calls their methods on a bridge thread of its own, listens to their events as JS would, and lets
 * Android run the activities and services that a call started.
 */
class ReactHost(private val app: Application) {
    val context = ReactApplicationContext(app)
    val modules: Map<String, NativeModule> = (app as ReactApplication).reactNativeHost.packages
        .flatMap { it.createNativeModules(context) }
        .associateBy { it.name }
    val events = CopyOnWriteArrayList<Pair<String, Any?>>()
    private val bridge = Executors.newSingleThreadExecutor()
    private val services = HashMap<Class<*>, ServiceController<out Service>>()
    private var startId = 0

    /** What a JS promise settled with. */
    class Answer : Promise {
        @Volatile var value: Any? = null
        @Volatile var rejection: String? = null

        override fun resolve(value: Any?) {
            this.value = value
        }

        override fun reject(code: String, throwable: Throwable?) {
            rejection = code
        }
    }

    fun listen(vararg eventNames: String) {
        for (name in eventNames) {
            context.addListener(name) { data -> events.add(name to data) }
        }
    }

    /** Calls module.method as JS does; a method that takes a promise gets one, and it is returned. */
    fun call(module: String, method: String, vararg args: Any?): Answer {
        val target = modules.getValue(module)
        val javaMethod = target.javaClass.methods.single {
            it.name == method && it.isAnnotationPresent(ReactMethod::class.java)
        }
        val answer = Answer()
        val withPromise = javaMethod.parameterTypes.last() == Promise::class.java
        val call = bridge.submit { javaMethod.invoke(target, *(if (withPromise) arrayOf(*args, answer) else args)) }
        runUntil { call.isDone }
        call.get()
        return answer
    }

    /** Opens the activity that the last call started, as Android would. */
    fun <T : Activity> startedActivity(): ActivityController<T> {
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Hands each service start that the calls asked for to its service, created once. */
    fun runStartedServices() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            val type = Class.forName(intent.component!!.className).asSubclass(Service::class.java)
            services.getOrPut(type) { Robolectric.buildService(type).create() }
                .withIntent(intent).startCommand(0, ++startId)
        }
    }

    /** Puts the Robolectric phone online: Android's default there is no validated network. */
    fun goOnline() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true))
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Lets the main looper and the clock run until condition holds; fails after 60 s. */
    fun runUntil(condition: () -> Boolean) {
        val end = System.nanoTime() + Duration.ofSeconds(60).toNanos()
        while (!condition()) {
            check(System.nanoTime() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(2)
        }
    }
}
