/*
 * Base addresses for API and image requests, held as mutable statics.
 */
package gjhl.com.myapplication.http;

public class HttpAddress {
    public static String baseUrl = "http://www.shop-site.example/";
    public static String baseImageUrl = "http://www.shop-site.example/";

}
