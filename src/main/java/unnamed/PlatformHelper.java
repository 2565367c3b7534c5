/*
 * Singleton that runs the update download on a new thread and handles the downloader's messages on
 * the main thread. Message 16 logs the size, 17 opens the downloaded file with an ACTION_VIEW
 * intent typed as an APK, and 18 logs and toasts the error text. An exception thrown by the
 * MultiThreadDownloader constructor or by download is turned into the same message 18, so a thrown
 * failure reaches the user the same way as a reported one.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.xinyinhe.ngsteam.NgsteamLog;

import java.io.File;

/**
 * The in-game update: downloads the update package from AppConfig.UPDATE_URL into the app's own
 * storage and hands it to the system's package installer.
 */
public final class PlatformHelper {
  private static final PlatformHelper INSTANCE = new PlatformHelper();

  public static PlatformHelper getInstance() {
    return INSTANCE;
  }

  public void startUpdate(final Context context) {
    final ProgressCallback callback = new ProgressCallback();
    // The handler is bound to the main looper, so the toast and startActivity run on the UI thread
    // even though the messages are sent from the download thread.
    callback.handler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message msg) {
        switch (msg.what) {
          case 16:
            NgsteamLog.d(AppConfig.TAG, "update downloaded " + msg.getData().getLong("size"));
            break;
          case 17:
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(msg.getData().getString("path"))),
                "application/vnd.android.package-archive");
            // The context may not be an activity, so the installer has to start in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            break;
          case 18:
            String error = msg.getData().getString("error");
            NgsteamLog.e(AppConfig.TAG, "update failed: " + error);
            Toast.makeText(context, "升级失败：" + error, Toast.LENGTH_LONG).show();
            break;
        }
      }
    };
    new Thread() {
      @Override
      public void run() {
        try {
          new MultiThreadDownloader(context, AppConfig.UPDATE_URL,
              new File(context.getFilesDir(), "update"), 1).download(callback);
        } catch (Exception e) {
          Message message = callback.handler.obtainMessage(18);
          message.getData().putString("error", e.toString());
          message.sendToTarget();
        }
      }
    }.start();
  }
}
