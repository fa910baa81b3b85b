/*
 * Walks three help screens reached from Home: support with its question list, the paged riding
 * guide, and About with its links. Each test signs in its own number and opens Home directly.
 * Outgoing links are read back from the last ACTION_VIEW intent started from the app context.
 */
package uz.untec.yoto.help

import uz.untec.yoto.AppTest
import android.content.Intent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uz.untec.yoto.AppDriver
import uz.untec.yoto.R
import uz.untec.yoto.ui.about.AboutActivity
import uz.untec.yoto.ui.guide.GuideActivity
import uz.untec.yoto.ui.support.SupportTypeActivity
import uz.untec.yoto.ui.support.questions.QuestionsActivity

/** Support and its questions, the riding guide and About, from Home. */
@RunWith(RobolectricTestRunner::class)
class HelpTest : AppTest() {

    /**
     * Returns null when the next started activity is not a view intent. Each call consumes one
     * started intent, so it must be read right after its click.
     */
    private fun openedLink(): String? = shadowOf(AppDriver.app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString

    @Test
    fun questionsListTheServersFaqAndATapTogglesTheAnswer() {
        AppDriver.home("+998 95 517 06 01").binding.llHelp.performClick()
        val support: SupportTypeActivity = AppDriver.next()
        support.binding.llTelegram.performClick()
        assertEquals("https://t.me/example_support_bot", openedLink())
        support.binding.llAnswerQuestions.performClick()
        val questions: QuestionsActivity = AppDriver.next()
        val rv = questions.binding.rvQuestions
        // The list loads from the server, hence the 30 s limit. It must hold six items, and at
        // least one row must be laid out.
        AppDriver.waitUntil("the questions", 30000) { rv.adapter!!.itemCount == 6 && rv.childCount > 0 }
        // Scrolls first because RecyclerView binds only rows near the visible area, and
        // findViewHolderForAdapterPosition gives null for a row that is not laid out.
        fun row(i: Int): View {
            rv.scrollToPosition(i)
            AppDriver.idle()
            return rv.findViewHolderForAdapterPosition(i)!!.itemView
        }
        fun text(i: Int, id: Int) = row(i).findViewById<TextView>(id).text.toString()
        assertEquals(
            listOf("Поездка", "Как начать поездку?", "Как завершить поездку?", "Оплата", "Как пополнить баланс?"),
            (0..4).map { text(it, if (it % 3 == 0) R.id.tvCategoryQuestion else R.id.tvQuestion) }
        )
        // The answer view is taken once. The later taps go through row(1) again, so the asserts
        // see the change only if the same bound row is returned.
        val answer = row(1).findViewById<TextView>(R.id.tvAnswer)
        assertEquals("Отсканируйте QR-код на самокате и выберите тариф.", answer.text.toString())
        // Answers start collapsed, and each tap on the row's llMain flips the answer's visibility.
        assertEquals(View.GONE, answer.visibility)
        row(1).findViewById<View>(R.id.llMain).performClick()
        assertEquals(View.VISIBLE, answer.visibility)
        row(1).findViewById<View>(R.id.llMain).performClick()
        assertEquals(View.GONE, answer.visibility)
    }

    @Test
    fun guidePagesThroughSixPagesAndOkClosesIt() {
        AppDriver.home("+998 95 517 06 02").binding.llHowToRide.performClick()
        val guide: GuideActivity = AppDriver.next()
        // The indicator has one child per page, which makes six pages.
        assertEquals(6, guide.binding.indicator.childCount)
        val titles = mutableListOf<String>()
        for (page in 0..5) {
            // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which by
            // default is the position, so the tags run from f0 to f5.
            AppDriver.waitUntil("page $page") { guide.binding.vpGuide.currentItem == page && guide.supportFragmentManager.findFragmentByTag("f$page")?.view != null }
            titles += guide.supportFragmentManager.findFragmentByTag("f$page")!!.requireView().findViewById<TextView>(R.id.tvItemTitle).text.toString()
            // On pages 0 to 4 only Next shows. On page 5 Next is hidden and the OK button appears.
            assertEquals(page == 5, guide.binding.btnAllOk.visibility == View.VISIBLE)
            assertEquals(page < 5, guide.binding.btnNext.visibility == View.VISIBLE)
            if (page < 5) guide.binding.btnNext.performClick()
        }
        assertEquals(listOf(R.string.guide_first_title, R.string.guide_second_title, R.string.guide_third_title,
            R.string.guide_four_title, R.string.guide_five_title, R.string.guide_six_title).map { guide.getString(it) }, titles)
        guide.binding.btnAllOk.performClick()
        assertTrue(guide.isFinishing)
    }

    @Test
    fun aboutShowsTheVersionAndBuildDateAndItsLinksNameTheirAddresses() {
        val home = AppDriver.home("+998 95 517 06 03")
        // idle lets the opened menu lay out before its About row is clicked.
        home.binding.btnMenu.performClick()
        AppDriver.idle()
        home.findViewById<View>(R.id.llMenuInfoAbout).performClick()
        val about: AboutActivity = AppDriver.next()
        val b = about.binding
        assertEquals("Версия 2.18", b.tvVersion.text.toString())
        assertEquals("29.10.2024", b.tvVersionDate.text.toString())
        val links = listOf(
            b.tvUserAgr to "https://company-site.example/ru/term",
            b.tvUserConfAgr to "https://company-site.example/ru/privacy_policy",
            b.ivFacebook to "https://www.facebook.com/example.company",
            b.ivInstagram to "https://www.instagram.com/example_company",
            b.ivTikTok to "https://www.tiktok.com/@example.company",
            b.tvCheckPlayMarket to "https://play.google.com/store/apps/details?id=com.example.app",
            b.tvOurSite to "https://company-site.example/"
        )
        // Each link is checked right after its own click, since openedLink consumes one started
        // intent per call.
        for ((view, address) in links) {
            view.performClick()
            assertEquals(address, openedLink())
        }
    }
}
