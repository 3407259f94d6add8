/*
 * Checks the list screens' free and premium rules on UnfollowersActivity and FollowerListAdapter,
 * and the empty view on BlockersActivity, using ListScreensTest's session setup and helpers. For
 * the screen, premium comes from the keyIsPremium preference; for the rows, from the adapter's
 * third constructor argument.
 */
package com.dradadex.unfollow.ui;

import static com.dradadex.unfollow.ui.ListScreensTest.prefs;
import static com.dradadex.unfollow.ui.ListScreensTest.row;
import static com.dradadex.unfollow.ui.ListScreensTest.until;
import static com.dradadex.unfollow.ui.ListScreensTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import app.listeners.FollowerListAdapter;
import app.listeners.ProfileItem;

import com.dradadex.unfollow.R;
import com.pribevan.base.widgets.RecyclerViewEmptySupport;
import java.util.ArrayList;
import java.util.List;

import mappers.MappersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.ServiceLocator;

/** The free and premium rules the list screens rest on, and the empty view. */
@RunWith(RobolectricTestRunner.class)
public class ListRulesTest {
    @Before
    public void session() throws Exception {
        // Reuses ListScreensTest's setup so both classes start from the same session.
        ListScreensTest.session();
    }

    @Test
    public void aFreeListIsCappedAtTenRowsAcrossBatchesAPremiumListIsWhole() {
        UnfollowersActivity screen = Robolectric.buildActivity(UnfollowersActivity.class).setup().get();
        List<com.pribevan.base.ws.instagramapi.models.User> users = new ArrayList<>();
        // Twelve users with pks 3000 to 3011.
        for (int i = 0; i < 12; i++) users.add(user(3000 + i, "user" + i));
        screen.updateItems(screen, users.subList(0, 7));
        screen.updateItems(screen, users.subList(7, 12));
        // Two batches of 7 and 5 add up to 12, yet a free screen shows only 10 rows.
        assertEquals(10, screen.binding.recylerView.getAdapter().getItemCount());
        // The flag is set after the screen was built, so the next updateItems must read it at call
        // time.
        prefs().edit().putBoolean("keyIsPremium", true).commit();
        // The full 12 users go in as one batch, and a premium screen shows them all.
        screen.updateItems(screen, users);
        assertEquals(12, screen.binding.recylerView.getAdapter().getItemCount());
    }

    @Test
    public void freeRowsAreBlurredOfferRewardsOnTheFirstThreeAndOpenTheSubscriptionPremiumRowsDoNot() {
        UnfollowersActivity screen = Robolectric.buildActivity(UnfollowersActivity.class).setup().get();
        RecyclerViewEmptySupport list = screen.binding.recylerView;
        List<ProfileItem> items = new ArrayList<>();
        // Four items with pks 3000 to 3003, so index 2 is the third row and index 3 the fourth.
        for (int i = 0; i < 4; i++) items.add(new ProfileItem(null, "User " + i, "user" + i, 3000 + i, false, 0));
        // Only the third argument differs from the adapter set below: false here gives free rows.
        list.setAdapter(new FollowerListAdapter(screen, items, false, true, false, false, 0));
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.blurView).getVisibility());
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.rewardItem).getVisibility());
        // The reward offer stops after the first three rows, so the fourth row has none.
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.rewardItem).getVisibility());
        // Clicking a free row opens the subscription screen.
        row(list, 3).performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        list.setAdapter(new FollowerListAdapter(screen, items, true, true, false, false, 0));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.blurView).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.rewardItem).getVisibility());
        row(list, 0).performClick();
        // A premium row's click starts no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void anEmptyListShowsTheEmptyView() throws Exception {
        // A first load: the archive holds today's followers only, and none of them blocked the account.
        ListScreensTest.onIo(() -> ServiceLocator.from(RuntimeEnvironment.getApplication()).userDao().insertUser(MappersKt.toUser(user(1000, "sample.account"), true)));
        BlockersActivity screen = Robolectric.buildActivity(BlockersActivity.class).setup().get();
        // A non-null users value marks the load as done, so the views are checked only after it.
        until(() -> screen.getViewModel().users.getValue() != null);
        assertEquals(View.VISIBLE, screen.binding.recylerView.getEmptyView().getVisibility());
        // With no rows, the list itself is hidden and only the empty view shows.
        assertEquals(View.GONE, screen.binding.recylerView.getVisibility());
    }
}
