/*
 * Builds the purchase confirmation summary: one row per ticket, then summary rows for the service
 * fee, the amount to pay, the guest email, the card or Masterpass payment and, depending on the
 * transaction, a NIP row and a MovieCard row. The constructor sums the tickets and the booking fee
 * into total. getCount decides how many summary rows exist; its getSizeList path also sets
 * isCreditCardVisible and isNIPCodVisible, which getView reads to map each summary position to a
 * row kind. Row taps call into PurchaseConfirmationActivity, so the context must be that activity;
 * removing a payment calls notifyDataSetChanged to rebuild the rows.
 */
package com.cytatro.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatro.DataManager;
import com.cytatro.R;
import com.cytatro.activities.PurchaseConfirmationActivity;
import com.cytatro.beans.ACCreditCard;
import com.cytatro.beans.ACTransaction;
import com.cytatro.beans.MovieCard;
import com.cytatro.beans.PaymentSugestion;
import com.cytatro.beans.PaymentSuggestions;
import com.cytatro.beans.Ticket;
import com.cytatro.beans.User;
import com.cytatro.util.CytatroInfoDialog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;

public class PurchaseConfirmationListAdapter extends BaseAdapter {

    /**
     * The ticket layout serves ticket rows and the fee and total rows; the optional layout serves
     * every row after them.
     */
    private static final int TYPE_TICKET = 0;
    private static final int TYPE_OPTIONAL = TYPE_TICKET + 1;

    private Context mContext;
    private LayoutInflater mInflater;
    private List<Ticket> mTickets;
    /**
     * Stays empty when there is no user or the user has no IE code, which selects the fixed row
     * counts in getCount.
     */
    private String mIEcode = "";
    /**
     * Sum of price times quantity over all tickets plus the booking fee, computed once in the
     * constructor.
     */
    private float total;
    private HashMap<String, String> masterPass;

    private ACTransaction mTransaction;
    /**
     * Set only by getSizeList and false until it runs; getView relies on getCount having run first
     * to place the card, NIP and MovieCard rows.
     */
    private Boolean isCreditCardVisible = false;
    private Boolean isNIPCodVisible = false;

    public PurchaseConfirmationListAdapter(Context context,
                                           List<Ticket> tickets, ACTransaction transaction, HashMap<String, String> masterPassData) {
        super();
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mTickets = tickets;
        mTransaction = transaction;
        masterPass = masterPassData;

        if (User.getCurentUser() != null) {
            if (User.getCurentUser().getIecode() != null) {
                mIEcode = User.getCurentUser().getIecode();
            } else {
                mIEcode = "";
            }
        } else {
            mIEcode = "";
        }

        total = 0;
        // Worked example: tickets at 50 x 2 and 40 x 1 plus a fee of 10 give a total of 150.
        for (Ticket t : tickets) {
            total += t.getPrice() * t.getQty();
        }

        total += mTransaction.getFeesBookingCents();
    }

    @Override
    public int getItemViewType(int position) {
        // basePosition is negative for ticket rows, 0 for the fee and 1 for the total; with 2
        // tickets, position 3 gives 1 (ticket layout) and position 4 gives 2 (optional layout).
        int basePosition = position - mTickets.size();

        return basePosition <= 1 ? TYPE_TICKET : TYPE_OPTIONAL;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two layouts so the list only hands back a recycled row of the same layout.
        return 2;
    }

    @Override
    public int getCount() {
        if (mTickets == null) {
            return 0;
        }

        // A Masterpass-only transaction has no MovieCard row, so it gets 4 summary rows: fee,
        // total, email and card.
        if (mTransaction.isMasterpassOnly()) {
            return mTickets.size() + 4;
        }

        // With no user or no IE code, the count is always 5 summary rows: fee, total, email,
        // card and MovieCard.
        if (User.getCurentUser() != null) {
            if (mIEcode.equals("")) {
                return mTickets.size() + 5;
            }
            // The user has an IE code, so the row count depends on the selected payment
            // suggestion.
            return getSizeList();
        }

        return mTickets.size() + 5;
    }

