package in.scv.lite;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): starts the server stand-in, launches LoadingPage and follows the
 * screens the app opens until it waits for the user, printing each screen's texts and saving a
 * PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Screens.server();
        Activity screen = Screens.launch(LoadingPage.class, new Intent());
        int n = 1;
        while (screen != null) {
            show(screen, n++);
            screen = Screens.follow(screen, 8000);
        }
    }

    private static void show(Activity screen, int n) throws Exception {
        File png = new File("target/screens/" + n + "-" + screen.getClass().getSimpleName() + ".png");
        Screens.png(screen, png);
        System.out.println("=== " + screen.getClass().getName() + " (" + png + ")");
        System.out.println(Screens.texts(screen));
    }
}
