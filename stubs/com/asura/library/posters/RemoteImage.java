/*
 * Stands in for PosterSlider's RemoteImage (com.asura.library.posters.RemoteImage; the library is not
 * served): an image at a url, shown in an ImageView that Picasso loads.
 */
package com.asura.library.posters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class RemoteImage extends Poster {
    private final String url;

    public RemoteImage(String url) {
        this.url = url;
    }

    @Override
    public View createView(Context context) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Picasso.get().load(url).into(view);
        return view;
    }
}
