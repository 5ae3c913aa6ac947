/*
 * Performs a blocking HTTP GET and returns the response body as text, so it runs off the main
 * thread, as in VideoFetchTask's background work. fetchUrl opens an HttpURLConnection for the URL,
 * wraps its input stream and hands it to readStream, which reads it line by line and closes it. A
 * failure while opening the connection is logged with this class's tag and gives null. A read
 * error midway through is caught in readStream and gives the text read so far.
 */
package fashion.art.mehndidesign.activity;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class HttpHelper {

    private final static String TAG = HttpHelper.class.getSimpleName();

    public HttpHelper() {}

    /**
     * A '\n' is appended to each line because readLine strips line terminators, so "a\r\nb" comes
     * back as "a\nb\n", and an empty stream gives "". The finally block closes the stream on every
     * path out of the method.
     */
    private static String readStream(InputStream in)
    {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder builder = new StringBuilder();

        try
        {
label0:
            {
                String line;
                try
                {
                    do
                    {
                        line = reader.readLine();
                        if(line == null)
                        {
                            break label0;
                        }
                        builder.append(line).append('\n');
                    } while(true);
                }
                catch(IOException e)
                {
                    e.printStackTrace();
                }
                // Reached both at end of stream and after a caught IOException, so a failed read
                // returns the lines read before the failure.
                return builder.toString();
            }
        }
        finally
        {
            try
            {
                in.close();
            }
            catch(IOException e)
            {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    public static String fetchUrl(String url)
    {
        // Stays null unless readStream returns, so every catch branch below returns null.
        String response = null;
        InputStream in;

        try
        {
            HttpURLConnection conn = (HttpURLConnection)new URL(url).openConnection();
            conn.setRequestMethod("GET");
            in = new BufferedInputStream(conn.getInputStream());
            response = readStream(in);
            return response;
        }
        catch(MalformedURLException e){
            Log.e(TAG, "MalformedURLException: " + e.getMessage());
            return response;
        }
        catch(ProtocolException e){
            Log.e(TAG, "ProtocolException: " + e.getMessage());
            return response;
        }
        catch(IOException e){

            Log.e(TAG, "IOException: " + e.getMessage());
            return response;
        }
        catch(Exception e){
            Log.e(TAG, "Exception: " + e.getMessage());
            return response;
        }
    }
}
