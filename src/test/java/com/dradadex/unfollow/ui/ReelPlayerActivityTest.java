/*
 * Checks that the story player turns each MediaLink in its medialinks extra into a page of the
 * matching kind. An image link and a video link are passed in, and collectPages walks the slider's
 * views. The test expects exactly one ImageView and one VideoView, with the VideoView holding the
 * video's URL.
 */
package com.dradadex.unfollow.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.dradadex.unfollow.R;
import com.pribevan.base.ws.instagramapi.models.MediaType;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.List;

import media.MediaLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReelPlayerActivityTest {
    @Test
    public void storyImageAndVideoShowAsWhatTheyAre() {
        Robolectric.setupContentProvider(PicassoProvider.class); // Robolectric creates no manifest provider itself
        ArrayList<MediaLink> links = new ArrayList<>();
        // The assertions need no response from these URLs; only the views built for them and the
        // URI set on the VideoView are checked.
        links.add(new MediaLink("http://127.0.0.1:9/media/story.png", MediaType.IMAGE));
        links.add(new MediaLink("http://127.0.0.1:9/media/story.mp4", MediaType.VIDEO));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReelPlayerActivity.class)
                .putParcelableArrayListExtra("medialinks", links);
        // setup runs the full lifecycle, so the slider has built its pages before they are
        // collected.
        ReelPlayerActivity activity = Robolectric.buildActivity(ReelPlayerActivity.class, intent).setup().get();

        List<View> pages = new ArrayList<>();
        collectPages(activity.findViewById(R.id.slider), pages);
        assertEquals(2, pages.size());
        assertEquals(1, pages.stream().filter(page -> page instanceof ImageView).count());
        VideoView video = (VideoView) pages.stream().filter(page -> page instanceof VideoView).findFirst().get();
        // Robolectric's VideoView shadow records the URI given to the view, which must equal the
        // video link unchanged.
        assertEquals("http://127.0.0.1:9/media/story.mp4", shadowOf(video).getVideoURIString());
    }

    /**
     * Collects ImageView and VideoView views depth-first without descending into them; any other
     * ViewGroup is searched, and other leaf views are ignored.
     */
    private static void collectPages(View view, List<View> pages) {
        if (view instanceof ImageView || view instanceof VideoView) {
            pages.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectPages(((ViewGroup) view).getChildAt(i), pages);
            }
        }
    }
}
