/*
 * Shows the saved credit cards as rows, each with a masked number, a marker for the default card
 * and a delete icon. Tapping a row starts a CreditCardFavoriteManager request for that row's card
 * and passes the adapter itself as the manager's callback. A successful result comes back through
 * onDataSuccess, which replaces the whole list via setCards and redraws every row.
 */
package com.cytatro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatro.R;
import com.cytatro.beans.ACCreditCard;
import com.cytatro.services.manager.CreditCardFavoriteManager;

import java.util.List;

/**
 * List adapter for the user's saved credit cards.
 */
public class CreditCardListAdapter extends BaseAdapter implements CreditCardFavoriteManager.CreditCardFavManagerInterface {

    public ImageView imgDelete;
    private List<ACCreditCard> mCards;
    private LayoutInflater mInflater;
    private Context mContext;

	public CreditCardListAdapter(Context context, List<ACCreditCard> cards) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mCards = cards;
	}
	
	/**
	 * Replaces the list reference and asks the list view to rebind. Passing null is allowed
	 * because getCount then reports zero rows.
	 */
	public void setCards(List<ACCreditCard> cards) {
		mCards = cards;
		notifyDataSetChanged();
	}

    @Override
    public int getCount() {
    	if(mCards == null) {
    		return 0;
    	}
        return mCards.size();
    }

    @Override
    public Object getItem(int position) {
        return mCards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static class ViewHolder {
        ImageView imgCard;
        TextView txtCardNumber;
        ImageView imgDelete;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final ACCreditCard card = mCards.get(position);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_profile_cards_list, null);
            holder = new ViewHolder();
            holder.imgCard = convertView.findViewById(R.id.img_profile_cards_brand);
            holder.txtCardNumber = convertView.findViewById(R.id.txt_profile_cards_number);
            holder.imgDelete=convertView.findViewById(R.id.delete_credit_card);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        // INVISIBLE rather than GONE keeps the brand icon's space, so card numbers stay aligned
        // whether or not the card is the default.
        if(card.isCc_default()) {
        	holder.imgCard.setVisibility(View.VISIBLE);
        } else {
        	holder.imgCard.setVisibility(View.INVISIBLE);
        }
        
        // Keeps the formatted number from index 14 on. For "1234 5678 9012 3456" that is " 3456",
        // so the row reads "xxxx xxxx xxxx 3456".
        holder.txtCardNumber.setText("xxxx xxxx xxxx" + card.getFormatted_number().substring(14));
        // Listeners are reattached on every bind so that a recycled row acts on the card now bound
        // to it. The delete icon passes false as the manager's last argument.
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreditCardFavoriteManager manager = new CreditCardFavoriteManager(mContext, card, CreditCardListAdapter.this, false);
                manager.executeDBRequest();
            }
        });

        // Tapping the number sends the same request for this card with true as the last argument.
        holder.txtCardNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreditCardFavoriteManager manager = new CreditCardFavoriteManager(mContext, card, CreditCardListAdapter.this, true);
                manager.executeDBRequest();
            }
        });
        return convertView;
    }

    @Override
    public void onError(String message) {

    }

    /**
     * Receives the card list returned by the manager and makes it the adapter's whole data set.
     */
    @Override
    public void onDataSuccess(List<ACCreditCard> result) {

        this.setCards(result);
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
