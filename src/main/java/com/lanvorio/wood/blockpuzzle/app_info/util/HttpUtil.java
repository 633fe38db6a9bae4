/*
 * Sends a JSON body by HTTP POST and returns the response text, never null: a non-200 status, an
 * I/O error or a read failure each give the text of an empty JSON object, so callers can always
 * parse the result.
 */
package com.lanvorio.wood.blockpuzzle.app_info.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class HttpUtil {
    public static String post(String destUrl, JSONObject obj) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(destUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            // Connecting may wait up to 10 s and each read up to 5 s before throwing into the
            // catch below.
            connection.setReadTimeout(5000);
            connection.setConnectTimeout(10000);
            connection.setDoOutput(true);
            // Send request
            OutputStream outStream = connection.getOutputStream();
            // getBytes uses the platform default charset, which matches the decoding in
            // getStringFromInputStream.
            outStream.write(obj.toString().getBytes());
            outStream.flush();
            outStream.close();

            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return new JSONObject().toString();
            }

            InputStream in = connection.getInputStream();
            return getStringFromInputStream(in);
        } catch (Exception e){
            Logger.e("Advert", e);
        } finally {
            // The finally block runs after the return value is computed, so the connection is
            // released on every path.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return new JSONObject().toString();
    }

    // convert InputStream to String
    private static String getStringFromInputStream(InputStream is) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        // Starts as an empty JSON object so that a failed read still returns parseable text.
        String result = new JSONObject().toString();
        try {
            while ((length = is.read(buffer)) != -1) {
                os.write(buffer, 0, length);
            }
            is.close();
            result= os.toString();
            os.close();
        } catch (Exception e) {
            Logger.e("Advert", e);
        }
        return result;
    }
}
