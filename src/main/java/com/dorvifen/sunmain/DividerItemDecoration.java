/*
 * Draws the theme's list divider between RecyclerView items. In vertical mode it puts a horizontal
 * line under each child; in horizontal mode it puts a vertical bar to the right of each child.
 * getItemOffsets reserves a gap of the divider's size for each line, and onDrawOver paints into
 * it.
 */
package com.dorvifen.sunmain;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
	
	public static final int HORIZONTAL_LIST = 0;
	public static final int VERTICAL_LIST = 1;
	
	/**
	 * A single theme attribute, read at index 0 in the constructor.
	 */
	private static final int[] ATTRS = new int[] { android.R.attr.listDivider };
	
	private Drawable mDivider;
	
	private int mOrientation;
	
	/**
	 * Reads the divider drawable from the context's theme, recycles the TypedArray and checks the
	 * orientation, throwing IllegalArgumentException for any value other than 0 or 1.
	 */
	public DividerItemDecoration( Context ctx, int orientation ) {
		final TypedArray ar = ctx.obtainStyledAttributes( ATTRS );
		this.mDivider = ar.getDrawable( 0 );
		ar.recycle();
		this.setOrientation( orientation );
	}
	
	public void setOrientation( int orientation ) {
		if ( orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST ) {
			throw new IllegalArgumentException( "invalid orientation" );
		}
		this.mOrientation = orientation;
	}
	
	/**
	 * Runs after the items are drawn, so the divider is painted over their content.
	 */
	@Override
	public void onDrawOver( Canvas cnv, RecyclerView parent, RecyclerView.State state ) {
		if ( this.mOrientation == VERTICAL_LIST ) {
			this.drawVertical( cnv, parent );
		} else {
			this.drawHorizontal( cnv, parent );
		}
	}

	/**
	 * Each line spans the padded width. Example: a child with bottom 200 and bottomMargin 8 and a
	 * divider 2 px high gets bounds from top 208 to bottom 210.
	 */
	public void drawVertical( Canvas cnv, RecyclerView parent ) {
		final int l = parent.getPaddingLeft();
		final int r = parent.getWidth() - parent.getPaddingRight();
		
		final int cc = parent.getChildCount();
		for ( int i = 0; i < cc; i++ ) {
			final View ch = parent.getChildAt( i );
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) ch.getLayoutParams();
			
			final int t = ch.getBottom() + params.bottomMargin;
			final int b = t + this.mDivider.getIntrinsicHeight();
			
			this.mDivider.setBounds( l, t, r, b );
			this.mDivider.draw( cnv );
		}
	}
	
	/**
	 * Each bar spans the padded height, starting at the child's right edge plus its right margin
	 * and extending by the divider's intrinsic width.
	 */
	public void drawHorizontal( Canvas cnv, RecyclerView parent ) {
		final int t = parent.getPaddingTop();
		final int b = parent.getHeight() - parent.getPaddingBottom();
		
		final int cc = parent.getChildCount();
		for ( int i = 0; i < cc; i++ ) {
			final View ch = parent.getChildAt( i );
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) ch.getLayoutParams();
			
			final int l = ch.getRight() + params.rightMargin;
			final int r = l + this.mDivider.getIntrinsicWidth();
			
			this.mDivider.setBounds( l, t, r, b );
			this.mDivider.draw( cnv );
		}
	}
	
	/**
	 * Space is reserved only below each item in vertical mode or to its right in horizontal mode,
	 * sized to the divider, so the line drawn there does not overlap the next item.
	 */
	@Override
	public void getItemOffsets( Rect rect, View view, RecyclerView parent, RecyclerView.State state ) {
		if ( this.mOrientation == VERTICAL_LIST ) {
			rect.set( 0, 0, 0, this.mDivider.getIntrinsicHeight() );
		} else {
			rect.set( 0, 0, this.mDivider.getIntrinsicWidth(), 0 );
		}
	}
	
}
