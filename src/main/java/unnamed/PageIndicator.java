package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * A strip that shows which page of a ViewPager is on screen and follows its page changes.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager viewPager);

    void setCurrentItem(int item);

    /** The listener that gets the pager's events after the indicator. */
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
