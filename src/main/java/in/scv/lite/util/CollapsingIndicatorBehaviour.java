/*
 * Places a view, which must be an IconPageIndicator, vertically centred between the top window
 * inset and the bottom of the AppBarLayout it depends on, and shrinks and adjusts it as the app
 * bar collapses. The last insets seen are kept because the position is recalculated on each
 * dependency change, not when insets arrive. The offset goes to the inherited ViewOffsetHelper if
 * it exists, otherwise into the inherited pending offset.
 */
package in.scv.lite.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;

import in.scv.lite.R;

import unnamed.ViewOffsetHelper;

public class CollapsingIndicatorBehaviour extends ViewOffsetBehavior {

  public WindowInsetsCompat lastInsets;

  public CollapsingIndicatorBehaviour() {
    super();
  }

  public CollapsingIndicatorBehaviour(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
    return dependency instanceof AppBarLayout;
  }

  @Override
  @NonNull
  public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout parent, View view,
      WindowInsetsCompat insets) {
    lastInsets = insets;
    return super.onApplyWindowInsets(parent, view, insets);
  }

  @Override
  public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
    // With no insets received yet, the top inset counts as zero.
    final int topInset = lastInsets != null ? lastInsets.getSystemWindowInsetTop() : 0;
    float distance = (dependency.getBottom() - topInset) / 2.0f;
    // Example: bar bottom 400, inset 60 and child height 40 give distance 170 and top 60 + 170 -
    // 20 = 210, which centres the child in the visible bar area.
    int top = (int) (topInset + distance - child.getHeight() / 2.0f);
    // apply the offset now, or keep it until the helper is created
    final ViewOffsetHelper helper = viewOffsetHelper;
    if (helper != null) {
      if (helper.offsetTop != top) {
        helper.offsetTop = top;
        helper.updateOffsets();
      }
    } else {
      tempTopBottomOffset = top;
    }
    if (dependency instanceof AppBarLayout) {
      final float totalScroll = ((AppBarLayout) dependency).getTotalScrollRange();
      final float currentScroll = -dependency.getTop();
      // Fully expanded (scroll 0) gives scale 1. With a scroll range of 300, full collapse gives
      // (300 - 250) / 300, so the child stops at about a sixth of its size, not zero.
      float scale = (totalScroll - currentScroll / 1.2f) / totalScroll;
      ViewCompat.setScaleX(child, scale);
      ViewCompat.setScaleY(child, scale);
      // The cast throws ClassCastException if this behaviour is attached to any other view.
      final IconPageIndicator indicator = (IconPageIndicator) child;
      final int childCount = indicator.tabContainer.getChildCount();
      // Runs from 1 when expanded to 0 when collapsed. The tab labels fade the other way, hidden
      // when expanded and opaque when collapsed, and the indicator's scroll target blends toward
      // the container centre.
      final float scrollProgress = (totalScroll - currentScroll) / totalScroll;
      indicator.positionOffset = scrollProgress;
      final float alpha = 1.0f - scrollProgress;
      for (int i = 0; i < childCount; i++) {
        final View tab = indicator.tabContainer.getChildAt(i);
        ViewCompat.setAlpha(tab.findViewById(R.id.text), alpha);
      }
      indicator.smoothScrollToSelectedTab();
    }
    return true;
  }
}
