package com.dorvifen.data.spinner;

import java.util.List;

/**
 * Told by MultiSpinnerSearch when its dialog closes.
 */
public interface SpinnerListener {
    /**
     * @param items       every item, in the order given to setItems, each with its ticked state
     * @param oldselected the items that were ticked when the dialog opened
     * @param list2       the items ticked now
     */
    void onItemsSelected(List<KeyPairBoolData> items, List<KeyPairBoolData> oldselected, List<KeyPairBoolData> list2);
}
