/*
 * Support menu screen with three actions: going back, opening the FAQ list in QuestionsActivity,
 * and opening a Telegram support bot through a view intent.
 */
package uz.untec.yoto.ui.support

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import uz.untec.yoto.core.base.BaseActivity
import uz.untec.yoto.databinding.ActivitySupportTypeBinding
import uz.untec.yoto.ui.support.questions.QuestionsActivity

class SupportTypeActivity :
    BaseActivity<ActivitySupportTypeBinding>(ActivitySupportTypeBinding::inflate) {

    val viewModel:SupportViewModel by viewModels()

    override fun init(savedInstanceState: Bundle?) {
        setStatusBarColor(Color.WHITE)
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.llAnswerQuestions.setOnClickListener {
            startActivity(Intent(this@SupportTypeActivity, QuestionsActivity::class.java))
        }
        binding.llTelegram.setOnClickListener {
            openTelegramSupport()
        }
    }



    /**
     * Opens the bot's link with ACTION_VIEW. If no app can handle it, the exception from
     * startActivity is caught and nothing happens.
     */
    private fun openTelegramSupport() {
        try {
            val telegramBot = "https://t.me/example_support_bot"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(telegramBot)
            startActivity(intent)
        } catch (e: Exception) {
        }
    }
}
