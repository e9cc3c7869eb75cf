/*
 * A horizontally scrolling strip of icon tabs bound to a ViewPager. setViewPager inflates one tab
 * per adapter entry, takes each icon from the adapter's valueAt, and registers this view as the
 * pager's page change listener. Page selections then go through setCurrentItem, which marks the
 * selected tab, swaps the dot backgrounds and posts a tabSelector runnable. Scroll position comes
 * from selectedIndex and positionOffset, which CollapsingIndicatorBehaviour sets from the app
 * bar's scroll. The other page events are only forwarded to an optional pageChangeListener.
 */
package in.scv.lite.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import unnamed.CenterOnPreDrawListener;
import unnamed.IndicatorRefresher;
import unnamed.IndexedCounter;
import unnamed.PageIndicator;
import unnamed.PageIndicatorClickListener;

/** A ViewPager Indicator implementation that renders tabs with icons. */
public class IconPageIndicator extends HorizontalScrollView implements PageIndicator {

  public LinearLayout tabContainer;
  public ViewPager viewPager;
  /**
   * Blend factor for smoothScrollToSelectedTab: 1 aims at the selected tab's left edge, 0 at the
   * container's midpoint.
   */
  public float positionOffset;
  public int selectedIndex;
  public ViewPager.OnPageChangeListener pageChangeListener;
  /**
   * The latest runnable posted by setCurrentItem, kept so it can be cancelled before a new post or
   * on detach.
   */
  public Runnable tabSelector;

  public IconPageIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public IconPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  public static void scrollToSelectedTab(final IconPageIndicator iconPageIndicator) {
    iconPageIndicator.smoothScrollToSelectedTab();
  }

  public final void smoothScrollToSelectedTab() {
    // Needs a tab at selectedIndex, since getChildAt returns null otherwise and getLeft then
    // throws.
    final View selectedTab = tabContainer.getChildAt(selectedIndex);
    final float selectedCenterX = selectedTab.getLeft();
    final float scrollCenterX = (float) (tabContainer.getWidth() / 2);
    // Example: tab left 300, container width 800 (centre 400), offset 0.25 gives 75 + 300 = 375.
    final float dynamicCenterX = selectedCenterX * positionOffset + scrollCenterX * (1 - positionOffset);
    smoothScrollTo((int) dynamicCenterX, 0);
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Re-post the pending tab selection removed in onDetachedFromWindow().
    if (tabSelector != null) {
      post(tabSelector);
    }
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Removed so it cannot run while detached; onAttachedToWindow posts it again.
    if (tabSelector != null) {
      removeCallbacks(tabSelector);
    }
  }

  @Override public void onPageScrollStateChanged(int i) {
    if (pageChangeListener != null) {
      pageChangeListener.onPageScrollStateChanged(i);
    }
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (pageChangeListener != null) {
      pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
  }

  @Override public void onPageSelected(int position) {
    setCurrentItem(position);
    if (pageChangeListener != null) {
      pageChangeListener.onPageSelected(position);
    }
  }

  @Override public void setCurrentItem(int item) {
    // setViewPager must have been called first.
    if (viewPager == null) {
      throw new IllegalStateException("ViewPager has not been bound.");
    }
    selectedIndex = item;
    viewPager.setCurrentItem(item);
    final int tabCount = tabContainer.getChildCount();
    for (int i = 0; i < tabCount; i++) {
      final View child = tabContainer.getChildAt(i);
      final boolean isSelected = (i == item);
      child.setSelected(isSelected);
      final View indicator = child.findViewById(in.scv.lite.R.id.text);
      if (isSelected) {
        // Cancelling the previous runnable keeps at most one selection runnable pending.
        if (tabSelector != null) {
          removeCallbacks(tabSelector);
        }
        tabSelector = new IndicatorRefresher(this);
        post(tabSelector);
        // noinspection deprecation
        indicator.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), in.scv.lite.R.drawable.active_dot));
      } else {
        // noinspection deprecation
        indicator.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), in.scv.lite.R.drawable.inactive_dot));
      }
    }
  }

  @Override public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    pageChangeListener = listener;
  }

  @Override public void setViewPager(ViewPager viewPager) {
    // Rebinding the same pager would add a second listener and rebuild the tabs, so it returns
    // early.
    if (this.viewPager == viewPager) {
      return;
    }
    if (this.viewPager != null) {
      this.viewPager.removeOnPageChangeListener(this);
    }
    // This check runs after the old pager's listener is removed, so a pager without an adapter
    // leaves the old pager referenced but no longer observed.
    if (viewPager.getAdapter() == null) {
      throw new IllegalStateException("ViewPager does not have adapter instance.");
    }
    this.viewPager = viewPager;
    this.viewPager.addOnPageChangeListener(this);
    tabContainer.removeAllViews();

    // The adapter must be an IndexedCounter, and valueAt(i) is used as the icon's drawable
    // resource id.
    IndexedCounter adapter = (IndexedCounter) this.viewPager.getAdapter();
    int count = adapter.getCount();
    // Only the first tab gets the pre-draw listener.
    boolean shouldObserve = true;
    LayoutInflater inflater = LayoutInflater.from(getContext());
    for (int i = 0; i < count; i++) {
      View view = inflater.inflate(in.scv.lite.R.layout.view_page_indicator, tabContainer, false);
      ImageView indicator = view.findViewById(in.scv.lite.R.id.icon);
      indicator.setTransitionName("tab_" + i);
      indicator.setImageResource(adapter.valueAt(i));
      if (shouldObserve) {
        view.getViewTreeObserver().addOnPreDrawListener(new CenterOnPreDrawListener(this, view));
        shouldObserve = false;
      }
      tabContainer.addView(view);
      view.setOnClickListener(new PageIndicatorClickListener(this, view));
    }
    // Keeps the selection in range when the new pager has fewer pages, e.g. index 5 with 3 pages
    // becomes 2; with no pages it becomes -1 and no tab is marked.
    if (selectedIndex >= count) {
      selectedIndex = count - 1;
    }
    setCurrentItem(selectedIndex);
    requestLayout();
  }

  /**
   * The wrap_content container can grow wider than this view, which is what gives it something to
   * scroll, and its children are not clipped to its bounds.
   */
  public final void initView() {
    setHorizontalScrollBarEnabled(false);
    tabContainer = new LinearLayout(getContext());
    tabContainer.setClipChildren(false);
    addView(tabContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
  }
}
