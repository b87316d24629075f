/*
 * Shows the images stored for one event as swipeable pages, each with a caption. onCreate reads
 * the event name from the intent and loads its data from the local database: the first list holds
 * image URLs and the second the matching captions. When both lists are empty, a single placeholder
 * page reading "No Images" is used. MyPagerAdapter inflates one page per URL and loads each image
 * through Picasso.
 */
package com.valbemex.main.bww;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvifen.app.AZApp;
import com.dorvifen.databases.DBAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class GalleryActivity extends Activity {
	ViewPager viewPager;
	MyPagerAdapter myPagerAdapter;
	ArrayList<ArrayList<String>> eventData = new ArrayList<>();
	ArrayList<String> imageUrls = new ArrayList<>();
	ArrayList<String> imageDescriptions = new ArrayList<>();
	private DBAdapter db;
	private AZApp app;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);
		String event=getIntent().getStringExtra("event");

		app = (AZApp) getApplication();
		db = app.getDb();

		setTitle("");
		eventData = db.getallEventURL(event);
		// With fewer than two lists, both stay empty and the placeholder is used. URLs and
		// captions are paired by index, so the caption list must be at least as long as the URL
		// list.
		if(eventData.size()>1){
			imageUrls=eventData.get(0);
			imageDescriptions=eventData.get(1);
		}

		if(imageUrls.size()<=0&&imageDescriptions.size()<=0) {
			imageUrls.add("http://google.com/placeholder.jpeg");
			imageDescriptions.add("No Images");
		}
		
		viewPager = (ViewPager) findViewById(R.id.myviewpager);

		myPagerAdapter = new MyPagerAdapter();
		viewPager.setAdapter(myPagerAdapter);
		viewPager.setOnPageChangeListener(myOnPageChangeListener);
	}
	ViewPager.OnPageChangeListener myOnPageChangeListener
			= new ViewPager.OnPageChangeListener(){


		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {

		}

	};
	
	private class MyPagerAdapter extends PagerAdapter {
		
		int[] backgroundcolor = { 0xFF101010, 0xFF202020, 0xFF303030,
				0xFF404040, 0xFF505050, };

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			LayoutInflater inflater = 
					(LayoutInflater) container.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View itemView = inflater.inflate(R.layout.activity_gravitysub, null);
			ImageView imageView = (ImageView) itemView.findViewById(R.id.gallery_imageView);
			TextView caption =(TextView) itemView.findViewById(R.id.caption);     
			// position is the index of ViewPager view
			if(position <= imageUrls.size()){
				Picasso.with(GalleryActivity.this)
						.load(imageUrls.get(position))
						.error(android.R.drawable.ic_dialog_info).into(imageView);
				caption.setText(imageDescriptions.get(position));
			}

			// add this container at index = 0
			container.addView(itemView, 0);
			return itemView;
		}
		
      
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The cast requires the root view of activity_gravitysub to be a LinearLayout.
			container.removeView((LinearLayout) object);
		}

		@Override
		public int getCount() {
			// The page count follows the URL list only; captions are read with the same index.
			return imageUrls.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

	}


}
