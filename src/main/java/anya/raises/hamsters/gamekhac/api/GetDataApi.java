/*
 * Downloads the list of other games at most once per day of the month and caches it with SaveData.
 * The constructor calls batDau right away. doInBackground either posts the app's package name to
 * the server or takes the cached text. onPostExecute then calls layXong or layLoi on the main
 * thread, depending on how much text it got.
 */
package anya.raises.hamsters.gamekhac.api;

import android.content.Context;
import android.os.AsyncTask;

import anya.raises.hamsters.SetUp;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class GetDataApi extends AsyncTask<Void, Void, Void> {
    String data = "";
    LayGame layGame;
    Context ct;

    public GetDataApi(LayGame layGame, Context ct){
        this.layGame = layGame;
        this.ct = ct;
        layGame.batDau();
    }

    @Override
    protected void onPostExecute(Void unused) {
        // Any body of 5 characters or fewer, including the empty string left by a failure, counts
        // as a failed load.
        if(this.data.length() > 5){
            layGame.layXong();
        }else{
            layGame.layLoi();
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        SaveData saveData = new SaveData(ct);
        // No stamp for today means a fresh download; otherwise the cached text is used without any
        // network call.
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
                    .url(SetUp.dataServer + "getGame.php")
                    .post(myFormData);
            Request apiRequest = requestBuilder.build();
            try {
                // The thread waits 7 seconds before sending, so a fresh load takes at least that
                // long before layXong or layLoi runs.
                Thread.sleep(7000);
                Response response = client.newCall(apiRequest).execute();
                // A non-2xx status is turned into an exception so it takes the same path as a
                // network error: data becomes empty and the cache is left as it was.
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
