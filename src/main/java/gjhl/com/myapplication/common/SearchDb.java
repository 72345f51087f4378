/*
 * Keeps a comma-separated list of entries in the app-private file "data". load reads the file back
 * as one string. getData splits that string and returns up to six entries from its end, last entry
 * first, and deleteData empties the file.
 */
package gjhl.com.myapplication.common;

import android.app.Activity;
import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Objects;

public class SearchDb {
    /**
     * readLine strips line breaks and nothing re-adds them, so lines are joined directly. A
     * missing file throws FileNotFoundException, an IOException, which is caught, so the result is
     * "".
     */
    public  static  String load(Activity activity){
        StringBuilder content = new StringBuilder();
        FileInputStream in = null;
        BufferedReader reader = null;
        try {
            in = activity.openFileInput("data");
            reader = new BufferedReader(new InputStreamReader(in));
            String line = "";
            while ((line = reader.readLine()) != null){
                content.append(line);
            }
        }catch (IOException e){
            e.printStackTrace();
        }finally {
            // Closing the reader also closes the wrapped FileInputStream.
            if (reader!=null){
                try {
                    reader.close();

                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        }
        return content.toString();
    }

    public static boolean getData(List<String> list, Activity activity){
        // Content "a,b,c" splits into three entries, and the loop adds c, b, a in that order.
        String[] arrays = load(activity).split(",");
        int end = arrays.length;
        // With "1,2,3,4,5,6,7,8" only six entries are taken: 8, 7, 6, 5, 4, 3.
        if (arrays.length > 6){
            end =6;
        }
        for(int i = 0; i < end; i++)
           list.add(arrays[arrays.length - i - 1 ]);
        // Empty content splits into a single empty string, and only that case returns false.
        if ( !Objects.equals(arrays[0], "") || arrays.length != 1)
            return  true;
        else
            return false;
    }

    public static void deleteData(Activity activity){
        String data = "";
        FileOutputStream out = null;
        BufferedWriter writer = null;
        try {
            // MODE_PRIVATE overwrites any existing file, so writing "" leaves it empty.
            out = activity.openFileOutput("data", Context.MODE_PRIVATE);
            writer = new BufferedWriter(new OutputStreamWriter(out));
            writer.write(data);
        }catch (IOException e){
            e.printStackTrace();
        }finally {
            if (writer!=null)
                try {
                    writer.close();
                }catch (IOException e ){
                    e.printStackTrace();
                }
        }
    }
}
