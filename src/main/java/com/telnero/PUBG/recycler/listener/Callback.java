/*
 * Declares one click handler that receives the clicked item's value.
 */
package com.telnero.PUBG.recycler.listener;

public interface Callback<T> {

    void onItemClick(T value);

}
