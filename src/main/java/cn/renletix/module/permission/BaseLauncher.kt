package cn.renletix.module.permission

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicInteger

/**
 * Registers [contract] with the result registry of the activity whose lifecycle this observer is added
 * to. The registry's register(key, contract, callback) form is used, so the launcher also works when it
 * is added after the activity has started; it is unregistered when the activity is destroyed.
 */
abstract class BaseLauncher<I, O>(private val contract: ActivityResultContract<I, O>) : DefaultLifecycleObserver {

    /**
     * Launching before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var launcher: androidx.activity.result.ActivityResultLauncher<I>

    lateinit var activity: ComponentActivity

    abstract fun onActivityResult(result: O)

    override fun onCreate(owner: LifecycleOwner) {
        // If the owner is not a ComponentActivity, for example a Fragment, this cast throws
        // ClassCastException.
        activity = owner as ComponentActivity
        // Each registration needs a unique key. The shared counter gives every instance its own,
        // for example BaseLauncher#0 and then BaseLauncher#1.
        launcher = activity.activityResultRegistry.register(
            "BaseLauncher#" + nextKey.getAndIncrement(), contract
        ) { onActivityResult(it) }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // This removes the callback from the registry so it does not outlive the activity.
        launcher.unregister()
        owner.lifecycle.removeObserver(this)
    }

    private companion object {
        val nextKey = AtomicInteger()
    }
}
