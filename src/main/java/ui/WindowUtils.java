package ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.window.layout.WindowMetricsCalculator;
import androidx.window.layout.h_2;
import androidx.window.layout.k_2;

import annotation.NonNull;
import annotation.Nullable;

/**
 * Utility class for window-related operations.
 *
 */
public final class WindowUtils {
  /**
   * Reports the current window size of the context's activity to the listener.
   *
   * @param context The context to use to access the display metrics.
   * @param loopbackSendMessage The listener that receives the size.
   */
  public static void reportWindowSize(
      @Nullable Context context,
      @NonNull SizeListener loopbackSendMessage) {
    // Without an activity, for example with the application context, the listener is never called.
    final Activity activity = findActivity(context);
    if (activity == null) {
      return;
    }

    final h_2 windowMetrics =
        WindowMetricsCalculator.Companion.b.invoke(k_2.b).a(activity);

    // Width and height are passed unscaled. The density is sent alongside so the listener can
    // convert them.
    final float width = windowMetrics.a().width();
    final float height = windowMetrics.a().height();
    // context is non-null here because an activity was found from it.
    final float devicePixelRatio = context.getResources().getDisplayMetrics().density;

    loopbackSendMessage.onSizeChanged(width, height, devicePixelRatio);
  }

  /**
   * Finds the activity associated with the given context, if any.
   *
   * @param context The context to find the activity for.
   * @return The activity associated with the context, or null if no activity is found.
   */
  @Nullable
  public static Activity findActivity(@Nullable Context context) {
    if (context == null) {
      return null;
    } else if (context instanceof Activity) {
      return (Activity) context;
    } else if (context instanceof ContextWrapper) {
      // The search walks down the wrapper chain until it reaches an activity or a base context
      // that is not a wrapper.
      return findActivity(((ContextWrapper) context).getBaseContext());
    } else {
      return null;
    }
  }

  /**
   * Returns true if the view hierarchy contains a view that matches the predicate viewToCheck.
   *
   * @param view The view to check.
   * @param viewToCheck The predicate to check.
   * @return True if the view hierarchy contains a view that matches the predicate viewToCheck.
   */
  public static boolean anyChildMatches(
      @Nullable View view,
      @NonNull ViewPredicate viewToCheck) {
    if (view == null) {
      return false;
    } else if (viewToCheck.matches(view)) {
      return true;
    } else if (view instanceof ViewGroup) {
      final ViewGroup viewGroup = (ViewGroup) view;

      // Only ViewGroups have their children searched. Any other view is a leaf.
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        if (anyChildMatches(viewGroup.getChildAt(i), viewToCheck)) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * A functional interface that checks if a view matches a given predicate.
   */
  public interface ViewPredicate {
    /**
     * Returns true if the view matches the predicate.
     *
     * @param view The view to check.
     * @return True if the view matches the predicate.
     */
    boolean matches(@NonNull View view);
  }

  /**
   * A functional interface that receives a window size.
   */
  public interface SizeListener {
    /**
     * Called with the current window size.
     *
     * @param width The width in pixels.
     * @param height The height in pixels.
     * @param devicePixelRatio The device pixel ratio.
     */
    void onSizeChanged(float width, float height, float devicePixelRatio);
  }
}
