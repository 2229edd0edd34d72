/*
 * Start screen that loads the day's config before opening the game. The inner task posts the
 * package name to getGameData.php once per day of the month, keeping it in its own SaveData file
 * named dataConfig so it does not share a stamp with the game list. On later runs that day it
 * reads the cached text. When it ends, any JSON it got sets SetUp.APP_KEY and SetUp.path, and
 * Game1Activity is started whether or not the load worked.
 */
package anya.raises.hamsters.manchao;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import anya.raises.hamsters.R;
import anya.raises.hamsters.SetUp;
import anya.raises.hamsters.gamechinh.game1.Game1Activity;
import anya.raises.hamsters.gamekhac.api.SaveData;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Hello2Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hello2);
        // The task is an inner class, so its onPostExecute can call this activity's startActivity.
        new GetDataApis(this).execute();
    }
    public class GetDataApis extends AsyncTask<Void, Void, Void> {
        String data = "";
        Context ct;
        public GetDataApis(Context ct){
            this.ct = ct;
        }
        @Override
        protected void onPostExecute(Void unused) {
            // Text of 5 characters or fewer skips parsing. A JSON error after APP_KEY is read
            // leaves the new key with the old path.
            if(this.data.length() > 5){
                try {
                    JSONObject object = new JSONObject(data);
                    SetUp.APP_KEY = object.getString("APP_KEY");
                    SetUp.path = object.getString("path");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // without the day's data the game opens with the key and page that SetUp has
            Intent i = new Intent(ct,Game1Activity.class);
            startActivity(i);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The separate file name keeps this config cache apart from the game list's default
            // file.
            SaveData saveData = new SaveData(ct, "dataConfig");
            if (saveData.checkGetData()) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS);
                OkHttpClient client = builder.build();
                FormBody.Builder formBuilder = new FormBody.Builder()
                        .add("idapp", ct.getPackageName());
                RequestBody myFormData = formBuilder.build();
                Request.Builder requestBuilder = new Request.Builder()
                        .url(SetUp.dataServer + "getGameData.php")
                        .post(myFormData);
                Request apiRequest = requestBuilder.build();
                try {
                    // Unlike the game-list fetch there is no wait before the call. A non-2xx
                    // status or network error leaves data empty, and the saved copy is kept.
                    Response response = client.newCall(apiRequest).execute();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    this.data = response.body().string();
                    saveData.saveDataSave(this.data);
                } catch (Exception e) {
                    this.data = "";
                    e.printStackTrace();
                }
            }else{
                this.data = saveData.getDataSave();
            }
            return null;
        }
    }
}
