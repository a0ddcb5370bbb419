// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss, not served): the client. An upload is
// a plain HTTP PUT of the file's bytes to <endpoint>/<objectKey> (no signing), so a local server can take it.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OSSClient implements OSS {

    private final String endpoint;
    private final ClientConfiguration conf;
    private final ExecutorService executor;

    /**
     * The context and credentialProvider are never used, whereas the SDK's client signs each
     * request with the provider's credentials.
     */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
                     ClientConfiguration conf) {
        String base = endpoint.trim();
        if (!base.startsWith("http://") && !base.startsWith("https://")) {
            base = "http://" + base;
        }
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        this.endpoint = base;
        this.conf = conf == null ? new ClientConfiguration() : conf;
        int threads = Math.max(1, this.conf.maxConcurrentRequest);
        ThreadPoolExecutor pool = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread thread = new Thread(r, "oss-upload");
                        thread.setDaemon(true);
                        return thread;
                    }
                });
        pool.allowCoreThreadTimeOut(true);
        this.executor = pool;
    }

    /**
     * Returns nothing, where the SDK's asyncPutObject returns an OSSAsyncTask that the caller can
     * cancel or wait on.
     */
    @Override
    public void asyncPutObject(final PutObjectRequest request,
                               final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Network failures are retried up to maxErrorRetry times; a server answer is final.
                for (int attempt = 0; ; attempt++) {
                    try {
                        put(request);
                        if (callback != null) {
                            callback.onSuccess(request, new PutObjectResult());
                        }
                        return;
                    } catch (ServiceException e) {
                        if (callback != null) {
                            callback.onFailure(request, null, e);
                        }
                        return;
                    } catch (IOException e) {
                        if (attempt >= conf.maxErrorRetry) {
                            if (callback != null) {
                                callback.onFailure(request, new ClientException(e), null);
                            }
                            return;
                        }
                    }
                }
            }
        });
    }

    private void put(PutObjectRequest request) throws IOException, ServiceException {
        File file = new File(request.getUploadFilePath());
        long total = file.length();
        HttpURLConnection conn = (HttpURLConnection) new URL(endpoint + "/" + request.getObjectKey()).openConnection();
        try {
            conn.setConnectTimeout(conf.connectionTimeout);
            conn.setReadTimeout(conf.socketTimeout);
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            conn.setFixedLengthStreamingMode(total);
            OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
            InputStream in = new FileInputStream(file);
            try {
                OutputStream out = conn.getOutputStream();
                byte[] buffer = new byte[8192];
                long sent = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    sent += n;
                    if (progress != null) {
                        progress.onProgress(request, sent, total);
                    }
                }
                out.close();
            } finally {
                in.close();
            }
            int status = conn.getResponseCode();
            if (status / 100 != 2) {
                String body = read(conn.getErrorStream());
                String requestId = conn.getHeaderField("x-oss-request-id");
                throw new ServiceException(status, "HTTP " + status, tag(body, "Code", String.valueOf(status)),
                        tag(body, "RequestId", requestId), tag(body, "HostId", conn.getURL().getHost()), body);
            }
        } finally {
            conn.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /** The text of <name>...</name> in an OSS error body, or fallback. */
    private static String tag(String body, String name, String fallback) {
        Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(body);
        return m.find() ? m.group(1) : fallback;
    }
}
