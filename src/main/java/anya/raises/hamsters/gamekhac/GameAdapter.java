/*
 * Feeds a ListView where each row shows one group of one to three games side by side. For every
 * row it hides all three slots, shows as many as the group holds and loads each game's picture
 * with Glide. A tap on a slot passes that game's goi string to the Chon callback. The adapter
 * reads only its own copy of the groups.
 */
package anya.raises.hamsters.gamekhac;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import anya.raises.hamsters.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class GameAdapter extends ArrayAdapter<NhomGameKhac> {
    private ArrayList<NhomGameKhac> arr;
    private Context ct;
    private Chon chon;
    public GameAdapter(@NonNull Context context, int resource, @NonNull List<NhomGameKhac> objects, Chon chon) {
        super(context, resource, objects);
        ct = context;
        this.chon = chon;
        // Rows are read from this copy, so getCount and getView do not change if the caller's list
        // changes later.
        arr = new ArrayList<>(objects);
    }

    @Override
    public int getCount() {
        return arr.size();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A recycled row view is reused as it is, so only the first use of a row view inflates the
        // item layout.
        if(convertView == null) {
            LayoutInflater inflater = (LayoutInflater) ct.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_game,null);
        }
        if(arr.size() > 0){
            ImageView img1 = convertView.findViewById(R.id.img1);
            ImageView img2 = convertView.findViewById(R.id.img2);
            ImageView img3 = convertView.findViewById(R.id.img3);
            RelativeLayout lay1 = convertView.findViewById(R.id.lay1);
            RelativeLayout lay2 = convertView.findViewById(R.id.lay2);
            RelativeLayout lay3 = convertView.findViewById(R.id.lay3);
            // All slots are hidden first because a recycled view may still show a slot from a
            // larger group, such as a 3-game row reused for a 1-game row.
            lay1.setVisibility(View.GONE);
            lay2.setVisibility(View.GONE);
            lay3.setVisibility(View.GONE);
            NhomGameKhac temp = arr.get(position);
            // The image field matches the group size: 3 games use img_mobile_3, 2 use
            // img_mobile_2, and any other size falls to the last branch, which shows only the
            // first game with img_mobile_1.
            if(temp.arr.size() == 3) {
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                Glide.with(ct).load(arr.get(position).arr.get(0).img_mobile_3).into(img1);
                Glide.with(ct).load(arr.get(position).arr.get(1).img_mobile_3).into(img2);
                Glide.with(ct).load(arr.get(position).arr.get(2).img_mobile_3).into(img3);
            }else if(temp.arr.size() == 2) {
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                Glide.with(ct).load(arr.get(position).arr.get(0).img_mobile_2).into(img1);
                Glide.with(ct).load(arr.get(position).arr.get(1).img_mobile_2).into(img2);
            }else{
                lay1.setVisibility(View.VISIBLE);
                Glide.with(ct).load(arr.get(position).arr.get(0).img_mobile_1).into(img1);
            }
            // All three listeners are set on every row, but a slot set to GONE gets no taps, so
            // the listener for the third game only runs in a 3-game row.
            lay1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    chon.chonItems(arr.get(position).arr.get(0).goi);
                }
            });
            lay2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    chon.chonItems(arr.get(position).arr.get(1).goi);
                }
            });
            lay3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    chon.chonItems(arr.get(position).arr.get(2).goi);
                }
            });
        }
        return convertView;
    }
}
