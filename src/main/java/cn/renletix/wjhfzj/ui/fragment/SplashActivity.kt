/*
 * Shows a launch layout, then opens MainActivity and finishes itself after a fixed two-second
 * wait, so pressing Back does not return to the splash.
 */
package cn.renletix.wjhfzj.ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import cn.renletix.wjhfzj.R
import cn.renletix.wjhfzj.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Show the splash for two seconds, then open the main screen.
        lifecycleScope.launchWhenStarted {
            // Only the delay runs on the IO dispatcher through flowOn. The collector runs in
            // lifecycleScope, so startActivity and finish stay on the main thread.
            flow {
                delay(2000)
                emit(true)
            }.flowOn(Dispatchers.IO).collectLatest {
                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }
}
