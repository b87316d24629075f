/*
 * RecyclerView adapter that shows each HistoryDetail record as one card inflated from
 * history_card. The caller supplies the list, and the adapter reads it again on every bind.
 * getItemCount reports the list's size, while onBindViewHolder fills the title, amount and date
 * from the record at that position.
 */
package com.dorvifen.sunmain;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbemex.main.bww.R;
import com.dorvifen.data.HistoryDetail;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Held by reference as passed in; after the caller changes it, a notify call on the adapter is
     * needed for the RecyclerView to redraw.
     */
    private List<HistoryDetail> crdithistory;

    public  HistoryAdapter( Context mContext, List<HistoryDetail> crdithistory) {
        this.mContext = mContext;
        this.crdithistory = crdithistory;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, count,datetext;
        public ImageView overflow, thumbnail;

        public MyViewHolder( View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.historytitle);
            count = (TextView) view.findViewById(R.id.historyamount);
            datetext=(TextView) view.findViewById(R.id.historydate);

        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; passing parent still
        // lets the card's root layout params apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.history_card, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        String str="";

        // A null transaction type becomes an empty string, so the title is just two spaces and the
        // id; for example, a null type with id 42 gives "  42".
        if(crdithistory.get(position).getTxntype()!=null){
            str=crdithistory.get(position).getTxntype();
        }



        holder.title.setText(str+"  "+crdithistory.get(position).getTransactionid());
        holder.count.setText(crdithistory.get(position).getTxnamount());

        String datsstr;
        // A null date clears the field explicitly, because a recycled holder would otherwise keep
        // the previous row's date.
        if(crdithistory.get(position).getTxndate()!=null){
            datsstr=crdithistory.get(position).getTxndate().toString();
            holder.datetext.setText(datsstr);
        } else {
            holder.datetext.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return crdithistory.size();
    }
}
