/*
 * Stands in for PosterSlider's RemoteVideo (com.asura.library.posters.RemoteVideo; the library is not
 * served): a video at a Uri, shown in a VideoView; the slider plays it while its page is the current one.
 */
package com.asura.library.posters;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

public class RemoteVideo extends Poster {
    private final Uri uri;

    public RemoteVideo(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View createView(Context context) {
        VideoView view = new VideoView(context);
        view.setVideoURI(uri);
        return view;
    }
}
