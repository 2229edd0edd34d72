package anya.raises.hamsters.manchao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import anya.raises.hamsters.R;
import anya.raises.hamsters.SetUp;
import anya.raises.hamsters.gamechinh.game1.Game1Activity;
import anya.raises.hamsters.gamechinh.game1.Game2Activity;
import anya.raises.hamsters.gamekhac.GameKhacActivity;

public class HelloActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hello);
    }
    public void gameKhac(View v){
        startActivity(new Intent(this, GameKhacActivity.class));
    }
    public void playgame1(View v){
        // The path is a static field shared by the whole app, so it keeps the value set by the
        // last handler until something writes it again.
        SetUp.path = "file:///android_asset/game/a.html";
        Intent i = new Intent(this,Game1Activity.class);
        startActivity(i);
    }
    public void playgame2(View v){
        SetUp.path = "file:///android_asset/game3/a.html";
        Intent i = new Intent(this,Game2Activity.class);
        startActivity(i);
    }
    /**
     * The third game opens in Game1Activity like the first, with only the asset folder of its page
     * changed.
     */
    public void playgame3(View v){
        SetUp.path = "file:///android_asset/game4/a.html";
        Intent i = new Intent(this,Game1Activity.class);
        startActivity(i);
    }
}
