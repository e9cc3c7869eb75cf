package in.scv.lite;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomerCareTest {

    @Test
    public void explore() throws Exception {
        Activity main = Screens.login("9876543210", "1234");
        assertEquals(MainActivity.class, main.getClass());
        Screens.png(main, new File("target/x-main.png"));
        System.out.println("TEXTS\n" + Screens.texts(main));
        MainActivity m = (MainActivity) main;
        m.cust_search_layout.performClick();
        Screens.settle(500);
        Screens.png(main, new File("target/x-search.png"));
        System.out.println("TEXTS2\n" + Screens.texts(main));
    }
}
