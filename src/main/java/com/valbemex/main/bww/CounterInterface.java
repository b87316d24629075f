package com.valbemex.main.bww;

/**
 * Told by the list adapters that the checkout selection changed.
 */
public interface CounterInterface {
	public void onItemClick(int id);
}
