/*
 * Always shows one row of the emptysearch layout as a placeholder in a RecyclerView. The
 * headername passed to the constructor replaces that row's text only when it is longer than one
 * character; otherwise the layout's own text stays.
 */
package com.valbemex.main.bww;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class RecyclerEmptyAdapter extends RecyclerView.Adapter<RecyclerEmptyAdapter.ViewHolder> {

    public ViewHolder viewHolder;
    public  Context context;
    String headername;

    public RecyclerEmptyAdapter(Context context, String headername) {
        this.context=context;
        this.headername=headername;
    }
    @Override
    public RecyclerEmptyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.emptysearch, parent, false);
        viewHolder = new ViewHolder(root);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.searchresult.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/geometricnor.ttf"));
       // A null, empty or one-character header keeps the text from the layout.
       if(headername!=null && headername.length()>1)
       {
           holder.searchresult.setText(headername);
       }
    }
    @Override
    public int getItemCount() {
        // There is always exactly one row, whatever the header.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        private TextView searchresult;
        public ViewHolder(View itemView) {
            super(itemView);
            searchresult = (TextView)itemView.findViewById(R.id.searchresult);
            // Row taps reach onClick, which takes no action.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {


        }
    }


}
