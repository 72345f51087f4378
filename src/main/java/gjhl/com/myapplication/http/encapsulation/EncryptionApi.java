/*
 * Base for the route-based request classes. It holds a path builder that starts as "Api" and lets
 * subclasses append a route and key/value segments. It then hands the path to
 * Encryption.addParameter and keeps an optional SwipeRefreshLayout for subclasses.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.support.v4.widget.SwipeRefreshLayout;

import gjhl.com.myapplication.http.Encryption;

import java.util.Map;

public class EncryptionApi {
    StringBuilder path;
    SwipeRefreshLayout refresh;
    public EncryptionApi(){
        path = new StringBuilder();
        path.append("Api");
    }

    void setPathParameter(Map<String, String> parameter){
        path.append("/");
        if (parameter != null) {
            // Each entry becomes "key/value/", so after the leading "/" the map {"id":"7"} adds
            // "/id/7/".
            for (String key : parameter.keySet()) {
                path.append(key).append("/").append(parameter.get(key)).append("/");
            }
        }
        Encryption.addParameter(path);
    }
    /**
     * Appends the route and its parameters; each request class gives its own route.
     */
    public void setPath(Map<String, String> map) {
        setPathParameter(map);
    }

    public void setSwipeLayout(SwipeRefreshLayout refresh){
        this.refresh=refresh;
    }
}
