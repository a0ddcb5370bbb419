/*
 * Checks the requests HttpRequestFormer builds for a user with id 7 and token tk7. The legacy
 * entrance request is URL-encoded JSON whose field s is an MD5 signature over the other fields.
 * The RESTful config request carries its query, a form body and a signed header. The last test
 * clears the user and expects the header to leave out token and userId.
 */
package com.kk.alvilio.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.galmeto.engine.utils.EncodeString;
import com.google.gson.Gson;
import com.kk.alvilio.common.UserSession;
import com.kk.alvilio.model.vo.LoginResultVO;
import com.kk.http.RestfulEntity;

import java.net.URLDecoder;

import okhttp3.FormBody;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestFormerTest {

    private Context context;

    @Before
    public void logIn() {
        context = RuntimeEnvironment.getApplication();
        // Every test starts logged in; this JSON has no birthday, so plain Gson needs no Date
        // adapter.
        UserSession.saveLoginResult(context, new Gson().fromJson(
                "{\"userId\":7,\"token\":\"tk7\",\"studentInfo\":{\"userId\":7}}", LoginResultVO.class));
    }

    @Test
    public void entranceRequestIsTheSignedJsonUrlEncoded() throws Exception {
        // getUserInfo returns the encoded JSON text itself, so decoding it as UTF-8 gives a
        // parseable object.
        JSONObject json = new JSONObject(URLDecoder.decode(HttpRequestFormer.getUserInfo(context), "UTF-8"));

        assertEquals("20110105", json.getString("FuncTag"));
        assertEquals(2, json.getInt("p"));
        assertEquals("1.0.0", json.getString("v"));
        assertEquals("10000", json.getString("c"));
        assertEquals(7, json.getInt("userId"));
        // key:value of every field, keys sorted regardless of case, as the legacy screens sign
        assertEquals(EncodeString.EncodeMD5("c:10000FuncTag:20110105p:2token:tk7userId:7v:", "1.0.0"), json.getString("s"));
    }

    @Test
    public void restfulEntityCarriesQueryFormAndSignedHeader() {
        // The argument becomes configKey in both the query string and the form body.
        RestfulEntity rf = HttpRequestFormer.getRestfulConfig("adviser");

        assertEquals("/app/config/list", rf.path);
        assertEquals("?configKey=adviser", rf.param);
        FormBody form = rf.formbody.build();
        assertEquals("configKey", form.name(0));
        assertEquals("adviser", form.value(0));
        assertEquals("7", rf.header.get("userId"));
        // The header signature lists a, c, configKey, p, t, token, userId and v in
        // case-insensitive key order. The value of t is read back from the header rather than
        // fixed in the test, and 1.0.0 again goes as the second argument.
        assertEquals(EncodeString.EncodeMD5("a:1c:10000configKey:adviserp:2t:" + rf.header.get("t")
                + "token:tk7userId:7v:", "1.0.0"), rf.header.get("s"));
    }

    @Test
    public void withoutAUserTheHeaderHasNoTokenOrUserId() {
        UserSession.clearUser(context);

        // A null key is expected to give an empty query string instead of one with a null value.
        RestfulEntity rf = HttpRequestFormer.getRestfulConfig(null);

        assertEquals("", rf.param);
        assertFalse(rf.header.containsKey("token"));
        assertFalse(rf.header.containsKey("userId"));
    }
}
