/*
 * Binds a list of VideoData items to RecyclerView rows that show a short description and a
 * thumbnail, with images fetched through one ImageLoader made when the adapter is built.
 * onCreateViewHolder inflates a row and its ViewHolder looks up the child views, hiding the
 * tool-code text and the checkbox. onBindViewHolder then fills those views from the item at the
 * bound position. A tap on a row goes to the OnItemClickListener passed to SetOnClickListener, so
 * that listener must be set before any row can be tapped.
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

import java.util.List;

public class RecyclerViewAdapterN extends RecyclerView.Adapter<RecyclerViewAdapterN.ViewHolder> {

	 private List<VideoData> stList;
	 /**
	  * Holds only the holder most recently created; each new row overwrites it.
	  */
	 public ViewHolder viewHolder;
	 public Context context;
	 public OnItemClickListener mItemClickListener;
	 public CounterInterface mCounterClickListener;
	 public ImageLoader imageLoader; 
	 public RecyclerViewAdapterN(List<VideoData> studentList,Context context) {
		this.stList = studentList;
		this.context = context;
		// One loader is shared by every row bound by this adapter.
		imageLoader = new ImageLoader(this.context);
	}

	 public void SetOnClickListener(final OnItemClickListener mItemClickListener) {
		    this.mItemClickListener = mItemClickListener;
		}
	  
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		//setting the view and assigning the view to the class
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_each_item_search_new,null);
		viewHolder = new ViewHolder(v);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position){
		// The font asset is loaded again on each bind, once for each of the two text views.
		holder.tv_small_des.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/geometricnor.ttf"));
		holder.tv_toolcode.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/geometricnor.ttf"));
		holder.tv_small_des.setText(stList.get(position).getSmallDescription());
		// Tagging the checkbox with its item lets code holding only the view reach the VideoData
		// behind it.
		holder.chkboxbtn.setTag(stList.get(position));
		holder.chkboxbtn.setChecked(stList.get(position).isselected());	
		// The literal text "null", in any case, marks an item without a thumbnail, which gets the
		// bundled default image instead of a load.
		if(!(stList.get(position).getVideothumbnil()).equalsIgnoreCase("null")){
		imageLoader.DisplayImage(stList.get(position).getVideothumbnil(), holder.im,"Video");
		}else{
			holder.im.setImageResource(R.drawable.default_thumbnil);
		}
	}

	@Override
	public int getItemCount() {
		return stList.size();
	}
	
	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

		public VideoData singlestudent;
		private TextView tv_small_des;
		private ImageView im;
		private TextView tv_toolcode;
		private CheckBox chkboxbtn;

		public ViewHolder(View itemView) {
			super(itemView);
			tv_small_des = (TextView) itemView.findViewById(R.id.tv_small_des);
			tv_toolcode = (TextView) itemView.findViewById(R.id.tv_toolcode);
			// The view is hidden but still takes its space in the row layout.
			tv_toolcode.setVisibility(View.INVISIBLE);
			im = (ImageView) itemView.findViewById(R.id.snap);
			chkboxbtn = (CheckBox) itemView.findViewById(R.id.chkSelected);
			chkboxbtn.setVisibility(View.INVISIBLE);
			itemView.setOnClickListener(this);
		}
		
		public List<VideoData> getStudentist() {
			return stList;
		}
		
		 @Override
		    public void onClick(View view) {
		        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the row is no
		        // longer bound to a position in the adapter.
		        mItemClickListener.onItemClick(view, getAdapterPosition( ));
		    }
	}
	

	public void SetOnClickListener(final CounterInterface mCounterClickListener) {
		this.mCounterClickListener = mCounterClickListener;
	}	

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}
}
