/*
 * Binds a list of VideoData items to RecyclerView rows showing a description, a checkbox and a
 * thumbnail. Row taps and checkbox taps are forwarded to two listeners that the host sets through
 * SetOnClickListener and SetOnCheckedClickListener. Each bind reads from the list reference passed
 * to the constructor, so the caller's list decides what is shown. The checkbox takes its state
 * from the item's isselected flag and carries the item as its tag.
 */
package com.dorvifen.sunmain;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbemex.main.bww.ImageLoader;
import com.valbemex.main.bww.R;
import com.dorvifen.data.VideoData;

import java.util.List;

public class BucketAdpter extends RecyclerView.Adapter<BucketAdpter.ViewHolder> {

    private List<VideoData> stockMasters;
    private Context context;
    public ImageLoader imageLoader;
    public BucketAdpter.OnItemClickListener mItemClickListener;
    public OnItemCheckBoxClickListener mItemClickcheckedListener;

    public BucketAdpter(List<VideoData> stockMasters, Context context) {
        this.stockMasters = stockMasters;
        this.context = context;
        // One ImageLoader per adapter is shared by every row's thumbnail request.
        imageLoader = new ImageLoader(this.context);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }
    public interface OnItemCheckBoxClickListener {
        void onItemCheckedClick(View view, int pos);
    }


    public void SetOnClickListener(BucketAdpter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    public void SetOnCheckedClickListener(OnItemCheckBoxClickListener mItemClickcheckedListener) {
        this.mItemClickcheckedListener = mItemClickcheckedListener;
    }

    @Override
    public BucketAdpter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // With a null root, the item layout's own root layout attributes are not applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_each_item_search_new, null);
        BucketAdpter.ViewHolder viewHolder = new BucketAdpter.ViewHolder(v);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(BucketAdpter.ViewHolder holder, final int position) {


        holder.tv_small_des.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
        holder.tv_toolcode.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));

        holder.tv_small_des.setText(stockMasters.get(position).getSmallDescription());
        holder.chkboxbtn.setTag(stockMasters.get(position));
        // Holders are recycled, so the checked state must be set on every bind; otherwise a reused
        // row would keep the previous item's tick.
        holder.chkboxbtn.setChecked(stockMasters.get(position).isselected());
        // A thumbnail value equal to the text "null" in any letter case shows the bundled default
        // image. The else branch also clears any image left from a recycled row.
        if(!stockMasters.get(position).getVideothumbnil().equalsIgnoreCase("null"))
        {
            imageLoader.DisplayImage(stockMasters.get(position).getVideothumbnil(),holder.im,"Video");

             }
        else
        {
            holder.im.setImageResource(R.drawable.default_thumbnil);

        }

    }


    @Override
    public int getItemCount() {
        return stockMasters.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView tv_small_des,tv_toolcode;
        private ImageView im;
        private CheckBox chkboxbtn;

        public ViewHolder(View view) {
            super(view);

            tv_small_des = (TextView) view.findViewById(R.id.tv_small_des);
            tv_toolcode = (TextView) view.findViewById(R.id.tv_toolcode);
            // INVISIBLE hides the tool code but keeps its space in the row.
            tv_toolcode.setVisibility(View.INVISIBLE);
            im= (ImageView) view.findViewById(R.id.snap);
            chkboxbtn = (CheckBox) view.findViewById(R.id.chkSelected);
            view.setOnClickListener(this);

            chkboxbtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so it reflects moves since
                    // binding; it can be NO_POSITION (-1) while the adapter is updating.
                    mItemClickcheckedListener.onItemCheckedClick(v, getAdapterPosition());
                }
            });


        }

        @Override
        public void onClick(View v) {
            // Row taps are dropped when no row listener has been set.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getAdapterPosition());
            }

        }
    }


}
