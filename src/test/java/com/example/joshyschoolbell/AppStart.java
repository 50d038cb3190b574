package com.example.joshyschoolbell;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import bell.BellDevice;

/**
 * The app's start here, as its host starts it (see the README): starts the bell device stand-in,
 * points the app's address setting at it, creates MainActivity as the system does, draws the main
 * screen to target/main-screen.png and prints the cards' texts. Run: mvn -B -ntp test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        HttpServer device = BellDevice.start(0);
        try {
            String address = "http://127.0.0.1:" + device.getAddress().getPort();
            AppDriver.prefs().edit().putString("DeviceUrl", address).commit();
            System.out.println("Bell device stand-in at " + address);

            MainActivity activity = AppDriver.open();
            View screen = activity.getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                    Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Main screen drawn to target/main-screen.png");

            int number = 1;
            for (String card : AppDriver.cards(activity)) {
                System.out.println("card " + number++ + ": " + card);
            }
        } finally {
            device.stop(0);
        }
    }
}
