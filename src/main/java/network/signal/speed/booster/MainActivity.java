/*
 * Shows a title-less splash layout, waits about 1.9 seconds on a background task, then opens
 * Process_Boost_Speed and finishes itself so Back does not return to the splash.
 */
package network.signal.speed.booster;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

//pls wait 
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            new WaitForLoading().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            new WaitForLoading().execute("");

    }

    private class WaitForLoading extends AsyncTask<String, Void, Void> {

        protected Void doInBackground(String... urls) {

            try {

                Thread.sleep(1900);

            } catch (Exception e) {
            }


            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            // onPostExecute runs on the main thread, so starting the next activity here is
            // allowed.
            Intent intent = new Intent(MainActivity.this, Process_Boost_Speed.class);
            startActivity(intent);
            finish();
        }


    }
}
