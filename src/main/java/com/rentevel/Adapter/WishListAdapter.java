/*
 * Fills item_wish_list cells from a list of ProductListModelClass and has Picasso fetch each
 * image. A tap on a cell's remove label reports the cell's current position to the
 * ItemClickListener set through setClickListener. removeAt drops that item and has the
 * RecyclerView animate only its cell away.
 */
package com.rentevel.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentevel.Pojo.ProductListModelClass;
import com.rentevel.R;
import com.rentevel.Utils.ItemClickListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One cell per wishlist product. It keeps the caller's list, so removeAt changes that list too.
 */
public class WishListAdapter extends RecyclerView.Adapter<WishListAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<ProductListModelClass> mWishList;
    private ItemClickListener clickListener;

    /**
     * getItemCount and onBindViewHolder read the list directly, so any other change to it needs a
     * matching notify call on this adapter.
     */
    public WishListAdapter(Context mContext, ArrayList<ProductListModelClass> mWishList) {
        this.mContext = mContext;
        this.mWishList = mWishList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The RecyclerView attaches the cell itself, so attachToRoot is false; passing parent
        // still applies the layout's size parameters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wish_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductListModelClass product = mWishList.get(position);
        holder.product_name.setText(product.getName());
        // price and sprice are Strings, so they are shown exactly as received and not read as
        // resource ids.
        holder.product_price.setText(product.getPrice());
        holder.product_sprice.setText(product.getSprice());
        // Picasso cancels earlier loads into the same ImageView, so a reused cell gets this
        // product's image.
        Picasso.with(mContext).load(product.getImage()).into(holder.product_image);
    }

    @Override
    public int getItemCount() {
        return mWishList.size();
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    /**
     * ArrayList.remove throws for an index at or past the end. Removing 0 from three items turns
     * the old positions 1 and 2 into 0 and 1.
     */
    public void removeAt(int position) {
        mWishList.remove(position);
        notifyItemRemoved(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView product_image;
        TextView product_name, product_price, product_sprice, small_label_remove_wishlist;

        ViewHolder(View itemView) {
            super(itemView);
            product_image = itemView.findViewById(R.id.product_image);
            product_name = itemView.findViewById(R.id.product_name);
            product_price = itemView.findViewById(R.id.product_price);
            product_sprice = itemView.findViewById(R.id.product_sprice);
            small_label_remove_wishlist = itemView.findViewById(R.id.small_label_remove_wishlist);
            small_label_remove_wishlist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A cell that is fading out after its removal has no position any more.
                    if (clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        clickListener.itemClicked(view, getAdapterPosition());
                    }
                }
            });
        }
    }
}
