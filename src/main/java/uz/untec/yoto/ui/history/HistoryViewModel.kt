/*
 * Loads ride history from the interactor, keeps it newest first, and turns it into display rows
 * for the history list. The init block starts two separate loads: the total summary, which goes to
 * totalInfo, and the first page of items. `list` holds the raw items, plus a trailing null
 * whenever the last page had exactly 10 items. loadList and loadMore each rebuild `list` and then
 * call updateUI. updateUI groups the items into year titles, rows that open a new day, plain rows
 * and a load-more row, and posts the result to drawList.
 */
package uz.untec.yoto.ui.history

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.GregorianCalendar
import uz.untec.yoto.core.base.BaseViewModel
import uz.untec.yoto.domain.remote.response.HistoryItemResponse
import uz.untec.yoto.domain.remote.response.HistoryTotalResponse
import uz.untec.yoto.ui.history.model.HistoryItemWithDay
import uz.untec.yoto.ui.history.model.HistoryItemWithoutDay
import uz.untec.yoto.ui.history.model.Loadmore
import uz.untec.yoto.ui.history.model.YearTitle

class HistoryViewModel : BaseViewModel() {
    val interactor: HistoryInteractor by lazy { HistoryInteractorImpl() }
    var totalInfo = MutableLiveData<HistoryTotalResponse>()

    // A null entry marks the "load more" row
    var list: ArrayList<HistoryItemResponse?> = arrayListOf()
    /**
     * Rows come out in display order and are instances of YearTitle, HistoryItemWithDay,
     * HistoryItemWithoutDay or Loadmore, which are the four classes the adapter maps to view
     * types.
     */
    var drawList = MutableLiveData<ArrayList<Any>>()

    init {
        loadList()
        loadTotal()
    }

    fun loadTotal() {
        vmScope.launch {
            try {
                totalInfo.postValue(interactor.getTotalHistory())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadList() {
        vmScope.launch {
            loading.postValue(true)
            val items = try {
                // Newest-first order lets updateUI find each year and each day as one unbroken run
                // of items.
                interactor.history().sortedByDescending { it.startTime }
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure the list becomes empty with no marker, so no rows are shown.
                listOf()
            }
            list = ArrayList(items)
            // A page of exactly 10 is taken to mean more may follow. A page of 7 adds no marker,
            // so paging stops.
            if (items.size == 10) {
                list.add(null)
            }
            updateUI()
            loading.postValue(false)
        }
    }

    fun loadMore() {
        vmScope.launch {
            val items = arrayListOf<HistoryItemResponse?>()
            // The null marker is dropped before the new page is appended; otherwise it would stay
            // in the middle of the list.
            items.addAll(list.filterNotNull())

            val newItems = try {
                // The last item's id is the cursor for the next page. If there are no items,
                // last() throws inside the try and the list stays as it is.
                interactor.history(items.last()!!.id)
            } catch (e: Exception) {
                // The list keeps its marker, so the next page can be asked for again.
                return@launch
            }
            items.addAll(newItems)
            list = items
            // Same page-size rule as loadList: only a full page of 10 brings the load-more row
            // back.
            if (newItems.size == 10) {
                list.add(null)
            }
            updateUI()
        }
    }

    fun updateUI() {
        val newList = arrayListOf<Any>()
        val c = GregorianCalendar.getInstance()
        var lastYear = -1
        var lastDay = -1
        // The current year is read before the calendar is reused for each item, so the current
        // year's title can be told apart.
        val thisYear = c.get(Calendar.YEAR)
        for (historyItemResponse in list) {
            if (historyItemResponse == null) {
                newList.add(Loadmore())
                continue
            }
            c.timeInMillis = historyItemResponse.startTimeMilliseconds()
            var year = c.get(Calendar.YEAR)
            // The day of the year runs from 1 to 366, so year * 1000 + day of year gives a
            // distinct key for every calendar day, even across years.
            val day = c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR)
            if (lastYear != year) {
                // Year 0 stands for the current year, and the adapter shows it as a localized
                // label instead of a number.
                newList.add(YearTitle(if (thisYear == year) 0 else year))
                lastYear = year
            }


            // Only the first item of each day gets the row that shows the date; later items on the
            // same day get the row without it.
            if (lastDay != day) {
                newList.add(HistoryItemWithDay(historyItemResponse))
                lastDay = day
            } else {
                newList.add(HistoryItemWithoutDay(historyItemResponse))
            }
        }
        // postValue lets this run from the coroutine and still delivers the list to observers on
        // the main thread.
        drawList.postValue(newList)
    }

}
