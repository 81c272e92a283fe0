/*
 * Shows a Glide load in an ImageView: the placeholder while loading or after clearing, the error
 * drawable on failure, and the result on success, set through the abstract setResource that
 * subclasses provide. A result that is Animatable is kept and started, then stopped and restarted
 * with onStop and onStart.
 */
package target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z>
    implements Transition.ViewAdapter {
  private Animatable animatable;

  public ImageViewTarget(ImageView view) {
    super(view);
  }

  @Override
  public void onLoadStarted(Drawable placeholder) {
    super.onLoadStarted(placeholder);
    // The old resource is dropped first, which also forgets its animatable, before the placeholder
    // is shown.
    setResourceInternal(null);
    setDrawable(placeholder);
  }

  @Override
  public void onResourceReady(Z resource, Transition<? super Z> transition) {
    // transition returns false when it did not set the resource itself, so it is set here;
    // otherwise only the animation is tracked.
    if (transition == null || !transition.transition(resource, this)) {
      setResourceInternal(resource);
    } else {
      setAnimatable(resource);
    }
  }

  @Override
  public void onLoadFailed(Drawable errorDrawable) {
    super.onLoadFailed(errorDrawable);
    setResourceInternal(null);
    setDrawable(errorDrawable);
  }

  @Override
  public void onLoadCleared(Drawable placeholder) {
    super.onLoadCleared(placeholder);
    // A running animation is stopped before its resource is released.
    if (animatable != null) {
      animatable.stop();
    }
    setResourceInternal(null);
    setDrawable(placeholder);
  }

  /**
   * Returns the drawable the view shows now, for a transition to fade from.
   */
  @Override
  public Drawable getCurrentDrawable() {
    return view.getDrawable();
  }

  /**
   * Sets the given {@link Drawable} on the view this target wraps.
   */
  public void setDrawable(Drawable drawable) {
    view.setImageDrawable(drawable);
  }

  /**
   * Sets the given resource on the view this target wraps.
   */
  protected abstract void setResource(Z resource);

  private void setResourceInternal(Z resource) {
    setResource(resource);
    setAnimatable(resource);
  }

  private void setAnimatable(Z resource) {
    if (resource instanceof Animatable) {
      animatable = (Animatable) resource;
      animatable.start();
    } else {
      // A resource that is not animated resets the field, so onStart and onStop leave an old
      // animation alone.
      animatable = null;
    }
  }

  @Override
  public void onStart() {
    if (animatable != null) {
      animatable.start();
    }
  }

  @Override
  public void onStop() {
    if (animatable != null) {
      animatable.stop();
    }
  }
}
