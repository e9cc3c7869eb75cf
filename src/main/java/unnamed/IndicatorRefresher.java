package unnamed;

import in.scv.lite.util.IconPageIndicator;

/**
 * Posted on a page selection: scrolls the indicator to the selected tab, then clears itself as
 * the pending selection.
 */
public class IndicatorRefresher implements Runnable {

    public final IconPageIndicator indicator;

    public IndicatorRefresher(IconPageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        IconPageIndicator.scrollToSelectedTab(indicator);
        // Cleared after scrolling so no pending selection remains once this has run.
        indicator.tabSelector = null;
    }
}
