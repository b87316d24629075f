package com.valbemex.main.bww;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads a thumbnail URL into an ImageView through Picasso; the default thumbnail shows if the
 * load fails.
 */
public class ImageLoader {

	Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	public void DisplayImage(String url, ImageView imageView, String type) {
		Picasso.with(context).load(url).error(R.drawable.default_thumbnil).into(imageView);
	}
}
