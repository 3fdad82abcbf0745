package net.valvitec.mesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.http.RetrofitClient;
import app.util.AppUtils;

import net.valvitec.mesh.mesh.MeshUtils;
import net.valvitec.mesh.web.api.UserApi;
import net.valvitec.mesh.web.request.user.LoginRequest;
import net.valvitec.mesh.web.response.user.LoginResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.cloud.CloudStandIn;

@RunWith(RobolectricTestRunner.class)
public class CloudStandInTest {

    @BeforeClass
    public static void cloud() {
        CloudStandIn.start();
    }

    private static LoginResponse login(String password) {
        UserApi api = RetrofitClient.getRetrofit().create(UserApi.class);
        String digest = AppUtils.digest(password + MeshUtils.getLoginKey());
        return api.login(new LoginRequest("13800000000", digest)).blockingFirst();
    }

    @Test
    public void seededAccountLogsInThroughTheAppsApi() {
        LoginResponse response = login("standin123");
        assertTrue(response.isSuccess());
        assertFalse(response.data.token.isEmpty());
    }

    @Test
    public void wrongPasswordIsAFailureWithAMessage() {
        LoginResponse response = login("wrong");
        assertFalse(response.isSuccess());
        assertEquals(10003, response.getCode());
        assertFalse(response.getMsg().isEmpty());
    }
}
