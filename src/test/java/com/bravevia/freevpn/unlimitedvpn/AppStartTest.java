/*
 * Runs the whole start path through launch. It checks that the splash has finished, that the main
 * screen reads Not Connected, and that after sign-in the country card opens ChooseServerActivity.
 * The screenshot path is relative to the working directory.
 */
package com.bravevia.freevpn.unlimitedvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bravevia.freevpn.unlimitedvpn.activity.ChooseServerActivity;
import com.bravevia.freevpn.unlimitedvpn.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The start: launches the app, prints the main screen's texts and saves a screenshot of it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTest {
    @Test
    public void splashSignsInAndOpensMain() throws Exception {
        MainActivity main = launch().get();
        // openMain finishes the splash after starting MainActivity.
        assertTrue(splash.isFinishing());
        String status = text(main, R.id.txt_status);
        String country = text(main, R.id.txt_country);
        System.out.println("Status: " + status + "\nCountry: " + country);
        assertEquals("Not Connected", status);

        // The decor view is measured and laid out at exactly 1080 by 1920 pixels, so its drawing
        // fills a bitmap of the same size.
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/main.png");
        // mkdirs creates any missing directories and does nothing when they already exist.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Signed in: the country card opens the server list.
        tap(main, R.id.cv_country_selected);
        assertEquals(ChooseServerActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
