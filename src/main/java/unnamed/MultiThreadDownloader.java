/*
 * Downloads one URL into a file in saveDir named by the CRC32 string of the URL. A
 * DownloadTaskInfo holds the byte range of each DownloadThread. The constructor probes the length
 * with a GET. download() sizes the file, starts a thread for each unfinished range, then polls
 * every 500 ms, restarting threads whose result is -1, saving the task info and posting progress
 * (what 16) to the callback's handler. It ends with message 17 carrying the path, or 18 carrying
 * errorMsg. addDownloaded and setThreadDownloaded are synchronized on this object and update the
 * totals.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.xinyinhe.ngsteam.NgsteamLog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

public final class MultiThreadDownloader {
  
  private Context context;
  private File file;
  private String url;
  private DownloadThread[] threads;
  private DownloadTaskInfo taskInfo;
  private long contentLength;
  /**
   * volatile so the polling loop in download() sees increments made through addDownloaded without
   * taking the lock.
   */
  private volatile long downloaded;
  /**
   * Set only in download()'s catch block, so a failure message 18 sent from the normal path
   * carries null.
   */
  private String errorMsg = null;

  /**
   * Does a blocking GET only to read the content length. It throws IOException from the request,
   * and RuntimeException when the status is not 200 or the length is 0 or unknown. The connection
   * manager is shut down on each of these paths.
   */
  public MultiThreadDownloader(Context context, String url, File saveDir,
      int threadCount) throws IOException {
    this.url = url;
    this.context = context;
    if (!saveDir.exists()) {
      saveDir.mkdirs();
    }

    HttpGet request = new HttpGet(this.url);
    HttpClient client = HttpClientFactory.createClient(this.context);
    HttpResponse response;
    try {
      response = client.execute(request);
    } catch (IOException e) {
      client.getConnectionManager().shutdown();
      throw e;
    }
    if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
      contentLength = response.getEntity().getContentLength();
      // A length of 0, or of -1 when the server sends none, is rejected here.
      if (contentLength <= 0) {
        client.getConnectionManager().shutdown();
        throw new RuntimeException("未知文件大小:unknown file size");
      }
    } else {
      client.getConnectionManager().shutdown();
      throw new RuntimeException("server no respone");
    }

    // The same URL always gives the same file name, so downloading it again reuses the same file.
    String filename = NgsteamUtils.crc32String(this.url);
    file = new File(saveDir, filename);

    taskInfo = new DownloadTaskInfo(this.url, file.getAbsolutePath(),
        contentLength, 0, 1);

    downloaded = taskInfo.downloaded;
    threads = new DownloadThread[taskInfo.threadCount];

    // The response body is never read; only its length is kept, so the client is shut down on
    // success too.
    client.getConnectionManager().shutdown();
  }

  /**
   * Runs the download threads, restarts failed ones and reports progress
   * through the listener's handler.
   *
   * @return the number of bytes downloaded
   */
  public final long download(ProgressCallback listener) {
    try {
      // Mode "rwd" writes content changes to the device synchronously. Presizing to contentLength
      // makes every range offset exist in the file before any thread starts.
      RandomAccessFile raf = new RandomAccessFile(file, "rwd");
      try {
        if (contentLength > 0) {
          raf.setLength(contentLength);
        }
      } finally {
        raf.close();
      }

      URL tempUrl = new URL(url);
      for (int i = 0; i < threads.length; i++) {

        long start = taskInfo.getThreadStart(i);
        long end = taskInfo.getThreadEnd(i);

        boolean finished = false;

        // A slot whose range is empty, or any slot once the total already reaches contentLength,
        // stays null. The polling loop skips null slots.
        if (start >= end) {
          finished = true;
        }
        if (downloaded >= contentLength) {
          finished = true;
        }
        if (!finished) {
          threads[i] = new DownloadThread(context, this, tempUrl, file,
              end, start,
              taskInfo.getThreadDownloaded(i), taskInfo.getThreadLength(i), i);
          threads[i].setPriority(7);
          threads[i].start();
        } else {
          threads[i] = null;
        }
      }

      taskInfo.save();

      boolean notFinished = true;

      // The loop ends only when every non-null thread reports isDone. A slot counts as unfinished
      // again after a restart, so the loop keeps going.
      while (notFinished) {
        Thread.sleep(500);
        notFinished = false;
        for (int i = 0; i < threads.length; i++) {
          if (threads[i] != null && !threads[i].isDone()) {
            notFinished = true;
            // A result of -1 replaces the thread with a new one built from the current taskInfo
            // values, so it resumes from the state recorded there, not from zero.
            if (threads[i].getResult() == -1) {
              threads[i] = new DownloadThread(context, this,
                  tempUrl, file, taskInfo.getThreadEnd(i),
                  taskInfo.getThreadStart(i), taskInfo.getThreadDownloaded(i),
                  taskInfo.getThreadLength(i), i);
              threads[i].setPriority(7);
              threads[i].start();
            }
          }

        }

        if (listener != null) {
          // downloaded is read once so the message and the log show the same value.
          long size = downloaded;
          if (listener.handler != null) {
            Message message = new Message();
            // Progress is what 16 with "size"; completion is 17 with "path"; failure is 18 with
            // "error".
            message.what = 16;
            message.getData().putLong("size", size);
            listener.handler.sendMessage(message);
          }
          NgsteamLog.d("msgBase", "onDownloadSize, size=" + size);
        }

        // Saved on every poll, so the stored task info follows the counts set through
        // setThreadDownloaded.
        taskInfo.save();

      }

      // Success needs an exact match. For example, 1000 of 1000 bytes sends 17, 999 sends 18, and
      // 1001 sends 18 and also deletes the file.
      if (downloaded == contentLength) {
        if (listener != null) {
          String path = file.getAbsolutePath();
          if (listener.handler != null) {
            Message message = new Message();
            message.what = 17;
            message.getData().putString("path", path);
            listener.handler.sendMessage(message);
          }
          NgsteamLog.d("msgBase", "onDownloadComplete, path=" + path);
        }
      } else {
        if (listener != null) {
          if (listener.handler != null) {
            Message message = new Message();
            message.what = 18;
            message.getData().putString("error", errorMsg);
            listener.handler.sendMessage(message);
          }
          NgsteamLog.d("msgBase", "onDownloadFail, error=" + errorMsg);
        }

        if (downloaded > contentLength) {
          file.delete();
        }
      }

    } catch (Exception e) {
      // Any exception, including an interrupt during sleep, is reported as message 18, and the
      // method still returns the bytes counted so far.
      errorMsg = e.toString();
      NgsteamLog.e("msgBase", errorMsg);
      e.printStackTrace();
      if (listener != null && listener.handler != null) {
        Message message = new Message();
        message.what = 18;
        message.getData().putString("error", errorMsg);
        listener.handler.sendMessage(message);
      }
    }

    return downloaded;
  }

  /**
   * Stores one thread's count, ignoring an out-of-range id, then always recomputes
   * taskInfo.downloaded as the sum over all threads. Example: with counts 100 and 250, setting
   * thread 0 to 300 gives 550. It does not touch the volatile downloaded field.
   */
  public synchronized void setThreadDownloaded(int threadId, long downloaded) {
    if (threadId >= 0 && threadId < taskInfo.threadInfos.size()) {
      taskInfo.threadInfos.get(threadId).downloaded = downloaded;
    }
    // recompute the task total from all threads
    taskInfo.downloaded = 0;
    for (int i = 0; i < taskInfo.threadInfos.size(); i++) {
      taskInfo.downloaded += taskInfo.threadInfos.get(i).downloaded;
    }
  }

  /**
   * Synchronized because += on a volatile long is not atomic, and this total is what download()
   * compares with contentLength.
   */
  public synchronized void addDownloaded(int i) {
    downloaded += i;
  }

}
