package com.galmeto.pay.alipay;

import android.content.Context;

import com.kk.http.config.LocalServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Talks to the Alipay plugin server: posts a request and waits for the answer. Blocking, so it
 * runs off the main thread. The server's address follows the app's server setting.
 */
public class NetworkManager {

    private static final int TIMEOUT = 30 * 1000;

    private Context mContext;

    public NetworkManager(Context context) {
        mContext = context;
    }

    /**
     * Posts content (JSON text) to url and returns the body of the answer.
     */
    public String SendAndWaitResponse(String content, String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(LocalServer.apply(url)).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(content.getBytes("UTF-8"));
            out.close();

            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
