/*
 * Feeds an ExpandableListView: group rows come from a list of titles, and child rows come from a
 * map keyed by those titles. Each child is a CatDataUpload shown as its title followed by its
 * count in parentheses. A group position indexes both the title list and the image array, so the
 * array needs an entry for every title and the map needs a key for every title. Views handed back
 * by the widget as convertView are reused rather than inflated again.
 */
package com.dorvifen.handler;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbemex.main.bww.R;
import com.dorvifen.data.CatDataUpload;

import java.util.List;
import java.util.Map;

/**
 * ExpandableListAdapter subclass.
 */

public class CustomExpandableListAdapter extends BaseExpandableListAdapter {
    private Context  mContext;
    private List<String>  mExpandableListTitle;
    /**
     * Child lists keyed by group title; each child lookup first turns a group position into its
     * title, then reads the list stored under that title.
     */
    private Map<String, List<CatDataUpload>>  mExpandableListDetail;
    private LayoutInflater  mLayoutInflater;
    /**
     * Drawable resource ids, one per group, read by group position.
     */
    private Integer[] drawerimage;


    public CustomExpandableListAdapter(Context context, List<String> expandableListTitle, Map<String, List<CatDataUpload>> expandableListDetail, Integer[] drawerimage_temp) {
        this.mContext = context;
        this.mExpandableListTitle = expandableListTitle;
        this.mExpandableListDetail = expandableListDetail;
        this.mLayoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.drawerimage = drawerimage_temp;
    }

    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        // Two-step lookup. With titles [A, B], listPosition 1 and expandedListPosition 0 return
        // the first CatDataUpload stored under key B.
        return this.mExpandableListDetail.get(this.mExpandableListTitle.get(listPosition)).get(expandedListPosition);
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        // This id is the position inside the group only, so children of different groups share
        // ids; hasStableIds returns false accordingly.
        return expandedListPosition;
    }

    @Override
    public View getChildView(int listPosition, final int expandedListPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        CatDataUpload  expandedListText = (CatDataUpload) getChild(listPosition, expandedListPosition);
        // A recycled row keeps its old state; the typeface and text are set again below on every
        // bind.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.list_item, null);
        }
        TextView expandedListTextView = (TextView) convertView.findViewById(R.id.expandedListItem);
        expandedListTextView.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/geometricbold.ttf"));
        // A child titled News with count 12 reads "News (12)".
        expandedListTextView.setText(expandedListText.getCategoryTitle() + " (" + expandedListText.getCategoryCount() + ")");
        return convertView;
    }

    @Override
    public int getChildrenCount(int listPosition) {
        return this.mExpandableListDetail.get(this.mExpandableListTitle.get(listPosition)).size();
    }

    @Override
    public Object getGroup(int listPosition) {
        return this.mExpandableListTitle.get(listPosition);
    }

    @Override
    public int getGroupCount() {
        return this.mExpandableListTitle.size();
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    @Override
    public View getGroupView(int listPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        String listTitle = (String) getGroup(listPosition);
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.list_group, null);
        }


        ImageView  imageViewGroup = (ImageView) convertView.findViewById(R.id.drawerimage);
        TextView  listTitleTextView = (TextView) convertView.findViewById(R.id.listTitle);
        listTitleTextView.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/geometricbold.ttf"));

        // Precondition: drawerimage has an entry at listPosition.
        imageViewGroup.setImageResource(drawerimage[listPosition]);
        // This replaces the asset font set above with the default typeface in bold, so the group
        // title is shown in the default bold face.
        listTitleTextView.setTypeface(null, Typeface.BOLD);
        listTitleTextView.setText(listTitle);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // False tells the widget that ids cannot be used to match views across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        // Every child row can be clicked.
        return true;
    }
}
