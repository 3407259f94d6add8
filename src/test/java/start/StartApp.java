/*
 * Runs the app's launcher screen once under Robolectric and saves a render of it as a PNG. start
 * brings up the local servers and the Picasso provider, asks the package manager for the launcher
 * activity of the app's own package, builds that activity with the launcher intent and lets two
 * seconds of main-looper time pass. write then measures, lays out and draws the window's decor
 * view into a bitmap and compresses it to the file.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import billingserver.BillingServer;
import instagramreplacement.InstagramReplacement;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): starts the local replacements of the app's servers, launches the manifest's
 * launcher activity and writes what the screen shows to target/start/launcher.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        InstagramReplacement.start();
        BillingServer.start();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // The first match is taken; an app with no launcher activity fails here with
        // IndexOutOfBoundsException.
        String name = found.get(0).activityInfo.name;
        // The launcher intent is given an explicit component before it is passed in, so getIntent
        // in the activity returns that intent.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
                launcher.setClassName(RuntimeEnvironment.getApplication(), name)).setup().get();
        // idleFor advances the main looper's clock by two seconds and runs whatever falls due,
        // such as delayed posts made during startup.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));

        File png = new File("target/start/launcher.png");
        write(activity.getWindow().getDecorView(), png);
        System.out.println("Started " + name + "; the screen is in " + png.getAbsolutePath());
    }

    static void write(View root, File png) throws Exception {
        // A fixed 1080 by 1920 canvas; the view tree is laid out to exactly that size.
        int width = 1080, height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // With the NATIVE graphics mode on the class, drawing fills the bitmap with real pixels.
        root.draw(new Canvas(bitmap));
        // mkdirs creates target/start if it is missing; its result is not checked.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Quality 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
