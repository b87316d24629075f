/*
 * Shows a list of InvoiceData items in a RecyclerView, one card per item with its product name,
 * and removes an item when its card's button is tapped. Removal changes the adapter's current list
 * in place; setFilter swaps in a new list that copies the given one. Every change calls
 * notifyDataSetChanged, which rebinds all visible rows.
 */
package com.dorvifen.handler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valbemex.main.bww.R;
import com.dorvifen.data.InvoiceData;

import java.util.ArrayList;
import java.util.List;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.ViewHolder> {
    private Context context;
    /**
     * Holds the most recently created holder; each onCreateViewHolder call overwrites it.
     */
    private ViewHolder viewHolder;
    private List<InvoiceData> masterdata;
    private String cartype;

    /* *************************************************************************
     *                                                                      *
     * Constructors                                                         *
     *                                                                      *
     **************************************************************************/
    public InvoiceAdapter(List<InvoiceData> masterdata, Context context, String cartype) {

        this.masterdata = masterdata;
        this.context = context;
        this.cartype = cartype;
    }

    /**
     * Copies into a new list rather than keeping the argument, so later removals do not touch the
     * caller's list. Null or empty input leaves the adapter with zero items.
     */
    public void setFilter(List<InvoiceData> masterdataList) {
        masterdata = new ArrayList<>();
        if (masterdataList != null && masterdataList.size() > 0) {
            masterdata.addAll(masterdataList);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with a null parent, so the root's layout_ attributes are not applied against
        // the RecyclerView.
        View cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_singleitem, null);
        viewHolder = new ViewHolder(cardView);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Only the product name is bound per position. The remove button's listener is attached
        // once, in the holder, and resolves the position at click time.
        final InvoiceData CartSingleitems = masterdata.get(position);

        holder.cart_title.setText(CartSingleitems.getProductname());

    }

    @Override
    public int getItemCount() {
        return masterdata.size();
    }

    /**
     * An inner (non-static) class, so the click handler can reach the adapter's list and call
     * notifyDataSetChanged.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView cart_title;
        private Button remove_invoice;

        public ViewHolder(View itemView) {
            super(itemView);
            cart_title = (TextView) itemView.findViewById(R.id.tooltitle);
            remove_invoice = (Button) itemView.findViewById(R.id.cartremovebtn);
            // The holder itself is the listener, so one listener per view serves every item that
            // view shows over time.
            remove_invoice.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            final int position = getAdapterPosition();
            // RecyclerView reports NO_POSITION while the item is being removed or a layout is
            // pending. The click is then ignored, so get is never called with that value.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            final InvoiceData cart_item_id = masterdata.get(position);
            // remove(Object) drops the first element equal to the clicked item; that check and the
            // view id both gate the removal.
            if (view.getId() == R.id.cartremovebtn && masterdata.contains(cart_item_id)) {
                masterdata.remove(cart_item_id);
                notifyDataSetChanged();
            }
        }
    }
}
