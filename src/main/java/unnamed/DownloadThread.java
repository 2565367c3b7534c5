/*
 * Worker thread that resumes one byte range of a file. It asks the server, with a Range header,
 * for the bytes from start plus downloaded up to end, and writes them at the same offset of a
 * RandomAccessFile. Each chunk is reported to the MultiThreadDownloader twice: once as an
 * increment to the overall total and once as this thread's new count. result stays 0 while the
 * thread runs, becomes 1 once length bytes have arrived, and becomes -1 on a short stream or any
 * exception.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches one byte range, from where it stopped, into the file at its offset. The result is 1 when
 * the whole range has come and -1 when it failed.
 */
public final class DownloadThread extends Thread {
  private MultiThreadDownloader downloader;
  private URL url;
  private File file;
  private long end;
  private long start;
  private long downloaded;
  private long length;
  private int threadId;
  private volatile int result;

  public DownloadThread(Context context, MultiThreadDownloader downloader, URL url, File file,
      long end, long start, long downloaded, long length, int threadId) {
    this.downloader = downloader;
    this.url = url;
    this.file = file;
    this.end = end;
    this.start = start;
    this.downloaded = downloaded;
    this.length = length;
    this.threadId = threadId;
  }

  @Override
  public void run() {
    try {
      HttpURLConnection conn = (HttpURLConnection) url.openConnection();
      // HTTP byte ranges include their last byte, so end - 1 is used; with start 0, end 10000 and
      // 4000 already downloaded, the header reads bytes=4000-9999.
      conn.setRequestProperty("Range", "bytes=" + (start + downloaded) + "-" + (end - 1));
      InputStream in = conn.getInputStream();
      RandomAccessFile raf = new RandomAccessFile(file, "rwd");
      try {
        raf.seek(start + downloaded);
        byte[] buffer = new byte[8192];
        int n;
        while (downloaded < length && (n = in.read(buffer)) != -1) {
          raf.write(buffer, 0, n);
          downloaded += n;
          downloader.addDownloaded(n);
          downloader.setThreadDownloaded(threadId, downloaded);
        }
      } finally {
        raf.close();
        in.close();
      }
      conn.disconnect();
      result = downloaded >= length ? 1 : -1;
    } catch (Exception e) {
      result = -1;
    }
  }

  public boolean isDone() {
    return result == 1;
  }

  public int getResult() {
    return result;
  }
}
