/*
 * Plain record of one game in the list, filled from a JSON object; getString throws JSONException
 * when any of the six keys is missing.
 */
package anya.raises.hamsters.gamekhac;

import org.json.JSONException;
import org.json.JSONObject;

public class GameKhac {
    public String id,name,goi,img_mobile_1,img_mobile_2,img_mobile_3;
    public GameKhac(){}
    public GameKhac(JSONObject obj) throws JSONException {
        id = obj.getString("id");
        name = obj.getString("name");
        goi = obj.getString("goi");
        img_mobile_1 = obj.getString("img_mobile_1");
        img_mobile_2 = obj.getString("img_mobile_2");
        img_mobile_3 = obj.getString("img_mobile_3");
    }
}
