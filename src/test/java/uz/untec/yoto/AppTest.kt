package uz.untec.yoto

import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric

/**
 * One test is one run of the app's process. Android starts Firebase through its init provider
 * with the process (Robolectric makes providers only when asked), and destroys every screen when
 * the process goes: left alive, they would answer the app's shared events (YotoApp's LiveEvents)
 * in the next test.
 */
abstract class AppTest {
    @Before
    fun startProcess() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
    }

    @After
    fun endProcess() {
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        monitor.getActivitiesInStage(Stage.RESUMED).forEach { instrumentation.callActivityOnPause(it) }
        (monitor.getActivitiesInStage(Stage.PAUSED) + monitor.getActivitiesInStage(Stage.STARTED))
            .forEach { instrumentation.callActivityOnStop(it) }
        (monitor.getActivitiesInStage(Stage.STOPPED) + monitor.getActivitiesInStage(Stage.CREATED))
            .forEach { instrumentation.callActivityOnDestroy(it) }
    }
}
