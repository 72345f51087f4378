package gjhl.com.myapplication.common;

import android.text.Html;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the HTML bodies the app posts and the server returns, such as
 * "&lt;p&gt;text&lt;/p&gt;&lt;img src=\"a.jpg\" /&gt;&lt;p&gt;more&lt;/p&gt;": the paragraph text for the
 * lists, and the image addresses for the picture grids.
 */
public class HtmlUtil {
    /** One paragraph: its inner HTML runs to its &lt;/p&gt;, the next &lt;p&gt; or the end. */
    private static final Pattern P = Pattern.compile("<p(?:\\s[^>]*)?>(.*?)(?:</p\\s*>|(?=<p[\\s>])|$)",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern IMG_TAG = Pattern.compile("<img\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern SRC = Pattern.compile("\\ssrc\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))",
            Pattern.CASE_INSENSITIVE);

    /**
     * The inner HTML of the &lt;p&gt; paragraphs, joined with &lt;br&gt;; inline markup and entities
     * stay, for Html.fromHtml. Image tags and paragraphs left empty without them are dropped. Text
     * with no paragraph at all is returned whole, without its image tags; null gives "".
     * "&lt;p&gt;a &amp;amp; b&lt;/p&gt;&lt;img src=\"x\"/&gt;&lt;p&gt;c&lt;/p&gt;" gives "a &amp;amp; b&lt;br&gt;c".
     */
    public static String getHtmlP(String html) {
        if (html == null) return "";
        Matcher m = P.matcher(html);
        StringBuilder sb = new StringBuilder();
        boolean found = false;
        while (m.find()) {
            found = true;
            String inner = IMG_TAG.matcher(m.group(1)).replaceAll("").trim();
            if (inner.isEmpty()) continue;
            if (sb.length() > 0) sb.append("<br>");
            sb.append(inner);
        }
        if (!found) return IMG_TAG.matcher(html).replaceAll("");
        return sb.toString();
    }

    /**
     * The paragraph text as plain text: what getHtmlP keeps, with tags removed and entities
     * decoded, one line per paragraph. null gives "".
     */
    public static String getHtmlPText(String html) {
        String p = getHtmlP(html);
        if (p.isEmpty()) return "";
        return Html.fromHtml(p).toString().trim();
    }

    /**
     * The src of every &lt;img&gt; tag, in order (entities such as &amp;amp; decoded); an empty
     * list when there is none or html is null.
     */
    public static List<String> getImageList(String html) {
        List<String> list = new ArrayList<>();
        if (html == null) return list;
        Matcher tag = IMG_TAG.matcher(html);
        while (tag.find()) {
            Matcher src = SRC.matcher(tag.group());
            if (!src.find()) continue;
            String url = src.group(1) != null ? src.group(1) : src.group(2) != null ? src.group(2) : src.group(3);
            url = url.replace("&amp;", "&").replace("&quot;", "\"").replace("&#39;", "'").trim();
            if (!url.isEmpty()) list.add(url);
        }
        return list;
    }
}
