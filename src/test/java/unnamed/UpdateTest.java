/*
 * Robolectric tests of the update path against a local HttpServer on a free port. The server
 * serves a 20000-byte body at /update.apk, a 404 at /missing and an empty 200 at any other path.
 * One test clicks the demo's buttonBg and waits for the installer intent. The other calls
 * MultiThreadDownloader directly, checking its progress and completion messages and that a missing
 * or empty file throws from the constructor.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixderia.bubble.R;
import com.sun.net.httpserver.HttpServer;
import com.xinyinhe.ngsteam.Demo;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
  private static final byte[] APK = new byte[20000];
  private HttpServer server;
  private String base;

  @Before
  public void serve() throws Exception {
    for (int i = 0; i < APK.length; i++) {
      // A repeating byte pattern, so that bytes written at the wrong offset show up as a content
      // mismatch.
      APK[i] = (byte) (i * 7);
    }
    // Port 0 lets the system choose a free port, which is read back into base.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      String path = exchange.getRequestURI().getPath();
      byte[] body = path.equals("/update.apk") ? APK : new byte[0];
      // A length of -1 tells HttpServer there is no body, whereas 0 would mean a chunked response.
      exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200,
          body.length == 0 ? -1 : body.length);
      OutputStream out = exchange.getResponseBody();
      out.write(body);
      out.close();
    });
    server.start();
    base = "http://127.0.0.1:" + server.getAddress().getPort();
  }

  @After
  public void stop() {
    server.stop(0);
  }

  @Test
  public void updateButtonDownloadsAndHandsFileToInstaller() throws Exception {
    // UPDATE_URL is a static field, so the click below downloads from this server.
    AppConfig.UPDATE_URL = base + "/update.apk";
    Demo demo = Robolectric.buildActivity(Demo.class).setup().get();
    demo.findViewById(R.id.buttonBg).performClick();
    Intent intent = null;
    // The download runs on its own thread, so the test polls up to 200 times at 50 ms, about ten
    // seconds, and idles the main looper each time so the handler can start the intent.
    for (int i = 0; i < 200 && intent == null; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("application/vnd.android.package-archive", intent.getType());
    File file = new File(intent.getData().getPath());
    assertTrue(file.getPath().startsWith(demo.getFilesDir().getPath()));
    assertArrayEquals(APK, Files.readAllBytes(file.toPath()));
  }

  @Test
  public void downloaderReportsProgressAndCompletion() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    File dir = new File(context.getCacheDir(), "dl");
    final List<Message> messages = new ArrayList<>();
    ProgressCallback callback = new ProgressCallback();
    callback.handler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message msg) {
        messages.add(Message.obtain(msg));
      }
    };
    // download returns the byte count once finished; the messages it sent wait on the main looper
    // until it is idled.
    long size = new MultiThreadDownloader(context, base + "/update.apk", dir, 1).download(callback);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(APK.length, size);
    assertEquals(16, messages.get(0).what);
    assertEquals(APK.length, messages.get(0).getData().getLong("size"));
    Message done = messages.get(messages.size() - 1);
    assertEquals(17, done.what);
    assertArrayEquals(APK, Files.readAllBytes(new File(done.getData().getString("path")).toPath()));

    // The 404 and the zero-length file both fail in the constructor with a RuntimeException.
    assertThrows(RuntimeException.class,
        () -> new MultiThreadDownloader(context, base + "/missing", dir, 1));
    assertThrows(RuntimeException.class,
        () -> new MultiThreadDownloader(context, base + "/empty", dir, 1));
  }
}