    /**
     * Starts from 3 summary rows (fee, total, email). With no suggestion it adds the card row,
     * giving 4. A suggestion with a cash part adds the card and MovieCard rows. A suggestion whose
     * id is not "cash" also adds a NIP row, so cash plus id "passes" gives 6, and no cash plus id
     * "passes" gives 4 with the card hidden.
     */
    private int getSizeList() {
        int optionalTicket = 3;
        float totalInCash = 0.0f;

        if (mTransaction.getPaymentSuggestionSelected() != null
                && mTransaction.getPaymentSuggestionSelected().getWayToPays() != null) {
            // Only payment parts whose id matches "cash", ignoring case, add to the cash amount.
            for (PaymentSugestion paymentOption : mTransaction.getPaymentSuggestionSelected().getWayToPays()) {
                if (paymentOption.getPayment().getId().equalsIgnoreCase("cash")) {

                    totalInCash += paymentOption.getPayment().getValue();
                }
            }
        }

        if (mTransaction.getPaymentSuggestionSelected() != null) {
            if (totalInCash != 0) {
                optionalTicket++;
                optionalTicket++;
                isCreditCardVisible = true;
            } else {
                isCreditCardVisible = false;
            }
        } else {
            optionalTicket++;
            isCreditCardVisible = true;
        }

        isNIPCodVisible = false;

        // Unlike the cash check above, this id comparison is case sensitive.
        if ((mTransaction.getPaymentSuggestionSelected() != null) && (mTransaction.getPaymentSuggestionSelected().getId() != null)) {
            if (!mTransaction.getPaymentSuggestionSelected().getId().equals("cash")) {
                optionalTicket++;
                isNIPCodVisible = true;
            }
        }

        return mTickets.size() + optionalTicket;
    }

