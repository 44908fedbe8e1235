/*
 * Opens the company contact list for one category when its tile in the merchant list header is
 * tapped, passing the category id under the ClassifyId extra.
 */
package app.shop.ui;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.CompanyContactListActivity;
import com.cyvovik.shop_qpmj.bean.ClassifyBean;

public class ClassifyClickListener implements View.OnClickListener {
    public final MerchantListAdapter adapter;
    public final ClassifyBean classify;
    public ClassifyClickListener(final MerchantListAdapter adapter, final ClassifyBean classify) {
        this.adapter = adapter;
        this.classify = classify;
    }
    @Override
    public void onClick(View view) {
        // The adapter's context builds the intent and also starts it, so the activity that created
        // the adapter launches the list.
        Intent intent = new Intent(MerchantListAdapter.getContext(adapter), CompanyContactListActivity.class);
        intent.putExtra("ClassifyId", classify.getId());
        MerchantListAdapter.getContext(adapter).startActivity(intent);
    }
}
