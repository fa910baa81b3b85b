/*
 * Shows one flat list that mixes category headers and question rows in a RecyclerView, and each
 * entry's runtime type picks its row layout. getItemViewType maps an item to 0 or 1,
 * onCreateViewHolder inflates the binding for that number, and onBindViewHolder fills in text only
 * when the holder type and item type agree. Answer rows are collapsed on every bind and open or
 * close on tap. Nothing stores whether a row is open, so a row that scrolls away and is rebound
 * comes back collapsed.
 */
package uz.untec.yoto.ui.support.questions.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uz.untec.toolkit.extensions.gone
import uz.untec.toolkit.extensions.show
import uz.untec.yoto.R
import uz.untec.yoto.databinding.ItemQuestionAnswerBinding
import uz.untec.yoto.databinding.ItemQuestionCategoryBinding
import uz.untec.yoto.ui.support.questions.model.QuestionAnswer
import uz.untec.yoto.ui.support.questions.model.QuestionCategory

class QuestionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var list = emptyList<Any>()

    /**
     * Replaces the whole list and redraws every row, with no diffing between the old and new
     * lists.
     */
    fun setData(list:List<Any>) {
        this.list=list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // These codes must match getItemViewType: 0 is a QuestionCategory header and 1 is a
            // QuestionAnswer row.
            0 -> {
                QuestionCategoryViewHolder(
                    ItemQuestionCategoryBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
            1 -> {
                QuestionAnswerViewHolder(
                    ItemQuestionAnswerBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
            else -> {
                throw IllegalStateException()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if (holder is QuestionCategoryViewHolder && item is QuestionCategory) {
            holder.tvCategoryQuestion.text = item.title
        }
        if (holder is QuestionAnswerViewHolder && item is QuestionAnswer) {
            holder.tvQuestion.text = item.question
            holder.tvAnswer.text = item.answer
            // Holders are reused, so any open state left from an earlier row is cleared here. The
            // answer is hidden, the icon is set to 0 degrees and the background is white, which is
            // the same look as the closing branch of the click listener.
            holder.tvAnswer.gone()
            holder.ivClose.rotation = 0f
            holder.llMain.setBackgroundResource(R.color.white)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        return when (item) {
            is QuestionCategory -> 0
            is QuestionAnswer -> 1
            else -> {
                // Only QuestionCategory and QuestionAnswer entries are accepted. Any other type
                // fails here before a holder is made, so setData must be given only those two
                // types.
                throw IllegalStateException()
            }
        }
    }


    inner class QuestionAnswerViewHolder(private val binding: ItemQuestionAnswerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvQuestion = binding.tvQuestion
        val ivClose = binding.ivClose
        val llMain = binding.llMain
        val tvAnswer = binding.tvAnswer

        init {
            // The listener is set once per holder, not on each bind. It decides what to do from
            // the answer's current visibility, so the view itself is the only record of whether
            // the row is open. Opening turns the icon to 45 degrees and closing turns it back to
            // 0, each over 200 ms.
            llMain.setOnClickListener {
                if (tvAnswer.visibility == View.GONE) {
                    tvAnswer.show()
                    ivClose.animate().rotation(45f).setDuration(200L).start()
                    llMain.setBackgroundResource(R.color.gray_light_f2)
                } else {
                    tvAnswer.gone()
                    ivClose.animate().rotation(0f).setDuration(200L).start()
                    llMain.setBackgroundResource(R.color.white)
                }
            }
        }
    }

    inner class QuestionCategoryViewHolder(private val binding: ItemQuestionCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvCategoryQuestion = binding.tvCategoryQuestion
    }

}