    @Override
    public Object getItem(int position) {
        return mTickets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The type is found first so the right layout is inflated for a new row.
        final int type = getItemViewType(position);
        View view = convertView;
        ViewHolder holder = null;

        // Only the fields of the inflated layout are filled: txtTicketQty for the ticket layout,
        // and txtSubTitle, imgType and imgStatus for the optional layout. Each branch below uses
        // only its own layout's fields.
        if (view == null) {
            holder = new ViewHolder();
            switch (type) {
                case TYPE_TICKET:
                    view = mInflater.inflate(R.layout.row_purchase_ticket_price_list,
                            null);

                    holder.txtTicketTitle = (TextView) view
                            .findViewById(R.id.txt_purchase_ticket_name);
                    holder.txtTicketQty = (TextView) view
                            .findViewById(R.id.txt_purchase_ticket_value);
                    break;

                case TYPE_OPTIONAL:
                    view = mInflater.inflate(R.layout.row_purchase_optionals_list,
                            null);

                    holder = new ViewHolder();
                    holder.txtTicketTitle = (TextView) view
                            .findViewById(R.id.txt_purchase_optional_title);
                    holder.txtSubTitle = (TextView) view
                            .findViewById(R.id.txt_purchase_optional_subtitle);
                    holder.imgType = (ImageView) view.findViewById(R.id.img_list_type);
                    holder.imgStatus = (ImageView) view.findViewById(R.id.img_purchase_ticket_status);
                    break;
            }

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        int basePosition = position - mTickets.size();
        // Two fixed decimals, e.g. 150 becomes "150.00".
        NumberFormat f = new DecimalFormat("0.00");

        if (basePosition == 0) {

            String value = f.format(mTransaction.getFeesBookingCents());

            holder.txtTicketTitle.setText("Costo por servicio");
            holder.txtTicketQty.setText("$" + value);
            view.setBackgroundColor(mContext.getResources().getColor(
                    R.color.light_gray));

        } else if (basePosition == 1) {
            holder.txtTicketTitle.setText("Total a pagar");

            PaymentSuggestions paymentSelected = mTransaction.getPaymentSuggestionSelected();
            // A suggestion with a non-cash id shows the mixed payment text from getPayText;
            // otherwise the plain total is shown.
            if (paymentSelected != null) {
                if (paymentSelected.getId() != null && !paymentSelected.getId().equals("cash")) {
                    String value = getPayText(mTransaction.getPaymentSuggestionSelected());
                    holder.txtTicketQty.setText(value);
                } else {
                    holder.txtTicketQty.setText("$" + f.format(total));
                }
            } else {
                holder.txtTicketQty.setText("$" + f.format(total));
            }

            holder.txtTicketTitle.setTextColor(mContext.getResources().getColor(R.color.dark_pink));
            holder.txtTicketQty.setTextColor(mContext.getResources().getColor(R.color.dark_pink));
            view.setBackgroundColor(mContext.getResources().getColor(
                    R.color.light_gray));

        } else if (basePosition == 2) {
            holder.txtTicketTitle.setText(R.string.email);
            holder.imgType.setImageResource(R.drawable.mailred);

            // A null or empty guest email shows the enter-email prompt instead of the address.
            String mail = DataManager.getInstance(mContext).getGuestEmail();
            Boolean isEmailSetted = false;
            if (mail != null) {
                if (!mail.equals("")) {
                    isEmailSetted = true;
                }
            }

            if (isEmailSetted) {
                holder.txtSubTitle.setVisibility(View.VISIBLE);
                holder.txtSubTitle.setText(mContext.getString(R.string.for_this_purchase_email, mail));
            } else {
                holder.txtSubTitle.setVisibility(View.VISIBLE);
                holder.txtSubTitle.setVisibility(View.VISIBLE);
                holder.txtSubTitle.setText(mContext
                        .getString(R.string.enter_email));
            }

            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ((PurchaseConfirmationActivity) mContext).startEmail();
                }
            });

        } else if ((basePosition == 3 && isCreditCardVisible && !isNIPCodVisible) ||
                (basePosition == 4 && isCreditCardVisible && isNIPCodVisible) ||
                (basePosition == 3 && User.getCurentUser() == null) ||
                (basePosition == 3 && mIEcode.equals("")) ||
                (basePosition == 3 && !mIEcode.isEmpty() && mTransaction.isMasterpassOnly())) {
            // This card row sits at base 3 when the card is shown without a NIP row, at base 4
            // after a NIP row, and at base 3 when there is no user, no IE code, or a
            // Masterpass-only transaction.
            holder.imgType.setImageResource(R.drawable.cardred);
            holder.txtTicketTitle.setText(R.string.add_credit_card);

            // Takes the first default card, or null when there is none.
            ACCreditCard cc = ACCreditCard.getDefault().isEmpty() ? null : (ACCreditCard) ACCreditCard.getDefault().get(0);

            // A stored card or Masterpass data switches the title to adding another card and shows
            // the last four digits and a trash icon; Masterpass data takes precedence.
            if (cc != null || masterPass != null) {
                holder.txtTicketTitle.setText(R.string.add_another_credit_card);
                holder.txtSubTitle.setVisibility(View.VISIBLE);

                if (masterPass != null) {
                    String numbers;
                    // An empty credit_card value shows no digits.
                    if (masterPass.get("credit_card").length() > 0) {
                        numbers = masterPass.get("credit_card").substring(masterPass.get("credit_card").length() - 4);
                    } else {
                        numbers = "";
                    }
                    holder.txtSubTitle.setText(mContext.getString(R.string.master_pass_payment, numbers));
                } else {
                    String numbers = cc.getFormatted_number().substring(cc.getFormatted_number().length() - 4);
                    holder.txtSubTitle.setText(mContext.getString(R.string.for_this_purchase_credit_card, numbers));
                }

                holder.imgStatus.setVisibility(View.VISIBLE);
                holder.imgStatus.setImageResource(R.drawable.trash_grey);

            } else {
                holder.txtSubTitle.setVisibility(View.VISIBLE);
                holder.imgStatus.setVisibility(View.GONE);
                holder.txtSubTitle.setText(mContext
                        .getString(R.string.enter_credit_card));
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A MovieCard already on the transaction blocks adding a card, and a notice is
                    // shown instead.
                    if (mTransaction.getMovieCard() != null) {
                        new CytatroInfoDialog()
                                .newCinemxInfoDialog(
                                        "",
                                        mContext.getString(R.string.notice_moviecard_and_credit_card_entered_credit_card),
                                        "OK")
                                .show(((PurchaseConfirmationActivity) mContext).getSupportFragmentManager(), null);
                    } else {
                        // With Masterpass data only the CVV is asked; otherwise the full card
                        // entry starts.
                        if (masterPass != null) {
                            ((PurchaseConfirmationActivity) mContext).startEnterCVVFragment();
                        } else {
                            ((PurchaseConfirmationActivity) mContext).startCreditCard();
                        }
                    }
                }
            });

            holder.imgStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The trash icon removes the Masterpass data, both in the activity and here,
                    // or else un-favorites the default card; notifyDataSetChanged then rebinds the
                    // row into its prompt state.
                    if (masterPass != null) {
                        ((PurchaseConfirmationActivity) mContext).deleteMasterPassData();
                        masterPass = null;
                    } else {
                        ((ACCreditCard) ACCreditCard.getDefault().get(0)).setCreditCardUnFavorite();
                    }

                    notifyDataSetChanged();
                }
            });


        } else if (((basePosition == 4 && isCreditCardVisible && !isNIPCodVisible) || (basePosition == 5 && isCreditCardVisible && isNIPCodVisible) ||
                (basePosition == 4 && User.getCurentUser() == null) ||
                (basePosition == 4 && mIEcode.equals(""))) &&
                        !mTransaction.isMasterpassOnly()) {
            // The MovieCard row sits at base 4, or at base 5 after a NIP row, and never appears
            // for a Masterpass-only transaction.
            holder.imgType.setImageResource(R.drawable.moviecard_icon);

            holder.txtSubTitle.setVisibility(View.VISIBLE);
            holder.txtTicketTitle.setText(R.string.add_moviecard_cod);
            MovieCard moviecard = mTransaction.getMovieCard() != null ? mTransaction.getMovieCard() : null;

            if (moviecard != null) {
                holder.txtSubTitle.setVisibility(View.VISIBLE);
                holder.txtSubTitle.setText(moviecard.getCardNumber());
                holder.imgStatus.setVisibility(View.VISIBLE);
                holder.imgStatus.setImageResource(R.drawable.trash_grey);
            } else {
                holder.txtSubTitle.setText(mContext
                        .getString(R.string.enter_text_moviecard_cod));
                holder.imgStatus.setVisibility(View.GONE);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A MovieCard can be entered only when there is neither a default card nor
                    // Masterpass data, mirroring the card row's check against a MovieCard.
                    if (ACCreditCard.getDefault().isEmpty() && masterPass == null) {
                        ((PurchaseConfirmationActivity) mContext).startEnterGiftCardCode();

                    } else {
                        new CytatroInfoDialog()
                                .newCinemxInfoDialog(
                                        "",
                                        mContext.getString(R.string.notice_moviecard_and_credit_card_entered_gift),
                                        "OK")
                                .show(((PurchaseConfirmationActivity) mContext).getSupportFragmentManager(), null);
                    }
                }
            });

            holder.imgStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Clearing the MovieCard and rebinding turns the row back into its prompt.
                    mTransaction.setMovieCard(null);
                    notifyDataSetChanged();
                }
            });

        } else if (basePosition == 3 && isNIPCodVisible) {

            // Shows the stored NIP, or the enter-NIP prompt when none is set.
            String nipText = mTransaction.getNip() != null ? mTransaction.getNip() : null;
            holder.imgType.setImageResource(R.drawable.codigonip);
            holder.txtTicketTitle.setText(R.string.enter_NIP);

            if (nipText != null) {
                holder.txtSubTitle.setVisibility(View.VISIBLE);
                holder.txtSubTitle.setText(nipText);

            } else {
                holder.txtSubTitle.setVisibility(View.VISIBLE);
                holder.txtSubTitle.setText(mContext.getString(R.string.enter_NIP));
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((PurchaseConfirmationActivity) mContext).startEnterNIP();
                }
            });

        } else if (basePosition < 1) {
            // ticket rows come before the summary rows
            Ticket ticket = mTickets.get(position);

            // Ticket rows show "name x qty" and the line amount qty times price.
            holder.txtTicketTitle.setText(ticket.getName() + " x "
                    + ticket.getQty());

            holder.txtTicketQty.setText("$" + f.format(ticket.getQty() * ticket.getPrice()));
            view.setBackgroundColor(mContext.getResources().getColor(
                    R.color.light_gray));

        }
        return view;
    }

    /**
     * Groups the suggestion's parts into passes, IE points and cash, then joins them. Example:
     * passes 2, IE 1, cash 15000 give "2 Pases Corporativos, 1 Punto IE + $150.00"; cash is
     * divided by 100 and formatted with two decimals. Parts with other ids are ignored, and a null
     * suggestion gives "".
     */
    private String getPayText(PaymentSuggestions paymentSuggestionSelected) {
        String textToShow = "";
        DecimalFormat format = new DecimalFormat();
        if (paymentSuggestionSelected != null) {
            float totalInCash = 0.0f;
            float totalPasses = 0.0f;
            float totalIE = 0.0f;

            if (paymentSuggestionSelected.getWayToPays() != null) {
                for (PaymentSugestion paymentOption : paymentSuggestionSelected.getWayToPays()) {
                    if (paymentOption.getPayment().getId().equalsIgnoreCase("cash")) {
                        totalInCash += paymentOption.getPayment().getValue();

                    } else if (paymentOption.getPayment().getId().equalsIgnoreCase("passes")) {
                        totalPasses += paymentOption.getPayment().getValue();

                    } else if (paymentOption.getPayment().getId().equalsIgnoreCase("ie")) {
                        totalIE += paymentOption.getPayment().getValue();
                    }
                }
            }

            if (totalPasses != 0) {
                if (totalPasses > 1) {
                    textToShow += format.format(totalPasses) + " Pases Corporativos";
                } else {
                    textToShow += format.format(totalPasses) + " Pase Corporativo";
                }
            }

            if (totalIE != 0) {
                if (!textToShow.equalsIgnoreCase("")) {
                    textToShow += ", ";
                }

                if (totalIE > 1) {
                    textToShow += format.format(totalIE) + " Puntos IE";
                } else {
                    textToShow += format.format(totalIE) + " Punto IE";
                }
            }

            if (totalInCash != 0) {
                if (!textToShow.equalsIgnoreCase("")) {
                    textToShow = textToShow + " + $" + new DecimalFormat("0.00").format(totalInCash / 100);
                } else {
                    textToShow = textToShow + "$" + new DecimalFormat("0.00").format(totalInCash / 100);
                }
            }
        }

        return textToShow;
    }

    /**
     * Scales only the alpha channel; e.g. alpha 255 with factor 0.5 gives round(127.5) = 128,
     * while red, green and blue stay as they are.
     */
    public int adjustAlpha(int color, float factor) {
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    private static class ViewHolder {
        TextView txtTicketTitle;
        TextView txtSubTitle;
        TextView txtTicketQty;
        ImageView imgType;
        ImageView imgStatus;
    }

}
