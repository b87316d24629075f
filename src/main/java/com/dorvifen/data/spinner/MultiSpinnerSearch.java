/*
 * Lets the user tick several entries through a searchable dialog instead of picking one. The tick
 * state lives on each KeyPairBoolData in the caller's list, so the dialog rows, the summary text
 * and the listener all read the same objects. performClick snapshots the ticked items and builds
 * the dialog around a filtered view of items. Every way of closing ends in onCancel, which redraws
 * the summary and reports the old and new ticks. setLimit is optional; without it any number may
 * be ticked.
 */
package com.dorvifen.data.spinner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.AppCompatSpinner;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;

import com.valbemex.main.bww.R;
import com.dorvifen.data.PropectModelData;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner that ticks several items. A click opens a dialog with a search box and the items
 * with check marks; ticking more than the limit calls the LimitExceedListener instead. When the
 * dialog closes, the spinner shows the ticked names and the SpinnerListener gets the items.
 * Tools already sent to a prospect are shown on a coloured background.
 */
public class MultiSpinnerSearch extends AppCompatSpinner implements DialogInterface.OnCancelListener {

    /**
     * Called with the item the user tried to tick when the limit is already reached; that item
     * stays unticked.
     */
    public interface LimitExceedListener {
        void onLimitListener(KeyPairBoolData data);
    }

    /**
     * Holds the caller's own list, not a copy, so ticking here changes the caller's objects.
     */
    private List<KeyPairBoolData> items = new ArrayList<KeyPairBoolData>();
    /** The items that match the search text, shown in the dialog. */
    private final List<KeyPairBoolData> shown = new ArrayList<KeyPairBoolData>();
    /**
     * Ticked items captured when the dialog opens and passed to the listener as the before state.
     * They are the same objects as in items, so their isSelected shows the state after the dialog,
     * not at opening.
     */
    private List<KeyPairBoolData> oldselected = new ArrayList<KeyPairBoolData>();
    private SpinnerListener listener;
    /**
     * -1 means no limit: the click check applies only when limit is 0 or more, and 0 refuses every
     * new tick.
     */
    private int limit = -1;
    private LimitExceedListener limitListener;

    public MultiSpinnerSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param saved    the prospects sent before (the items already carry that as ispecial)
     * @param position an item to tick at once, or -1 for none
     */
    public void setItems(List<KeyPairBoolData> items, ArrayList<PropectModelData> saved, int position, SpinnerListener listener) {
        this.items = items;
        this.listener = listener;
        // position indexes the given list, so an out-of-range value throws. The tick is added to
        // any ticks the items already carry.
        if (position != -1) {
            items.get(position).setSelected(true);
        }
        showSelection();
    }

    public void setLimit(int limit, LimitExceedListener limitListener) {
        this.limit = limit;
        this.limitListener = limitListener;
    }

    /**
     * Builds a fresh list in items order on each call, so the result can be kept as a snapshot of
     * which objects were ticked.
     */
    private List<KeyPairBoolData> getTicked() {
        List<KeyPairBoolData> ticked = new ArrayList<KeyPairBoolData>();
        for (KeyPairBoolData item : items) {
            if (item.isSelected()) {
                ticked.add(item);
            }
        }
        return ticked;
    }

    /**
     * The spinner's single entry is the ticked names joined by ", ", so getSelectedItem() is never
     * null.
     */
    private void showSelection() {
        StringBuilder text = new StringBuilder();
        for (KeyPairBoolData item : getTicked()) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(item.getName());
        }
        // With no ticks the single entry is the placeholder text, so the spinner never shows an
        // empty row.
        if (text.length() == 0) {
            text.append("Select tools");
        }
        // A new one-entry adapter replaces the old one on each call.
        setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item,
                new String[]{text.toString()}));
    }

    @Override
    public boolean performClick() {
        oldselected = getTicked();
        // Any filter left from a previous dialog is dropped, so each opening starts with every
        // item shown.
        shown.clear();
        shown.addAll(items);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.multi_spinner_search_dialog, null);
        ListView list = (ListView) view.findViewById(R.id.spinnersearch_list);
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public Object getItem(int position) {
                return shown.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are recycled, so text, check mark and background are all set on every call;
                // leaving one out would show a previous item's value.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(
                            android.R.layout.simple_list_item_multiple_choice, parent, false);
                }
                CheckedTextView row = (CheckedTextView) convertView;
                row.setText(shown.get(position).getName());
                row.setChecked(shown.get(position).isSelected());
                // a tool already sent to a prospect (ispecial "1") is marked
                row.setBackgroundColor("1".equals(shown.get(position).getIspecial()) ? 0xFFFFE0B2 : Color.TRANSPARENT);
                return convertView;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Reads from shown, not items, because the clicked position is in the filtered
                // list.
                KeyPairBoolData item = shown.get(position);
                // Unticking is always allowed. A new tick is refused once the number ticked across
                // all items, not just the shown ones, reaches limit. With limit 3 and three
                // ticked, a fourth click goes to the listener and returns with nothing changed.
                if (!item.isSelected() && limit >= 0 && getTicked().size() >= limit) {
                    if (limitListener != null) {
                        limitListener.onLimitListener(item);
                    }
                    return;
                }
                item.setSelected(!item.isSelected());
                // Redraws the rows so the check mark follows the new state; the spinner text waits
                // until the dialog closes.
                adapter.notifyDataSetChanged();
            }
        });

        EditText search = (EditText) view.findViewById(R.id.spinnersearch_text);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Matching is a case-insensitive substring test on the trimmed text. An empty
                // search matches every named item, while items with a null name drop out once any
                // filtering has run.
                String text = s.toString().trim().toLowerCase();
                shown.clear();
                for (KeyPairBoolData item : items) {
                    if (item.getName() != null && item.getName().toLowerCase().contains(text)) {
                        shown.add(item);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        new AlertDialog.Builder(getContext())
                .setView(view)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK only cancels, so it and the other ways of closing all reach onCancel
                        // through the cancel listener.
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(this)
                .show();
        return true;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Redraws the summary first, then hands the listener the full list, the snapshot taken at
        // opening, and a fresh list of the current ticks.
        showSelection();
        if (listener != null) {
            listener.onItemsSelected(items, oldselected, getTicked());
        }
    }
}
