/*
 * Screen that lists other games. onCreate starts GetDataApi, whose constructor calls batDau to
 * show the loading panel. When the task ends it calls layXong or layLoi. layXong reads the cached
 * JSON from SaveData, parses it into GameKhac records, splits them into random groups of one to
 * three and gives the groups to GameAdapter. A tap on a slot reaches chonItems, which opens the
 * store page for that game.
 */
package anya.raises.hamsters.gamekhac;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import anya.raises.hamsters.R;
import anya.raises.hamsters.gamekhac.api.GetDataApi;
import anya.raises.hamsters.gamekhac.api.LayGame;
import anya.raises.hamsters.gamekhac.api.SaveData;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;

public class GameKhacActivity extends AppCompatActivity implements Chon, LayGame {
    ListView lsvgame;
    LinearLayout layLoading,layError;
    private ArrayList<NhomGameKhac> arr;
    Random r = new Random();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamekhac);
        lsvgame = findViewById(R.id.lsvgame);
        layLoading = findViewById(R.id.layLoading);
        layError = findViewById(R.id.layError);
        layLoading.setVisibility(View.GONE);
        layError.setVisibility(View.GONE);
        arr = new ArrayList<>();
        // The activity is both the callback and the Context for the task, and the constructor's
        // batDau call runs here on the main thread, before execute.
        new GetDataApi(this,this).execute();
    }

    @Override
    public void chonItem(int pos) {

    }

    @Override
    public void batDau() {
        layLoading.setVisibility(View.VISIBLE);
        layError.setVisibility(View.GONE);
    }

    @Override
    public void layXong() {
        // The list comes from the saved preferences, not from the task's own data: a fresh
        // download is saved there before the task ends, and a cached one is already there.
        SaveData saveData = new SaveData(this);
        String str = saveData.getDataSave();
        if(str.length() > 0) {
            try {
                arr = new ArrayList<>();
                JSONArray arr2 = new JSONArray(str);
                ArrayList<GameKhac> arrGame = new ArrayList<>();
                for (int i = 0; i < arr2.length(); i++) {
                    arrGame.add(new GameKhac(arr2.getJSONObject(i)));
                }
                Random r = new Random();
                // The outer loop only moves forward through the inner loop. Each pass takes 1 to 3
                // games, cut short at the end: with 7 games and draws of 3, 1, 3, the rows hold 3,
                // 1 and 3 games, and a draw of 3 with only 1 game left makes a 1-game row.
                for (int i = 0; i < arrGame.size(); ) {
                    int rand = r.nextInt(3) + 1;
                    ArrayList<GameKhac> temp = new ArrayList<>();
                    for (int j = 0; j < rand && i < arrGame.size(); j++, i++) {
                        temp.add(arrGame.get(i));
                    }
                    if (temp.size() > 0) {
                        NhomGameKhac temp2 = new NhomGameKhac();
                        temp2.arr = new ArrayList<>();
                        temp2.arr.addAll(temp);
                        arr.add(temp2);
                    }
                }
                lsvgame.setAdapter(new GameAdapter(this, 0, arr, this));
                layLoading.setVisibility(View.GONE);
                layError.setVisibility(View.GONE);
            }catch (Exception e){
                layLoi();
            }
        }else{
            layLoi();
        }
    }

    @Override
    public void layLoi() {
        layLoading.setVisibility(View.GONE);
        layError.setVisibility(View.VISIBLE);
    }

    @Override
    public void chonItems(String link) {
        // The link is put after the store's details?id= query, so the goi value is used as the
        // app's package id.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + link));
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            // no store app on this device
            e.printStackTrace();
        }
    }

    /**
     * Starts a new fetch; its constructor shows the loading panel again and hides the error panel.
     */
    public void thulai(View v){
        new GetDataApi(this,this).execute();
    }
}
