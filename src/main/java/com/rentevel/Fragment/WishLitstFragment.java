/*
 * Shows the signed-in user's wishlist as a two-column grid and lets the user remove items from it.
 * Both the loading and the removal POST to the same wishlist endpoint, told apart by a "flag"
 * parameter. They share one retry policy and the list mWishList. The adapter reports clicks back
 * through itemClicked, which looks up the product by position and starts the removal request.
 */
package com.rentevel.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.rentevel.Activity.DashboardActivity;
import com.rentevel.Adapter.WishListAdapter;
import com.rentevel.Pojo.ProductListModelClass;
import com.rentevel.R;
import com.rentevel.Utils.AppController;
import com.rentevel.Utils.ConfigApi;
import com.rentevel.Utils.ItemClickListener;
import com.rentevel.Utils.MessageBox;
import com.rentevel.Utils.Shared;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own adapter's click listener, so every row click arrives in itemClicked with the
 * adapter position.
 */
public class WishLitstFragment extends Fragment implements ItemClickListener {

    /**
     * Filled by findViewById in onCreateView, so this field is set even without the ButterKnife
     * binding.
     */
    @BindView(R.id.listWish)
    RecyclerView listWish;

    @BindView(R.id.no_record_found)
    TextView no_record_found;

    private Shared shared;
    /**
     * Milliseconds: 100000 gives each request a 100 second first timeout.
     */
    int socketTimeout = 100000;
    /**
     * One policy object serves both the list and removal requests, with Volley's default retry
     * count and backoff multiplier.
     */
    RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    private Context mContext;
    /**
     * Holds the products in server order; positions passed to itemClicked index into this list.
     */
    private ArrayList<ProductListModelClass> mWishList;
    private WishListAdapter adapter;

    public WishLitstFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wish_litst, container, false);
        // Kept for later use by Shared, the adapter, the grid layout and the progress dialog, all
        // created after this point.
        mContext = getActivity();
        shared = new Shared(mContext);
        mWishList = new ArrayList<>();
        ButterKnife.bind(view);
        listWish = view.findViewById(R.id.listWish);
        no_record_found = view.findViewById(R.id.no_record_found);
        // Called on every view creation, and each successful reply appends its rows to mWishList.
        AppWishList();
        return view;
    }

    void AppWishList() {
        // The loading animation is a static view on DashboardActivity. The success branches, an
        // unreadable reply and the error listener hide it again.
        DashboardActivity.animationView.setVisibility(View.VISIBLE);
        // flag "1" asks the endpoint for the list.
        StringRequest wishListRequest = new StringRequest(Request.Method.POST, ConfigApi.API_APP_WISHLIST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A reply without an integer "success" throws here and lands in the
                            // catch, which hides the loading animation.
                            int success = jsonObject.getInt("success");
                            if (success == 1) {
                                DashboardActivity.animationView.setVisibility(View.GONE);
                                no_record_found.setVisibility(View.GONE);
                                // A missing or non-array "data" also throws to the catch, after
                                // the animation has already been hidden.
                                JSONArray product_array = jsonObject.getJSONArray("data");
                                ProductListModelClass plmc;
                                // An empty array still reaches the adapter setup below, so the
                                // grid is shown empty and no_record_found stays hidden.
                                if (product_array.length() > 0) {
                                    for (int i = 0; i < product_array.length(); i++) {
                                        JSONObject productObject = product_array.getJSONObject(i);
                                        plmc = new ProductListModelClass();
                                        plmc.setName(productObject.getString("name"));
                                        plmc.setId(productObject.getString("id"));
                                        plmc.setPrice(productObject.getString("price"));
                                        plmc.setSprice(productObject.getString("sprice"));
                                        plmc.setImage(productObject.getString("image"));
                                        mWishList.add(plmc);
                                    }
                                }
                                // The adapter and the two-column grid are rebuilt on each
                                // successful reply, so each reply replaces the previous adapter.
                                adapter = new WishListAdapter(mContext, mWishList);
                                GridLayoutManager manager = new GridLayoutManager(mContext, 2);
                                listWish.setLayoutManager(manager);
                                listWish.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                // Set after the adapter is attached, so remove clicks are routed
                                // to itemClicked from then on.
                                adapter.setClickListener(WishLitstFragment.this);
                            } else if (success == 0) {
                                DashboardActivity.animationView.setVisibility(View.GONE);
                                // On a reply with success 0 the grid is left untouched and only
                                // the empty-state text is shown.
                                no_record_found.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            DashboardActivity.animationView.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("dff", "FeesDetailsError : " + error.getMessage());
                DashboardActivity.animationView.setVisibility(View.GONE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // user_id is sent only for a logged-in user, so a guest request carries flag
                // alone.
                Map<String, String> params = new HashMap<String, String>();
                params.put("flag","1");
                if (shared.isLoggedIn()){
                    params.put("user_id",shared.getUserID());
                }
                return params;
            }
        };
        wishListRequest.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(wishListRequest);
    }

    @Override
    public void itemClicked(View view, final int position) {
        // Read before the view id is checked, so every click needs a valid index into mWishList,
        // even one that is ignored.
        final ProductListModelClass product = mWishList.get(position);

        switch (view.getId()) {

            // Only the remove label starts a request. Clicks on any other view id fall through to
            // the default case and do nothing.
            case R.id.small_label_remove_wishlist:
                RemoveWishList(product.getId(),position);
                break;

            default:
                break;
        }
    }

    /**
     * Removes one product on the server, then drops its row. The row is found again after the reply,
     * as an earlier removal may have shifted it away from pos.
     */
    void RemoveWishList(final String prod_id, final int pos) {
        // Captured before the request is sent, so that the reply handler can find the same object
        // again.
        final ProductListModelClass product = mWishList.get(pos);
        // Dismissed first thing in both the success and error listeners, so the dialog closes
        // whatever the server answers.
        final ProgressDialog pDialog = new ProgressDialog(this.mContext);
        pDialog.setMessage("Loading wait...");
        pDialog.show();
        StringRequest postRequest = new StringRequest(Request.Method.POST, ConfigApi.API_APP_WISHLIST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        VolleyLog.d("Card", "BannerCard: " + response);
                        pDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int success = jsonObject.getInt("success");
                            // "data" is read before "success" is checked. If it is missing or not
                            // an object, the reply throws to the catch and no message is shown.
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            if (success == 1) {
                                MessageBox.getmessage(mContext, "Wishlist", dataObject.getString("msg"));
                                // indexOf compares with equals, which falls back to identity
                                // unless the model overrides it.
                                adapter.removeAt(mWishList.indexOf(product));
                                // Once the last row is gone, the empty-state text replaces the
                                // grid.
                                if (adapter.getItemCount() == 0){
                                    no_record_found.setVisibility(View.VISIBLE);
                                }
                            } else if (success == 0) {
                                // A failed removal shows the server's message only to a logged-in
                                // user. A guest gets no feedback.
                                if (shared.isLoggedIn()) {
                                    MessageBox.getmessage(mContext, "Wishlist", dataObject.getString("msg"));
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.d("dff", "FeesDetailsError : " + error.getMessage());
                        pDialog.dismiss();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // flag "3" selects removal on the same wishlist endpoint that flag "1" uses for
                // listing.
                params.put("flag", "3");
                if (shared.isLoggedIn()) {
                    params.put("user_id", shared.getUserID());
                }
                params.put("prod_id", prod_id);

                return params;
            }
        };
        postRequest.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(postRequest);
    }
}
