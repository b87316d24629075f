/*
 * Shows media rows with a checkbox that selects items into a checkout list. onBindViewHolder fills
 * each row from stList and stores the row's VideoData as the checkbox tag. A checkbox tap adds or
 * removes that object in the static TabHostActiivty.checkoutdata list, stores the state on the
 * object and calls the counter listener. Row taps go through the nested ViewHolder to the
 * OnItemClickListener. The CounterInterface listener must be set through SetOnClickListener before
 * any checkbox is tapped, because the tap handler calls it without a null check.
 */
package com.valbemex.main.bww;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvifen.data.VideoData;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecyclerCheckboxAdapter extends RecyclerView.Adapter<RecyclerCheckboxAdapter.ViewHolder> {
	private List<VideoData> stList;
    /**
     * Holds only the holder created most recently.
     */
    public ViewHolder viewHolder;
	public  Context context;

	public OnItemClickListener mItemClickListener;
	public CounterInterface mCounterClickListener;
	public ImageLoader imageLoader;

	public RecyclerCheckboxAdapter(List<VideoData> studentsList,Context context) {
		this.stList = studentsList;
		this.context=context;
		imageLoader = new ImageLoader(this.context);
	}
	/**
	 * Two overloads share this name: this one sets the row-tap listener and the other sets the
	 * checkout counter listener.
	 */
	public void SetOnClickListener(
			final OnItemClickListener mItemClickListener) {
		this.mItemClickListener = mItemClickListener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View root = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.listview_each_item_search_new, null);
		 viewHolder = new ViewHolder(root);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		holder.tv_small_des.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/geometricnor.ttf"));
		holder.tv_toolcode.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/geometricnor.ttf"));
		// Binding errors are printed, and the row keeps whatever it showed before.
		try{
			holder.tv_small_des.setText(stList.get(position).getSmallDescription());
			// The tag carries the data object to the click handler, so the handler acts on this
			// row's item even after recycling.
			holder.chkboxbtn.setTag(stList.get(position));
			// The checked state comes from the data object, so recycled rows show each item's own
			// state.
			holder.chkboxbtn.setChecked(stList.get(position).isselected());

			if(!(stList.get(position).getVideothumbnil().equalsIgnoreCase("null"))){
				// Picasso loads the URL and shows the default thumbnail if loading fails; the
				// literal "null" text skips loading.
				Picasso.with(context).load(stList.get(position).getVideothumbnil()).error(R.drawable.default_thumbnil).into(holder.im);
			}
			else{
	    		holder.im.setImageResource(R.drawable.default_thumbnil);
	    	}
		}
		catch(Exception e){
			e.printStackTrace();
		}

		holder.chkboxbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				CheckBox checkbox=(CheckBox)v;
				VideoData userdata = (VideoData) (checkbox.getTag());

				if(checkbox.isChecked()){
					// The item is added only when absent, which keeps checkoutdata free of
					// duplicates under the list's equality check.
					if(!TabHostActiivty.checkoutdata.contains(userdata)){
						TabHostActiivty.checkoutdata.add(userdata);
					}
				}else{
					if((TabHostActiivty.checkoutdata.contains(userdata))){
						TabHostActiivty.checkoutdata.remove(userdata);
					}
				}
				String chkoutvideoname="";
				if(TabHostActiivty.checkoutdata.size()>0){

					chkoutvideoname= "Checkout ("+TabHostActiivty.checkoutdata.size()+")";
				}
				// The state is stored on the item so that a later bind restores the checkbox.
				userdata.setIsselected(checkbox.isChecked());
				// The listener is called with 2 and without a null check.
				mCounterClickListener.onItemClick(2);
			}
		});
	}

	@Override
	public int getItemCount() {
		return stList.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder implements
			View.OnClickListener {
		private TextView tv_small_des, tv_toolcode;
		private ImageView im;
		private CheckBox chkboxbtn;

		public VideoData singlestudent;
		
		public ViewHolder(View itemView) {
			super(itemView);
			tv_small_des = (TextView)itemView.findViewById(R.id.tv_small_des);
			tv_toolcode = (TextView)itemView.findViewById(R.id.tv_toolcode);
			tv_toolcode.setVisibility(View.INVISIBLE);
			im = (ImageView)itemView.findViewById(R.id.snap);
			chkboxbtn=(CheckBox)itemView.findViewById(R.id.chkSelected);

			itemView.setOnClickListener(this);
		}

		/**
		 * Returns the adapter's own list, not a copy.
		 */
		public List<VideoData> getStudentist() {
			return stList;
		}

		@Override
		public void onClick(View v) {
			// The position is read at tap time, so it follows moved rows; when no listener is set,
			// taps are ignored.
			if (mItemClickListener != null) {
				mItemClickListener.onItemClick(v, getAdapterPosition());
			}

		}
	}

	public static interface OnItemClickListener {
		public void onItemClick(View view, int position);

	}
	public void SetOnClickListener(CounterInterface mCounterClick) {
		this.mCounterClickListener = mCounterClick;

	}

}
