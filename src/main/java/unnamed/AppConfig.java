package unnamed;

/**
 * The demo's settings.
 */
public final class AppConfig {
  public static final String TAG = "NgsteamDemo";

  /** Where the in-game update is downloaded from; a run or a test may point it elsewhere. */
  public static String UPDATE_URL = "http://127.0.0.1:8080/update.apk";
}
