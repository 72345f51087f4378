package gjhl.com.myapplication.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one HttpInterface of the app: Retrofit on HttpAddress.baseUrl with RxJava2 calls and Gson beans.
 * It is built again when baseUrl changes.
 */
public class RetrofitManage {
    private static HttpInterface http;
    private static String httpUrl;

    public static synchronized HttpInterface getHttp() {
        if (http == null || !HttpAddress.baseUrl.equals(httpUrl)) {
            httpUrl = HttpAddress.baseUrl;
            http = new Retrofit.Builder()
                    .baseUrl(httpUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(HttpInterface.class);
        }
        return http;
    }
}
