/*
 * Shows the payment suggestions for a purchase as rows, one per suggestion. The selected row is
 * drawn pink with white text and the others gray. Each row sums the amounts of its payment parts
 * by kind (cash, passes, IE points) and fills its text and icons according to the suggestion's id.
 * A tap makes that row the only selected one through refreshViewRow and stores the suggestion on
 * the session transaction of the hosting PurchaseSelectWayToPayActivity, which the Context must
 * be.
 */
package com.cytatro.adapters;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytatro.R;
import com.cytatro.activities_refactor.PurchaseSelectWayToPayActivity;
import com.cytatro.beans.PaymentSugestion;
import com.cytatro.beans.PaymentSuggestions;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class PaymentListAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context mContext;
	private List<PaymentSuggestions> mData;

	public PaymentListAdapter(Context context, List<PaymentSuggestions> data) {
		mInflater = LayoutInflater.from(context);
		mContext = context;
		mData = data;
		// Every suggestion starts unselected, so no row is highlighted until the user taps one.
		for (PaymentSuggestions paymentSugestion : mData) {
			paymentSugestion.setSelected(false);
		}
	}

	@Override
	public int getCount() {
		if(mData == null)
			return 0;
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final PaymentSuggestions payment = mData.get(position);
		ViewHolder holder = new ViewHolder();

		// A new row is inflated on every call and convertView is ignored, so each row starts from
		// the layout's defaults. The branches below rely on this: img_plus is only ever made
		// visible, and is hidden only in the cash case.
		View row = mInflater.inflate(R.layout.row_payment, null);

		holder.imgType = (ImageView) row.findViewById(R.id.img_payment);
		holder.pointsText = (TextView) row.findViewById(R.id.txt_payment);
		holder.priceText = (TextView) row.findViewById(R.id.txt_payment_price);
		holder.imgType_1 = (ImageView) row.findViewById(R.id.img_payment_1);
		holder.pointsText_1 = (TextView) row.findViewById(R.id.txt_payment_1);
		holder.ln2 = (LinearLayout) row.findViewById(R.id.ln_2);
		holder.img_plus = (TextView) row.findViewById(R.id.img_plus);

		row.setTag(holder);

		// The selection flag lives in the PaymentSuggestions objects, so the colors follow
		// whatever refreshViewRow last set.
		if (payment.getSelected()) {
			row.setBackgroundColor(mContext.getResources().getColor(
					R.color.bright_pink));
			holder.pointsText.setTextColor(mContext.getResources().getColor(
					R.color.white));
			holder.pointsText_1.setTextColor(mContext.getResources().getColor(
					R.color.white));
			holder.priceText.setTextColor(mContext.getResources().getColor(
					R.color.white));
			holder.img_plus.setTextColor(mContext.getResources().getColor(
					R.color.white));
		} else {
			row.setBackgroundColor(mContext.getResources().getColor(
					R.color.light_gray));
			holder.pointsText.setTextColor(mContext.getResources().getColor(
					R.color.btn_gray));
			holder.pointsText_1.setTextColor(mContext.getResources().getColor(
					R.color.btn_gray));
			holder.priceText.setTextColor(mContext.getResources().getColor(
					R.color.btn_gray));
			holder.img_plus.setTextColor(mContext.getResources().getColor(
					R.color.btn_gray));
		}

		if (payment.getWayToPays() != null) {
			float totalInCash = 0;
			float totalPasses = 0;
			float totalIE = 0;
			// A part whose id matches none of the three kinds (compared without case) adds to no
			// total.
			for (PaymentSugestion paymentOption : payment.getWayToPays()) {
				if (paymentOption.getPayment().getId()
						.equalsIgnoreCase("cash")) {
					totalInCash += paymentOption.getPayment().getValue();
				} else if (paymentOption.getPayment().getId()
						.equalsIgnoreCase("passes")) {
					totalPasses += paymentOption.getPayment().getValue();
				} else if (paymentOption.getPayment().getId()
						.equalsIgnoreCase("ie")) {
					totalIE += paymentOption.getPayment().getValue();
				}
			}
			// Cash is divided by 100 before formatting, so a cash total of 12550 shows as "$
			// 125.50", with the decimal separator of the default locale.
			NumberFormat formatter = new DecimalFormat("0.00");

			holder.priceText.setText(String.format("$ %s", formatter.format(totalInCash / 100f)));

			if (payment.getId().equalsIgnoreCase("cash")) {
				holder.img_plus.setVisibility(View.GONE);
				holder.pointsText.setText("» Tarjeta de crédito, Masterpass o MovieCard");

				if (payment.getSelected())
					holder.imgType.setImageResource(R.drawable.cardwhite);
				else
					holder.imgType.setImageResource(R.drawable.card);
				holder.ln2.setVisibility(View.GONE);
			} else if (payment.getId().equalsIgnoreCase("passes")) {
				// The plus sign appears only when the suggestion also has a cash amount to pay
				// alongside the passes.
				if (totalInCash != 0)
					holder.img_plus.setVisibility(View.VISIBLE);

				// With the default pattern and the decimal separator not forced, whole totals
				// print without decimals, so 2.0 shows as 2.
				DecimalFormat format = new DecimalFormat();
				format.setDecimalSeparatorAlwaysShown(false);
				if (payment.getSelected())
					holder.imgType.setImageResource(R.drawable.ticket_white);
				else
					holder.imgType.setImageResource(R.drawable.ticket_grey);

				String pases = "";
				// Any total other than exactly 1, including 0, takes the plural label.
				if (totalPasses != 1)
					pases = "Pases Corporativos";
				else
					pases = "Pase Corporativo";
				holder.pointsText.setText("» " + format.format(totalPasses)
						+ " " + pases);
				holder.ln2.setVisibility(View.GONE);

			} else if (payment.getId().equalsIgnoreCase("ie")) {

				if (totalInCash != 0)
					holder.img_plus.setVisibility(View.VISIBLE);

				DecimalFormat format = new DecimalFormat();
				format.setDecimalSeparatorAlwaysShown(false);
				if (payment.getSelected())
					holder.imgType.setImageResource(R.drawable.crow_white);
				else
					holder.imgType.setImageResource(R.drawable.corona);

				holder.pointsText.setText("» " + format.format(totalIE)
						+ " Puntos IE");
				holder.ln2.setVisibility(View.GONE);

			} else if (payment.getId().equalsIgnoreCase("combo")) {

				// The combo case shows passes and IE points together and uses the second line,
				// ln2, for the points.
				if (totalInCash != 0)
					holder.img_plus.setVisibility(View.VISIBLE);

				DecimalFormat format = new DecimalFormat();
				format.setDecimalSeparatorAlwaysShown(false);
				if (payment.getSelected()) {
					holder.imgType.setImageResource(R.drawable.ticket_white);
					holder.imgType_1.setImageResource(R.drawable.crow_white);
				} else {
					holder.imgType.setImageResource(R.drawable.ticket_grey);
					holder.imgType_1.setImageResource(R.drawable.corona);
				}

				String pases = "";
				if (totalPasses != 1)
					pases = "Pases Corporativos";
				else
					pases = "Pase Corporativo";
				holder.pointsText.setText("» " + format.format(totalPasses)
						+ " " + pases);
				holder.pointsText_1.setText("» " + format.format(totalIE)
						+ " Puntos IE");
				holder.ln2.setVisibility(View.VISIBLE);

			}
		}

		row.setOnClickListener(new View.OnClickListener() {

			@Override
			@TargetApi(16)
			public void onClick(View view) {
				// refreshViewRow redraws the list with this row highlighted. The two calls that
				// follow clear and then set the selected suggestion on the activity's session
				// transaction, so the cast fails if the adapter was built with any other Context.
				refreshViewRow(position);
				((PurchaseSelectWayToPayActivity) mContext).mSession.transaction.setPaymentSuggestionSelected(null);
				((PurchaseSelectWayToPayActivity) mContext).mSession.transaction.setPaymentSuggestionSelected(payment);
			}
		});

		return row;
	}
	
	/**
	 * Clears the selected flag on every suggestion, sets it on the given index and redraws the
	 * list. For example, tapping row 2 leaves only index 2 pink; an index outside the list throws
	 * before the redraw.
	 */
	public void refreshViewRow(int row) {
		for (PaymentSuggestions sugestion : mData) 
			sugestion.setSelected(false);
		mData.get(row).setSelected(true);
		notifyDataSetChanged();
	}

	private static class ViewHolder {
		ImageView imgType;
		TextView pointsText;
		TextView priceText;
		TextView img_plus;
		ImageView imgType_1;
		TextView pointsText_1;
		LinearLayout ln2;
	}
}
