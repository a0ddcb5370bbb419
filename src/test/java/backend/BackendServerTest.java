package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Rules of the backend stand-in, exercised over HTTP. */
public class BackendServerTest {

    private String base;

    @Before
    public void setUp() throws Exception {
        // Port 0 is passed and the port the server actually uses is read back from getPort, so
        // base is only usable after start returns.
        BackendServer.start(0);
        base = "http://127.0.0.1:" + BackendServer.getPort();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void registeredAccountLogsInAndWrongPasswordIsRefused() throws Exception {
        String phone = "13912345678";
        assertEquals("00000000", entrance("{\"FuncTag\":\"10110101\",\"smsType\":1,\"phoneNum\":\"" + phone + "\"}").get("TagCode").getAsString());
        JsonObject reg = entrance("{\"FuncTag\":\"20110101\",\"pwd\":\"cGFzc3dvcmQx\\n\",\"verifyCode\":\"" + Store.SMS_CODE
                + "\",\"phoneNum\":\"" + phone + "\"}");
        assertEquals("00000000", reg.get("TagCode").getAsString());
        int userId = reg.getAsJsonObject("loginResult").get("userId").getAsInt();

        JsonObject login = entrance("{\"FuncTag\":\"20110103\",\"loginType\":3,\"phoneNum\":\"" + phone + "\",\"pwd\":\"cGFzc3dvcmQx\"}");
        assertEquals("00000000", login.get("TagCode").getAsString());
        assertEquals(userId, login.getAsJsonObject("loginResult").get("userId").getAsInt());
        assertNotNull(login.getAsJsonObject("loginResult").getAsJsonObject("studentInfo"));

        JsonObject wrong = entrance("{\"FuncTag\":\"20110103\",\"loginType\":3,\"phoneNum\":\"" + phone + "\",\"pwd\":\"b3RoZXI=\"}");
        assertEquals("20010305", wrong.get("TagCode").getAsString());
        // Registering the same phone a second time must be refused with its own TagCode.
        assertEquals("10010103", entrance("{\"FuncTag\":\"20110101\",\"pwd\":\"eA==\",\"verifyCode\":\"" + Store.SMS_CODE
                + "\",\"phoneNum\":\"" + phone + "\"}").get("TagCode").getAsString());
    }

    @Test
    public void cancelledLessonLeavesTheTimetable() throws Exception {
        JsonObject login = entrance("{\"FuncTag\":\"20110103\",\"loginType\":3,\"phoneNum\":\"" + Seed.PHONE
                + "\",\"pwd\":\"" + Seed.PASSWORD_ENCODED + "\"}");
        String token = login.getAsJsonObject("loginResult").get("token").getAsString();
        String timetable = "/teaching/lesson/student/v2/order?token=" + token + "&order=asc&queryState=8&pageNum=1&pageSize=20";
        JsonObject before = get(timetable);
        int periodId = 0;
        // The periodId == 0 guard keeps the first row with teachType 1 and lessonState 0, and
        // later matches are skipped.
        for (JsonElement row : before.getAsJsonArray("data")) {
            JsonObject lesson = row.getAsJsonObject();
            if (periodId == 0 && lesson.get("teachType").getAsInt() == 1 && lesson.get("lessonState").getAsInt() == 0) {
                periodId = lesson.get("periodId").getAsInt();
            }
        }
        assertTrue(periodId > 0);

        assertEquals("00000000", entrance("{\"FuncTag\":\"40000203\",\"token\":\"" + token + "\",\"periodId\":" + periodId
                + ",\"cancleReason\":\"ill\"}").get("TagCode").getAsString());
        JsonObject after = get(timetable);
        assertEquals(before.get("total").getAsInt() - 1, after.get("total").getAsInt());
        // The trailing comma keeps the match exact: for periodId 1, a bare "periodId":1 would also
        // match a row whose periodId is 12.
        assertTrue(!after.getAsJsonArray("data").toString().contains("\"periodId\":" + periodId + ","));
        // Cancelling the same period again must fail, with a TagCode different from the first
        // call's.
        assertEquals("50010105", entrance("{\"FuncTag\":\"40000203\",\"token\":\"" + token + "\",\"periodId\":" + periodId
                + ",\"cancleReason\":\"ill\"}").get("TagCode").getAsString());
    }

    private JsonObject entrance(String json) throws Exception {
        return get("/talkee/entrance?parameter=" + URLEncoder.encode(json, "UTF-8"));
    }

    private JsonObject get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        // getInputStream throws on an HTTP error status, so each call must answer 2xx. The \A
        // delimiter makes next() return the whole body as one token, and it throws if the body is
        // empty.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }
}
