/*
 * Builds a slider of remote videos and images from the MediaLink list passed in the intent extra
 * "medialinks".
 */
package com.dradadex.unfollow.ui;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import media.MediaLink;

import com.asura.library.posters.Poster;
import com.asura.library.posters.RemoteImage;
import com.asura.library.posters.RemoteVideo;
import com.asura.library.views.PosterSlider;
import com.dradadex.unfollow.R;

import java.util.ArrayList;

public final class ImageVideoSliderActivity extends AppCompatActivity {
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_image_video_slider);
      PosterSlider posterSlider = this.findViewById(R.id.poster_slider);
      ArrayList<MediaLink> mediaLinks = this.getIntent().getParcelableArrayListExtra("medialinks");
      ArrayList<Poster> posterSlides = new ArrayList<>();
      if (mediaLinks != null) {
         for (MediaLink mediaLink : mediaLinks) {
            Poster poster;
            // Ordinal 0 becomes a video slide and ordinal 1 an image slide. Any other type is
            // skipped, and a missing extra gives an empty slider.
            switch (mediaLink.type.ordinal()) {
            case 0:
               poster = new RemoteVideo(Uri.parse(mediaLink.url));
               break;
            case 1:
               poster = new RemoteImage(mediaLink.url);
               break;
            default:
               continue;
            }

            posterSlides.add(poster);
         }
      }

      posterSlider.setPosters(posterSlides);
   }
}
