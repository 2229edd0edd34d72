/*
 * Declares three void methods that take no arguments; none passes data to implementers or returns
 * a result.
 */
package anya.raises.hamsters.gamekhac.api;

public interface LayGame {
    void batDau();
    void layXong();
    void layLoi();
}
