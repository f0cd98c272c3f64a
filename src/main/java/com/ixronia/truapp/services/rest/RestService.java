/*
 * Sends one JSON POST on an AsyncTask background thread and yields the HTTP status code. Any
 * failure, including a missing second argument or a malformed URL, is logged and turned into -1.
 */
package com.ixronia.truapp.services.rest;

import android.os.AsyncTask;
import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a JSON body to a URL off the main thread; the arguments are the URL, then the JSON.
 */
public class RestService extends AsyncTask<String, Void, Integer> {

    @Override
    protected Integer doInBackground(String... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(params[0]).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            OutputStream body = connection.getOutputStream();
            body.write(params[1].getBytes("UTF-8"));
            body.close();
            // getResponseCode sends the request and blocks until the reply's status arrives, so it
            // must come after the body is written and closed.
            int code = connection.getResponseCode();
            connection.disconnect();
            return code;
        } catch (Exception e) {
            Log.d("TRUAPN", "post device log: " + e.getMessage());
            return -1;
        }
    }
}
