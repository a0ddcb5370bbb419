/*
 * Makes real HTTP calls through OkHttpUtils against a JDK HttpServer on a free port of 127.0.0.1.
 * The server's address goes into the LocalServer.PROPERTY system property before each test and is
 * cleared after. The server answers every path with the current status and reply fields and
 * records the method, raw path and raw query of the last request. Each test sets a reply, fires a
 * call and checks both the parsed result and what was sent. Callbacks store into result, and await
 * pumps the main looper until one arrives.
 */
package com.kk.http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alvilio.baselibs.model.bean.GetConfigGsonBean;
import com.alvilio.baselibs.model.bean.UserInfoGsonBean;
import com.kk.alvilio.http.HTTP_REQUEST;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.model.bean.RegisterGsonBean;
import com.kk.http.callback.ModelCallBack;
import com.kk.http.config.LocalServer;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Calls through OkHttpUtils against a small server on this machine, reached through the
 * alvilio.server setting.
 */
@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilsTest {

    private HttpServer server;
    /**
     * Volatile because the server's handler thread reads status and reply and writes lastRequest
     * while the test thread uses them.
     */
    private volatile int status = 200;
    private volatile String reply = "";
    private volatile String lastRequest;
    /**
     * Holds the bean, or the marker string failure or error. Await stops as soon as it is
     * non-null, so a test making a second call resets it first.
     */
    private final AtomicReference<Object> result = new AtomicReference<Object>();

    @Before
    public void startServer() throws Exception {
        // Port 0 asks the system for any free port; backlog 0 leaves the queue length to the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A single context on / serves every path the client asks for.
        server.createContext("/", exchange -> {
            // A request without a query makes getRawQuery return null, which the concatenation
            // records as the word null.
            lastRequest = exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawPath()
                    + " " + exchange.getRequestURI().getRawQuery();
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // For an empty reply the length is 0, which HttpServer treats as a chunked body of any
            // length rather than as no body.
            exchange.sendResponseHeaders(status, body.length);
            // Closing the body stream completes the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Set only after start, once the bound port is known.
        System.setProperty(LocalServer.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Clearing the property keeps later tests from reaching a stopped server.
        System.clearProperty(LocalServer.PROPERTY);
    }

    @Test
    public void entranceCallIsParsedIntoTheCallbackBean() throws Exception {
        reply = "{\"TagCode\":\"00000000\",\"userInfo\":{\"userId\":7,\"studentInfo\":{\"cnNickname\":\"Mia\"}}}";
        Context context = RuntimeEnvironment.getApplication();

        OkHttpUtils.getInstance().postRequest(HttpRequestFormer.getUserInfo(context), new ModelCallBack<UserInfoGsonBean>() {
            @Override
            public void onSuccess(UserInfoGsonBean bean) {
                result.set(bean);
            }

            @Override
            public void onFailure() {
                result.set("failure");
            }
        });
        // The callback runs on the main looper, so result stays empty until await pumps it.
        await();

        assertEquals("Mia", ((UserInfoGsonBean) result.get()).getUserInfo().getStudentInfo().getCnNickname());
        String[] request = lastRequest.split(" ");
        // The recorded line splits into method, raw path and raw query; the entrance call is a
        // POST to /talkee/entrance.
        assertEquals("POST /talkee/entrance", request[0] + " " + request[1]);
        // The JSON travels in the query as parameter= followed by the URL-encoded text, so the
        // prefix is cut off before decoding.
        JSONObject sent = new JSONObject(URLDecoder.decode(request[2].substring("parameter=".length()), "UTF-8"));
        assertEquals("20110105", sent.getString("FuncTag"));
    }

    @Test
    public void legacyCallAddsTheBaseFieldsAndGetsTheBeanHttpRequestNames() throws Exception {
        reply = "{\"TagCode\":\"00000000\",\"loginResult\":{\"userId\":7,\"token\":\"tk7\","
                + "\"studentInfo\":{\"userId\":7,\"birthday\":1577836800000}}}";
        JSONObject body = new JSONObject().put("loginType", 3).put("phoneNum", "13800000000");

        // The raw ModelCallBack declares no bean type, so the bean class has to come from the
        // LOGIN entry of HTTP_REQUEST, and the cast below expects RegisterGsonBean.
        OkHttpUtils.postAsync(HTTP_REQUEST.LOGIN.getApiName(), body, "sign", new ModelCallBack() {
            @Override
            public void onSuccess(Object model) {
                result.set(model);
            }

            @Override
            public void onFailure() {
                result.set("failure");
            }
        });
        await();

        RegisterGsonBean bean = (RegisterGsonBean) result.get();
        assertEquals("tk7", bean.getLoginResult().getToken());
        // The birthday arrives as epoch milliseconds and must come out as a Date with the same
        // time.
        assertEquals(1577836800000L, bean.getLoginResult().getStudentInfo().getBirthday().getTime());
        JSONObject sent = new JSONObject(URLDecoder.decode(lastRequest.split(" ")[2].substring("parameter=".length()), "UTF-8"));
        // postAsync adds the base fields next to the caller's phoneNum: FuncTag 20110103 for
        // login, c 10000, and the given sign as s.
        assertEquals("20110103", sent.getString("FuncTag"));
        assertEquals("13800000000", sent.getString("phoneNum"));
        assertEquals("10000", sent.getString("c"));
        assertEquals("sign", sent.getString("s"));
    }

    @Test
    public void errorStatusAndUnreadableBodyReachOnFailure() {
        // Status 500 with a body that would otherwise parse; the call must still end in onFailure,
        // not onSuccess.
        status = 500;
        reply = "{\"code\":\"00000000\"}";
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getRestfulConfig(null), recorder());
        await();
        assertEquals("failure", result.get());
        // lastRequest ends with the raw query, here the word null, so cutting at the last space
        // leaves the method and path.
        assertEquals("GET /app/config/list", lastRequest.substring(0, lastRequest.lastIndexOf(' ')));

        // Reset so await waits for the second call instead of returning at once on the first
        // result.
        result.set(null);
        status = 200;
        // A 200 answer whose body is not JSON must also end in onFailure.
        reply = "<html>";
        OkHttpUtils.getInstance().restfulPostRequest(HttpRequestFormer.getRestfulConfig("adviser"), recorder());
        await();
        assertEquals("failure", result.get());
    }

    @Test
    public void noAnswerReachesOnError() {
        // With the server stopped nothing listens on that port, so the connection fails and
        // onError is expected instead of onFailure.
        server.stop(0);

        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getRestfulConfig(null), recorder());
        await();
        assertEquals("error", result.get());
    }

    /**
     * Maps each of the three outcomes to its own value in result, so the restful tests can tell
     * them apart.
     */
    private ModelCallBack<GetConfigGsonBean> recorder() {
        return new ModelCallBack<GetConfigGsonBean>() {
            @Override
            public void onSuccess(GetConfigGsonBean bean) {
                result.set(bean);
            }

            @Override
            public void onFailure() {
                result.set("failure");
            }

            @Override
            public void onError(Call call, Exception ex) {
                result.set("error");
            }
        };
    }

    /**
     * The answer arrives on an OkHttp thread and is posted to the (paused) main looper.
     */
    private void await() {
        // At most 500 rounds of about 10 ms, roughly five seconds; it then returns with no result,
        // and the following assertion fails.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            // Runs any callback the OkHttp thread has posted so far.
            shadowOf(Looper.getMainLooper()).idle();
            if (result.get() == null) {
                try {
                    // Sleeps only while result is still empty, giving the network thread time to
                    // finish.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // An interrupt fails the test instead of being swallowed.
                    throw new AssertionError(e);
                }
            }
        }
    }
}
