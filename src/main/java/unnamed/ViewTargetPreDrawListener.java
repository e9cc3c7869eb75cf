/*
 * Holds back an image request until its ImageView has a real size. The listener adds itself as a
 * pre-draw listener on attach and removes it on detach. On the first pre-draw with positive width
 * and height, it unregisters itself, resizes the request to the view and starts the load. The view
 * is held weakly, and clear cancels the wait from outside.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;

public class ViewTargetPreDrawListener
	implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener
{

	public final RequestCreator target;

	@VisibleForTesting
	public final WeakReference<ImageView> viewRef;

	@VisibleForTesting
	public ImageCallback request;

	public ViewTargetPreDrawListener(RequestCreator target, ImageView view, ImageCallback request)
	{
		this.target = target;
		viewRef = new WeakReference<>(view);
		this.request = request;

		view.addOnAttachStateChangeListener(this);
		// A view that is already attached receives no attach event, so its pre-draw listener is
		// added here.
		if(view.getWindowToken() != null)
			onViewAttachedToWindow(view);
	}

	public void clear()
	{
		// Unlinks from the RequestCreator first, so that link is dropped even when the view has
		// already been collected.
		target.preDrawListener = null;
		request = null;

		ImageView view = viewRef.get();
		if(view == null)
			return;

		viewRef.clear();
		view.removeOnAttachStateChangeListener(this);

		ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
		if(viewTreeObserver.isAlive())
			viewTreeObserver.removeOnPreDrawListener(this);
	}

	@Override
	public boolean onPreDraw()
	{
		ImageView view = viewRef.get();
		if(view == null)
			return true;

		ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
		if(!viewTreeObserver.isAlive())
			return true;

		int width = view.getWidth();
		int height = view.getHeight();
		// A zero size means layout has not happened yet, so the listener stays registered and
		// tries again on the next pre-draw.
		if(width > 0 && height > 0) {
			view.removeOnAttachStateChangeListener(this);
			viewTreeObserver.removeOnPreDrawListener(this);
			viewRef.clear();

			RequestCreator imageTarget = target;
			imageTarget.deferred = false;
			imageTarget.data.resize(width, height);
			imageTarget.into(view, request);
		}

		return true;
	}

	@Override
	public void onViewAttachedToWindow(View view)
	{
		view.getViewTreeObserver().addOnPreDrawListener(this);
	}

	@Override
	public void onViewDetachedFromWindow(View view)
	{
		view.getViewTreeObserver().removeOnPreDrawListener(this);
	}
}
