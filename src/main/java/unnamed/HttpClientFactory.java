package unnamed;

import android.content.Context;

import org.apache.http.client.HttpClient;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;

public final class HttpClientFactory {

  /**
   * A client for plain http only: the TLS socket factory of httpclient clashes with the platform's
   * own org.apache.http classes.
   */
  public static HttpClient createClient(Context context) {
    return HttpClients.custom()
        .setConnectionManager(new BasicHttpClientConnectionManager(
            RegistryBuilder.<ConnectionSocketFactory>create()
                .register("http", PlainConnectionSocketFactory.getSocketFactory()).build()))
        .setUserAgent(context.getPackageName()).build();
  }
}
