/*
 * Base for the Post* request classes: keeps the parameter map and the reply callback that each
 * subclass's request override uses.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.support.v4.widget.SwipeRefreshLayout;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.Encryption;

import java.util.Map;

public class PostApi<T> {
    protected Map<String,Object> pathMap;

    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The caller's map goes through Encryption.addParameter and is then kept by reference, so
     * request sends that same map object.
     */
    public void setPath(Map<String,Object> map){
        Encryption.addParameter(map);
        pathMap=map;
    }
    public void setSwipeRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.swipeRefreshLayout=refreshLayout;
    }

    WBack<T> wBack;
    public void setwBack(WBack<T> wBack) {
        this.wBack=wBack;
    }

    /**
     * Sends the request bound to the activity's lifecycle; each request class gives its own call.
     */
    public void request(RxAppCompatActivity activity) {
    }

    public  interface WBack<T>{
        void fun(T t);
    }
}
