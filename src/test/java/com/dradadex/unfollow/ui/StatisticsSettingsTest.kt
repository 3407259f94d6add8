/*
 * Tests the statistics screen, its list screen and the settings screen once the @Before step has
 * stored the current user. Each test builds a screen with Robolectric and waits with until for
 * asynchronous loads. It then checks texts, adapter items and the intents started by taps and
 * bottom-navigation changes. Free and premium runs differ by keyIsPremium in the FILE_PREFS
 * preferences.
 */
package com.dradadex.unfollow.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.listeners.FollowerListAdapter
import app.repository.UsersRepository
import app.repository.loadCurrentUser
import com.dradadex.unfollow.R
import com.squareup.picasso.PicassoProvider
import instagramreplacement.InstagramReplacement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import util.ServiceLocator

/** The statistics tab, its lists and the settings tab, after the current-user load from the API's replacement. */
@RunWith(RobolectricTestRunner::class)
class StatisticsSettingsTest {
    private val cookie = "sessionid=1000%3AsampleSession01"
    /**
     * Read once per test instance; JUnit makes a new instance for each test, so this belongs to
     * the running test's application.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("FILE_PREFS", 0)

    @Before
    fun start() {
        InstagramReplacement.start()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        prefs.edit().putString("cookie", cookie).commit()
        // runBlocking waits for the load, so the current user is stored before any screen is
        // built; Dispatchers.IO keeps the database work off the main thread.
        runBlocking(Dispatchers.IO) { UsersRepository(ServiceLocator.from(RuntimeEnvironment.getApplication())).loadCurrentUser(cookie) }
    }

    @Test
    fun statisticsShowTheTotalsAndTheTabsOpenHomeAndSettings() {
        val screen = Robolectric.buildActivity(StatisticsActivity::class.java).setup().get()
        // totalPostTv reaching "3" is the signal that the totals are in; the like and comment
        // totals are read right after without their own wait.
        until { screen.binding.totalPostTv.text == "3" }
        assertEquals(listOf("6", "3"), listOf(screen.binding.totalLikeTv.text, screen.binding.totalCommentTv.text))
        // Setting selectedItemId fires the navigation listener as a user's selection would;
        // choosing settings and then home starts two activities.
        screen.binding.bottomNavigation.selectedItemId = R.id.page_settings
        screen.binding.bottomNavigation.selectedItemId = R.id.page_home
        // The intents are expected as Main then Settings, the reverse of the selection order, each
        // with FLAG_ACTIVITY_REORDER_TO_FRONT and no other flag.
        val started = listOf(shadowOf(screen).nextStartedActivity, shadowOf(screen).nextStartedActivity)
        assertEquals(listOf(MainActivity::class.java.name, SettingsActivity::class.java.name), started.map { it.component!!.className })
        assertEquals(listOf(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT), started.map { it.flags })
    }

    @Test
    fun aFreeUserTappingARowGetsThePremiumPrompt() {
        val screen = Robolectric.buildActivity(StatisticsActivity::class.java).setup().get()
        // No premium flag is set, so the tap shows a dialog whose positive button leads to
        // SubscriptionActivity once the main looper has run.
        screen.binding.actionEnCokBegenenler.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPremiumUserSeesTheChosenListOfTheData() {
        prefs.edit().putBoolean("keyIsPremium", true).commit()
        val screen = Robolectric.buildActivity(StatisticsActivity::class.java).setup().get()
        screen.binding.actionHicYorumYapmayanlar.performClick()
        // The list screen is built with the intent the statistics screen started, so it gets the
        // extras that choose which list to show.
        val list = Robolectric.buildActivity(StatisticsListActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        until { list.binding.recylerView.adapter != null }
        // The chosen list's title and its three usernames, in adapter order.
        assertEquals("Never commented", list.binding.toolbar.title)
        assertEquals(listOf("mert.d", "zeynep.a", "ozan.c"), (list.binding.recylerView.adapter as FollowerListAdapter).items.map { it.username })
    }

    @Test
    fun settingsShowTheAccountStartEachActionAndLogOutToTheLoginScreen() {
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Waits for the account's full name to load before the other texts are read.
        until { screen.binding.fullNameTv.text == "Sample Account" }
        assertEquals(listOf("@sample.account", "v1.3.5b31"), listOf(screen.binding.userNameTv.text, screen.binding.versionTv.text))
        val actions = listOf(screen.binding.actionPremiumOl, screen.binding.actionContactUs, screen.binding.actionAcceptGizlilikSozlesmesi,
            screen.binding.actionAcceptKullanimSartlari)
        // Each action is clicked and its started intent taken right away, so the four results line
        // up with the four actions.
        val started = actions.map { it.performClick(); shadowOf(screen).nextStartedActivity }
        assertEquals(SubscriptionActivity::class.java.name, started[0].component!!.className)
        // The contact action starts an intent that wraps an ACTION_SENDTO intent in EXTRA_INTENT;
        // the last two actions open https addresses.
        assertEquals(Intent.ACTION_SENDTO, started[1].getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        assertEquals(listOf("https", "https"), started.drop(2).map { it.data!!.scheme })
        screen.binding.bottomNavigation.selectedItemId = R.id.page_statistics
        assertEquals(StatisticsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        screen.binding.logoutBtn.performClick()
        // Logout completes asynchronously; once the screen is finishing, the login screen has been
        // started and the cookie removed.
        until { screen.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertFalse(prefs.contains("cookie"))
    }

    // The loads run on Dispatchers.IO and post back to the main looper.
    private fun until(done: () -> Boolean) {
        // Up to 3000 tries of 10 ms, about 30 s, with the looper idled before each check. If the
        // condition never holds, it returns without failing, so the assertion after the call is
        // what reports it.
        for (i in 0 until 3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }
}
