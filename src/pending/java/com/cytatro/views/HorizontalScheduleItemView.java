/*
 * Static factory methods build the small cells of horizontal schedule strips: a showtime cell
 * tinted by seat availability, a day cell with a label and a number, a next-day cell that can be
 * styled as selected, and a room image cell. Each call inflates a new view with no parent and
 * fills it only from its arguments. The constructor is not used by these methods, so callers call
 * them statically and attach the returned view themselves.
 */
package com.cytatro.views;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatro.R;
import com.cytatro.beans.Session;

public class HorizontalScheduleItemView extends View {
    public HorizontalScheduleItemView(Context context) {
        super(context);
    }

    public static View getCinemaMovieScheduleItemView(Context context, String text, Session.Availability availability){
        // Inflating with a null root ignores the layout params of the XML root, so the caller sets
        // params when it adds the view.
        View v = LayoutInflater.from(context).inflate(R.layout.row_item_cinema_movie_schedule, null);
        TextView txt = v.findViewById(R.id.txt_cinema_movies_date);
        txt.setGravity(Gravity.CENTER);
        txt.setText(text);

        // A null availability leaves the availability strip with its layout background; the
        // default branch covers any constant other than LOW, MID and HIGH with dark gray.
        if (availability != null) {
            switch (availability) {
                case LOW:
                    v.findViewById(R.id.availability).setBackgroundColor(ContextCompat.getColor(context, R.color.availability_low));
                    break;
                case MID:
                    v.findViewById(R.id.availability).setBackgroundColor(ContextCompat.getColor(context, R.color.availability_mid));
                    break;
                case HIGH:
                    v.findViewById(R.id.availability).setBackgroundColor(ContextCompat.getColor(context, R.color.availability_high));
                    break;
                default:
                    v.findViewById(R.id.availability).setBackgroundColor(ContextCompat.getColor(context, R.color.dark_gray));
            }
        }
        return v;
    }

    /**
     * This overload is chosen by the String third argument; a literal null there would match both
     * overloads and fail to compile. The text goes to the day label and the date to the number
     * field.
     */
    public static View getCinemaMovieScheduleItemView(Context context, String text, String date){
        View v = LayoutInflater.from(context).inflate(R.layout.row_item_cinema_movie_day, null);
        TextView txtLabelDay = v.findViewById(R.id.txt_cinema_movies_date_str);
        txtLabelDay.setText(text);
        TextView txtNumberDay = v.findViewById(R.id.txt_cinema_movies_date);
        txtNumberDay.setText(date);
        return v;
    }

    public static View getNextDayItemView(Context context, String number, String date, boolean isSelected) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_next_day, null);
        TextView txtLabelDay = v.findViewById(R.id.txt_name_day);
        // The date argument fills the day-name field and number fills the day-number field.
        txtLabelDay.setText(date);
        TextView txtNumberDay = v.findViewById(R.id.txt_day_number);
        txtNumberDay.setText(number);
        // Only the selected case restyles the cell: pink rounded time container, pink label text
        // and white root background. Unselected cells keep the layout defaults.
        if(isSelected){
            v.findViewById(R.id.lyt_cinema_movies_time).setBackgroundResource(R.drawable.background_rounded_pink);
            txtLabelDay.setTextColor(Color.parseColor("#f8134c"));
            v.setBackgroundResource(R.color.white);
        }
        return v;
    }

    /**
     * img is a drawable resource id.
     */
    public static View getSalaItemView(Context context, int img) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_img_sala, null);
        ImageView img_sala = v.findViewById(R.id.img_sala);
        img_sala.setImageResource(img);
        return v;
    }
}
