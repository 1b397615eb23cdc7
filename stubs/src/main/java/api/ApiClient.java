// Stand-in for the unmanned-car SDK's network client (package api, not served by Maven Central): each
// call is one HTTP request to the SDK's server, given as an RxJava Observable of the reply envelope
// (net.mivabex.opmsdk.models.ResponseResult) with its data read as the model the call names.
// The server is the setting "endpoint.host" (the system property the app's hosts also follow); the
// server stand-in (standin.StubServer) answers there.
package api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.mivabex.opmsdk.models.ResponseResult;
import net.mivabex.opmsdk.models.VehicleCabinetInfo;
import net.mivabex.opmsdk.models.VehicleCabinetInfoRequest;
import net.mivabex.opmsdk.models.VehicleDetail;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();
    private final OkHttpClient client = new OkHttpClient();

    public final Api api = new Api();
    public final Api service = api;

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public class Api {
        public Observable<ResponseResult> getVehicleDetail(String vin) {
            return call("/opm/vehicle/detail", map("vin", vin), VehicleDetail.class);
        }

        public Observable<ResponseResult> checkVehicle(String vin) {
            return call("/opm/vehicle/check", map("vin", vin), Boolean.class);
        }

        public Observable<ResponseResult> getVehicleCabinetInfo(VehicleCabinetInfoRequest request) {
            return call("/opm/cabinet/info", map("vin", request.vin), VehicleCabinetInfo.class);
        }

        /** A command by its code (battery cabins, power, lights, doors) for one vehicle. */
        public Observable<ResponseResult> sendCabinCommand(String code, String vin, String vinId) {
            Map<String, Object> body = map("vin", vin);
            body.put("vinId", vinId);
            body.put("code", code);
            return call("/opm/vehicle/command", body, null);
        }

        /** Opens (action 1) or closes (action 0) the doors of a vehicle's cabinet. */
        public Observable<ResponseResult> sendDoorCommand(String vin, String cabCode, int[] doors, int action) {
            Map<String, Object> body = map("vin", vin);
            body.put("cabCode", cabCode);
            body.put("doors", doors);
            body.put("action", action);
            return call("/opm/cabinet/door", body, null);
        }
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    private Observable<ResponseResult> call(String path, Map<String, Object> body, Class<?> dataType) {
        return Observable.fromCallable(() -> {
            String base = System.getProperty("endpoint.host");
            Request request = new Request.Builder().url(base + path)
                    .post(RequestBody.create(MediaType.get("application/json"), JSON.toJSONString(body))).build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + path);
                }
                JSONObject json = JSON.parseObject(response.body().string());
                ResponseResult result = json.toJavaObject(ResponseResult.class);
                result.data = dataType == null || json.get("data") == null ? json.get("data") : json.getObject("data", dataType);
                return result;
            }
        });
    }
}
