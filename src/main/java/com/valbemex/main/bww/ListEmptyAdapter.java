/*
 * Feeds a ListView exactly one disabled row whose text is picked from the flag given at
 * construction.
 */
package com.valbemex.main.bww;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The ListView twin of RecyclerEmptyAdapter: one row with the empty message. "yes" means nothing
 * is stored, "no" means a search found nothing. The row is not a clickable item.
 */
public class ListEmptyAdapter extends BaseAdapter {

	Context context;
	String flag;

	public ListEmptyAdapter(Context context, String flag) {
		this.context = context;
		this.flag = flag;
	}

	@Override
	public int getCount() {
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return getMessage();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean areAllItemsEnabled() {
		// Returning false here and in isEnabled keeps the single row from being selected or
		// clicked.
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// A recycled row already holds the emptysearch layout, so only the font and text are set
		// again.
		if (vi == null) {
			vi = LayoutInflater.from(context).inflate(R.layout.emptysearch, parent, false);
		}
		TextView searchresult = (TextView) vi.findViewById(R.id.searchresult);
		searchresult.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/geometricnor.ttf"));
		searchresult.setText(getMessage());
		return vi;
	}

	private String getMessage() {
		// Only "no", case ignored, picks the search text; "yes", null or any other flag gets
		// strtoolresult.
		if ("no".equalsIgnoreCase(flag)) {
			return context.getString(R.string.strsearchresult);
		}
		return context.getString(R.string.strtoolresult);
	}
}
