package gjhl.com.myapplication.http.httpObject;

/** Alipay order response: params is the signed order string handed to the Alipay SDK. */
public class AlipayInfoResponse {

    private int status;
    private String info;
    private String params;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
