/*
 * Exercises the app's data plumbing without any screen. It covers the Application subclass opening
 * the database at start-up, a DAO round trip, how the JsonUtils wrapper handles naming and edge
 * cases, and the headers the shared Retrofit client adds. Each test stands alone. The
 * MockWebServer test writes the token to prefs before making its call, since the token header's
 * value is taken from there.
 */
package net.valvitec.mesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.http.RetrofitClient;
import app.prefs.UserTokenPrefs;
import app.util2.JsonUtils;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;

import net.valvitec.mesh.application.MyApplication;
import net.valvitec.mesh.database.MeshDBInstance;
import net.valvitec.mesh.database.dao.FirmwareDao;
import net.valvitec.mesh.database.table.FirmwareTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @Test
    public void applicationOpensTheDatabaseAndADaoKeepsARow() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Robolectric creates the manifest's Application before the test body, so MyApplication's
        // start-up has set its static instance and database.
        assertSame(app, MyApplication.instance);
        assertNotNull(MeshDBInstance.meshDB);

        FirmwareDao dao = MeshDBInstance.getFirmwareDao();
        FirmwareTable row = new FirmwareTable();
        // A negative hotel id keeps this row apart from rows other tests write for real hotels.
        row.hotelId = -7;
        row.id = 3;
        row.oemId = 2;
        row.otaType = 1;
        row.name = "panel";
        dao.insert(row);

        List<FirmwareTable> rows = dao.query(-7);
        assertEquals(1, rows.size());
        assertEquals("panel", rows.get(0).getName());
        // The three-argument query matches hotelId, oemId and otaType as set above and returns a
        // single row. With hotel -8 nothing matches, and it returns null rather than throwing.
        assertEquals("panel", dao.query(-7, 2, 1).getName());
        assertNull(dao.query(-8, 2, 1));
    }

    @Test
    public void jsonUsesSerializedNamesAndHandlesNullAndEmpty() {
        FirmwareTable row = new FirmwareTable();
        row.hotelId = 5;
        row.roletypeName = "switch";
        String json = JsonUtils.toJson(row);
        // Fields go out under their serialized snake-case names, for example hotelId as
        // "hotel_id".
        assertEquals(true, json.contains("\"hotel_id\":5"));
        assertEquals(true, json.contains("\"roletype_name\":\"switch\""));

        FirmwareTable back = JsonUtils.fromJson("{\"hotel_id\":9,\"roletype_typeid\":4}", FirmwareTable.class);
        assertEquals(9, back.getHotelId());
        // roletype_typeid lands in the field role, so the serialized name need not follow the Java
        // name.
        assertEquals(4, back.role);

        // null serializes to an empty object, while null and empty text both parse to null. A bare
        // number parsed as int.class comes back boxed as Integer.
        assertEquals("{}", JsonUtils.toJson(null));
        assertNull(JsonUtils.fromJson(null, FirmwareTable.class));
        assertNull(JsonUtils.fromJson("", FirmwareTable.class));
        assertEquals(Integer.valueOf(3), JsonUtils.fromJson("3", int.class));
    }

    @Test(expected = com.google.gson.JsonSyntaxException.class)
    public void jsonRejectsTrailingContent() {
        // Text after the closing brace makes the parse fail instead of being ignored.
        JsonUtils.fromJson("{\"hotel_id\":1} x", FirmwareTable.class);
    }

    @Test
    public void retrofitClientSendsTokenAndVersionHeaders() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("ok"));
        server.start();
        try {
            // commit() writes synchronously, so the token is stored before the client is fetched
            // and the call made.
            UserTokenPrefs.getPrefs().edit().putString("token", "tok-1").commit();
            Retrofit retrofit = RetrofitClient.getRetrofit();
            okhttp3.Call.Factory client = retrofit.callFactory();
            // The call goes straight through the client's call factory to the mock server's URL.
            // This skips Retrofit's base URL and API interfaces, so only the client's own header
            // handling is checked.
            client.newCall(new okhttp3.Request.Builder().url(server.url("/users/info")).build()).execute().close();
            RecordedRequest request = server.takeRequest();
            // takeRequest blocks until the server has recorded the call.
            assertEquals("tok-1", request.getHeader("x-rlmqu9t0-token"));
            assertEquals("1", request.getHeader("version"));
            assertEquals("application/json;charset=UTF-8", request.getHeader("Content-Type"));
        } finally {
            server.shutdown();
        }
    }
}
