/*
 * Callback for a pick from the game list, either by position or by a link string.
 */
package anya.raises.hamsters.gamekhac;

public interface Chon {
    void chonItem(int pos);
    void chonItems(String link);
}
