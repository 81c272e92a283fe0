package target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.Target;

@Deprecated
public abstract class BaseTarget<Z> implements Target<Z> {
  private Request request;

  @Override
  public void onLoadStarted(Drawable placeholder) {
    // Do nothing by default.
  }

  @Override
  public void onLoadFailed(Drawable errorDrawable) {
    // Do nothing by default.
  }

  @Override
  public void onLoadCleared(Drawable placeholder) {
    // Do nothing by default.
  }

  @Override
  public void onStart() {
    // Do nothing by default.
  }

  @Override
  public void onDestroy() {
    // Do nothing by default.
  }

  @Override
  public void onStop() {
    // Do nothing by default.
  }

  @Override
  public Request getRequest() {
    return request;
  }

  @Override
  public void setRequest(Request request) {
    this.request = request;
  }
}
