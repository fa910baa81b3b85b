/*
 * FAQ screen. It sets up a vertical list backed by QuestionAdapter and observes the view model.
 * The loading flag shows or hides the spinner, and each questions update replaces the adapter's
 * data.
 */
package uz.untec.yoto.ui.support.questions

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uz.untec.toolkit.extensions.ViewExt
import uz.untec.yoto.core.base.BaseActivity
import uz.untec.yoto.databinding.ActivityQuestionsBinding
import uz.untec.yoto.ui.support.questions.adapter.QuestionAdapter

class QuestionsActivity : BaseActivity<ActivityQuestionsBinding>(ActivityQuestionsBinding::inflate) {
    val viewModel: QuestionsViewModel by viewModels()
    /**
     * This is assigned at the start of init, before the observers that use it are registered.
     */
    lateinit var adapter: QuestionAdapter

    override fun init(savedInstanceState: Bundle?) {
        setStatusBarColor(Color.WHITE)
        adapter = QuestionAdapter()
        binding.rvQuestions.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The qualifier is needed because inside apply a bare adapter means the RecyclerView's
            // own property.
            adapter = this@QuestionsActivity.adapter
        }
        // LiveData delivers values only while this activity is started, and it sends the latest
        // value again when the activity becomes active.
        viewModel.loading.observe(this) {
            if (it) {
                ViewExt.show(binding.pbLoading)
            } else {
                ViewExt.gone(binding.pbLoading)
            }
        }
        viewModel.questions.observe(this) { dataList ->
            adapter.setData(dataList)
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }
}
