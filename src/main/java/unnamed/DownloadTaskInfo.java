package unnamed;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One download split into equal byte ranges, one a thread, the last taking the rest. A range runs
 * from its start to, not including, its end.
 */
public final class DownloadTaskInfo {

  public static final class ThreadInfo {
    long start;
    long end;
    public long downloaded;
  }

  private String url;
  private String path;
  private long contentLength;
  public long downloaded;
  public int threadCount;
  public List<ThreadInfo> threadInfos = new ArrayList<ThreadInfo>();

  public DownloadTaskInfo(String url, String path, long contentLength, long downloaded,
      int threadCount) {
    this.url = url;
    this.path = path;
    this.contentLength = contentLength;
    this.downloaded = downloaded;
    this.threadCount = threadCount;
    long block = contentLength / threadCount;
    for (int i = 0; i < threadCount; i++) {
      ThreadInfo info = new ThreadInfo();
      info.start = i * block;
      info.end = i == threadCount - 1 ? contentLength : info.start + block;
      threadInfos.add(info);
    }
  }

  public long getThreadStart(int i) {
    return threadInfos.get(i).start;
  }

  public long getThreadEnd(int i) {
    return threadInfos.get(i).end;
  }

  public long getThreadDownloaded(int i) {
    return threadInfos.get(i).downloaded;
  }

  public long getThreadLength(int i) {
    return getThreadEnd(i) - getThreadStart(i);
  }

  /** Keeps the task's progress in a file beside the download, named after it with ".info". */
  public void save() throws IOException, JSONException {
    JSONArray threads = new JSONArray();
    for (ThreadInfo info : threadInfos) {
      threads.put(new JSONArray().put(info.start).put(info.end).put(info.downloaded));
    }
    JSONObject task = new JSONObject().put("url", url).put("contentLength", contentLength)
        .put("downloaded", downloaded).put("threads", threads);
    FileWriter writer = new FileWriter(path + ".info");
    writer.write(task.toString());
    writer.close();
  }
}
