/*
 * Groups GameKhac objects in one public, mutable list.
 */
package anya.raises.hamsters.gamekhac;

import java.util.ArrayList;

public class NhomGameKhac {
    /**
     * Has no initializer, so it is null until something assigns a list.
     */
    public ArrayList<GameKhac> arr;
}
