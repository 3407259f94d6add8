/*
 * Stands in for PosterSlider's Poster (com.asura.library.posters.Poster; the library is not served): one
 * item of the slider, which gives the view that shows it on its page.
 */
package com.asura.library.posters;

import android.content.Context;
import android.view.View;

public abstract class Poster {
    public abstract View createView(Context context);
}
