/*
 * Switches the indicator's view pager to the page whose position equals the clicked tab's index
 * among tabContainer's children.
 */
package unnamed;

import android.view.View;

import in.scv.lite.util.IconPageIndicator;

public class PageIndicatorClickListener implements View.OnClickListener {
    public final IconPageIndicator indicator;
    public final View view;

    public PageIndicatorClickListener(IconPageIndicator indicator, View view) {

        this.indicator = indicator;
        this.view = view;
    }

    public void onClick(View v) {
        indicator.viewPager.setCurrentItem(indicator.tabContainer.indexOfChild(view));
    }

}
