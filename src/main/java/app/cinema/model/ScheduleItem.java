/*
 * Mutable view model for a scheduled entry: title, subtitle, venue, city and a Joda DateTime.
 */
package app.cinema.model;

import base.BaseViewModel;
import org.joda.time.DateTime;

public final class ScheduleItem extends BaseViewModel {
    public String city;
    public DateTime date;
    public String subtitle;
    public String title;
    public String venue;

    public ScheduleItem(int i) {
        super(i);
    }
}
