/*
 * Plays a sequence of remote media in a PosterSlider, taking the links from the parcelable list
 * extra "medialinks" of the launching intent. Each link becomes a RemoteVideo or RemoteImage
 * poster in the order given, and the finished list is handed to the slider once in onCreate.
 */
package com.dradadex.unfollow.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.asura.library.views.PosterSlider;
import com.dradadex.unfollow.R;

import androidx.appcompat.app.AppCompatActivity;

import com.asura.library.posters.Poster;
import com.asura.library.posters.RemoteImage;
import com.asura.library.posters.RemoteVideo;

import media.MediaLink;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ReelPlayerActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reel_player);
        PosterSlider posterSlider = findViewById(R.id.slider);
        Intrinsics.checkNotNullExpressionValue(posterSlider, "findViewById(R.id.slider)");

        Intent intent = getIntent();
        ArrayList<MediaLink> mediaLinks;

        // Returns null when the extra is absent, which leaves the slider with an empty poster
        // list.
        mediaLinks = intent.getParcelableArrayListExtra("medialinks");

        ArrayList<Poster> mediaItems = new ArrayList<>();

        if (mediaLinks != null) {
            for (MediaLink mediaLink : mediaLinks) {
                // The first media type is a video, the second an image; others are skipped.
                switch (mediaLink.type.ordinal()) {
                    case 0: {
                        // Videos are given a parsed Uri, while images keep the raw url string.
                        mediaItems.add(new RemoteVideo(Uri.parse(mediaLink.url)));
                        break;
                    }
                    case 1: {
                        mediaItems.add(new RemoteImage(mediaLink.url));
                        break;
                    }
                }
            }
        }

        posterSlider.setPosters(mediaItems);
    }
}
