package unnamed;

import android.os.Handler;

/**
 * Carries the handler that MultiThreadDownloader sends its progress (16), complete (17) and fail (18)
 * messages to.
 */
public class ProgressCallback {
  public Handler handler;
}
