/*
 * Loads picture thumbnails from the device's external MediaStore thumbnail table on a background
 * task, scales each one to 100x100 and appends it to a grid adapter as it arrives. On a
 * configuration change, the thumbnails currently on screen are kept and shown again without a new
 * query. Tapping a thumbnail runs the same query again, and the row stored with that thumbnail
 * selects the image file path. The full image is then scaled to the grid's size and shown in a
 * dialog. Its buttons open SignUp, restart this screen, or save the image as PNG bytes through
 * DBAdapter and then open SignUp.
 */
package com.dorvifen.sunmain;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.valbemex.main.bww.R;
import com.dorvifen.app.AZApp;
import com.dorvifen.databases.DBAdapter;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class LoadImagesFromSDCardActivityActivity extends Activity implements OnItemClickListener {
	private Display display;
	private GridView sdcardImages;
	private ImageAdapter imageAdapter;
	private static final String LOG_TAG = null;
	private AZApp app;
	private DBAdapter db;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView. This enables the title-bar
		// spinner that is turned on below and turned off in onPostExecute.
		this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.sdcard);
		app = (AZApp) this.getApplication();
		db = app.getDb();
		final WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		// display must be set before setupViews, which reads its width to size the grid.
		display = windowManager.getDefaultDisplay();
		setupViews();
		setProgressBarIndeterminateVisibility(true);
		loadImages();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		final GridView grid = sdcardImages;
		// Only child views attached to the grid are visited, not every adapter item, and each
		// child is cast to ImageView and expected to hold a drawable.
		final int count = grid.getChildCount();
		ImageView v = null;
		for (int i = 0; i < count; i++) {
			v = (ImageView) grid.getChildAt(i);
			// Clearing the callback detaches the drawable from its view, so the bitmap no longer
			// points back at this activity's views.
			v.getDrawable().setCallback(null);
		}
	}

	private void setupViews() {
		sdcardImages = (GridView) findViewById(R.id.sdcard);
		// Integer division gives one column per 95 pixels of screen width. For example, a
		// 480-pixel display gives 480 / 95 = 5 columns.
		sdcardImages.setNumColumns(display.getWidth() / 95);
		sdcardImages.setClipToPadding(false);
		sdcardImages.setOnItemClickListener(this);
		imageAdapter = new ImageAdapter(getApplicationContext());
		sdcardImages.setAdapter(imageAdapter);
	}

	/**
	 * setting images
	 */
	private void loadImages() {
		// Holds the array returned by onRetainNonConfigurationInstance before a restart, and null
		// on a first launch.
		final Object data = getLastNonConfigurationInstance();
		if (data == null) {
			new LoadImagesFromSDCard().execute();
		} else {
			final LoadedImage[] photos = (LoadedImage[]) data;
			// An empty retained array starts a fresh load. A non-empty one only replays the
			// thumbnails that were visible, with no new query.
			if (photos.length == 0) {
				new LoadImagesFromSDCard().execute();
			}
			for (LoadedImage photo : photos) {
				addImage(photo);
			}
		}
	}

	private void addImage(LoadedImage... values) {
		for (LoadedImage value : values) {
			imageAdapter.addPhoto(value);
			// Notifying after each photo lets the grid grow one thumbnail at a time while loading.
			imageAdapter.notifyDataSetChanged();
		}
	}

	private static class LoadedImage {
		Bitmap mBitmap;
		/**
		 * The cursor position the thumbnail was read at. onItemClick uses it to reach the same row
		 * in a second query.
		 */
		int mRow;
		LoadedImage(Bitmap bitmap, int row) {
			mBitmap = bitmap;
			mRow = row;
		}

		public Bitmap getBitmap() {
			return mBitmap;
		}
	}

	/**
	 * Creates Async Task for loading images from sdcard
	 */
	class LoadImagesFromSDCard extends AsyncTask<Object, LoadedImage, Object> {
		/**
		 * Runs off the main thread. For each thumbnail row it decodes the image, shrinks it and
		 * hands it to onProgressUpdate together with its row number.
		 */
		@Override
		protected Object doInBackground(Object... params) {
			Bitmap mBitmap;
			String[] proj = { MediaStore.Images.Media._ID };
			// No selection or sort order is given, so rows come in the provider's order.
			// onItemClick relies on that order matching when it reuses the row number.
			Cursor imagecursor = managedQuery(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, proj, null, null, null);
			int image_column_index = imagecursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
			int count = imagecursor.getCount();
			for (int i = 0; i < count; i++) {
				imagecursor.moveToPosition(i);
				int id = imagecursor.getInt(image_column_index);
				// Builds the thumbnail's own content URI by appending its _ID, for example id 42
				// gives the thumbnails URI followed by /42.
				Uri origImageUri = Uri.withAppendedPath(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, "" + id);
				try {
					final InputStream in = getContentResolver().openInputStream(origImageUri);
					final Bitmap b;
					try {
						// decodeStream returns null for data it cannot decode. The finally block
						// closes the stream even if decoding throws.
						b = BitmapFactory.decodeStream(in);
					} finally {
						if (in != null)
							in.close();
					}
					if (b != null) {
						// The thumbnail is stretched to exactly 100x100 whatever its aspect ratio.
						// The unscaled bitmap is recycled right away so only the small copy stays
						// in memory.
						mBitmap = Bitmap.createScaledBitmap(b, 100, 100, true);
						b.recycle();
						if (mBitmap != null) {
							// publishProgress delivers the image to onProgressUpdate on the main
							// thread, tagged with cursor row i.
							publishProgress(new LoadedImage(mBitmap, i));
						}
					}
				} catch (IOException e) {

				}
			}
			imagecursor.close();
			// The result is not used; onPostExecute only hides the spinner.
			return null;
		}

		@Override
		public void onProgressUpdate(LoadedImage... value) {
			// Called on the main thread, where the adapter may be modified.
			addImage(value);
		}

		@Override
		protected void onPostExecute(Object result) {
			setProgressBarIndeterminateVisibility(false);
		}
	}

	/**
	 * @return the thumbnails currently shown in the grid
	 * 
	 */
	@Override
	public Object onRetainNonConfigurationInstance() {
		final GridView sdImagesGrid = sdcardImages;
		// Only attached children are saved, so scrolled-off thumbnails are dropped across the
		// restart.
		final int count = sdImagesGrid.getChildCount();
		final LoadedImage[] list = new LoadedImage[count];
		for (int i = 0; i < count; i++) {
			final ImageView v = (ImageView) sdImagesGrid.getChildAt(i);
			// Child i maps to adapter position firstVisible + i to recover its row. For example,
			// with position 12 first visible, child 0 takes item 12's mRow. The cast relies on
			// getView having set the image with setImageBitmap.
			list[i] = new LoadedImage(((BitmapDrawable) v.getDrawable()).getBitmap(),
					((LoadedImage) imageAdapter.getItem(sdImagesGrid.getFirstVisiblePosition() + i)).mRow);
		}
		return list;
	}

	/**
	 * The cursor row recorded for the tapped grid item is used as the row index into the same
	 * thumbnail query, read here for the file path.
	 */
	public void onItemClick(AdapterView<?> arg0, View v, final int position, long arg3) {
		Bitmap b = null;
		final String[] filePathColumn = { MediaStore.Images.Media.DATA };
		// The thumbnail URI is queried again, this time for the DATA column, and the row saved at
		// load time selects the file path.
		Cursor imagecursor = managedQuery(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, filePathColumn, null, null, null);
		if (imagecursor != null) {
			final int column_index = imagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			imagecursor.moveToPosition(((LoadedImage) imageAdapter.getItem(position)).mRow);
			final String imageFilePath = imagecursor.getString(column_index);
			BufferedInputStream bufferInputStream = null;
			FileInputStream fileInputStream = null;

			try {
				fileInputStream = new FileInputStream(new File(imageFilePath));
				bufferInputStream = new BufferedInputStream(fileInputStream);
				b = BitmapFactory.decodeStream(bufferInputStream);
				// The full image is stretched to the grid view's current width and height, and the
				// original bitmap is recycled.
				final Bitmap bs = Bitmap.createScaledBitmap(b, arg0.getWidth(), arg0.getHeight(), true);
				b.recycle();
				final Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
				dialog.setContentView(R.layout.custom_save_box);
				dialog.setTitle("Selected Image");
				dialog.setCancelable(true);
				final ImageView img = (ImageView) dialog.findViewById(android.support.design.R.id.image);
				img.setImageBitmap(bs);
				Log.v(LOG_TAG, "dialog image"+bs);
				Button browse = (Button) dialog.findViewById(R.id.button3);
				browse.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						final Intent intent = new Intent(LoadImagesFromSDCardActivityActivity.this, SignUp.class);
						startActivity(intent);
					}
				});
				Button retake = (Button) dialog.findViewById(R.id.button1);
				retake.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						// Reload current activity
						final Intent k = new Intent(LoadImagesFromSDCardActivityActivity.this, LoadImagesFromSDCardActivityActivity.class);
						startActivity(k);
					}
				});
				Button save = (Button) dialog.findViewById(R.id.button2);
				save.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Log.v(LOG_TAG, "save funvtion for browes");
						// The saved bytes come from the grid-sized bitmap bs, not from the
						// original file.
						final byte[] bytes = getBytes(bs);
						insertimagefromgride(bytes);
					}
				});
				dialog.show();
			} catch (Exception ex) {
			} finally {
				// The streams and cursor are closed whether or not the dialog was built. The
				// dialog keeps its own reference to bs.
				try {
					if (bufferInputStream != null)
						bufferInputStream.close();
					if (fileInputStream != null)
						fileInputStream.close();
					if (imagecursor != null)
						imagecursor.close();
				} catch (Exception ex) {
				}
			}
		}
	}

	/**
	 * Convert the Bitmap to byte array for insertion to database
	 * 
	 * @param mBitmap
	 * @return byte array
	 */
	private byte[] getBytes(Bitmap mBitmap) {
		Log.v(LOG_TAG,"Start of getbyte");
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument of 0 has no effect on the output.
		mBitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
		byte[] imageInByte = stream.toByteArray();
		Log.v(LOG_TAG, "end of getbyte");
		return imageInByte;
	}
	
	/**
	 * Inserting the Image in K_CapturedPhoto table
	 */
	private void insertimagefromgride(final byte[] data) {
		// Stores the bytes, then moves on to SignUp.
		db.insertK_CapturedPhoto(data);
		final Intent intent = new Intent(LoadImagesFromSDCardActivityActivity.this, SignUp.class);
		startActivity(intent);
		Log.v(LOG_TAG, "end of insert image");
	}
	
	class ImageAdapter extends BaseAdapter {
		/**
		 * Kept in the order images were published, so an adapter position indexes straight into
		 * this list.
		 */
		private ArrayList<LoadedImage> photos = new ArrayList<LoadedImage>();
		private Context mContext;

		public ImageAdapter(Context localContext) {
			mContext = localContext;
		}

		public void addPhoto(LoadedImage photo) {
			photos.add(photo);
		}

		public int getCount() {
			return photos.size();
		}

		public Object getItem(int position) {
			return photos.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView;
			// Reuses a recycled view when the grid supplies one, and creates a new ImageView only
			// when it does not.
			if (convertView == null) {
				imageView = new ImageView(mContext);
			} else {
				imageView = (ImageView) convertView;
			}
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView.setPadding(8, 8, 8, 8);
			imageView.setImageBitmap(photos.get(position).getBitmap());
			return imageView;
		}
	}
}
