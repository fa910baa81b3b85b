package uz.untec.yoto

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric

/**
 * One test is one run of the app's process. Android starts Firebase through its init provider
 * with the process (Robolectric makes providers only when asked). When the process goes, its
 * screens go with it: here their lifecycles are ended, so that they no longer observe the app's
 * shared events (YotoApp's LiveEvents) in the next test.
 */
abstract class AppTest {
    @Before
    fun startProcess() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
    }

    @After
    fun endProcess() {
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        Stage.values().flatMap { monitor.getActivitiesInStage(it) }.filterIsInstance<ComponentActivity>()
            .forEach { (it.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.DESTROYED }
    }
}
