/*
 * Gathers JSON serialization settings and builds a BillingCacheMaps in create. Most settings are
 * fixed defaults from construction, among them BillingCacheMaps' default accessor, reporter and
 * policy, with both date and time style at 2. create orders the factories, adds date adapters only
 * when a style differs from 2, and passes copies of the map, lists and deque, so later changes to
 * this builder do not reach the built object.
 */
package json;

import jsoninternal.FieldNaming;
import jsonadapters.DateAdapterFactory;
import jsonadapters.DateStyle;
import jsonadapters.DateTypeAdapters;
import jsonadapters.TypeAdapterEntry;
import jsonadapters.TypeAdapters;
import jsonplatform.PlatformSupport;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

public final class GsonBuilder {

    public final FieldNaming naming = FieldNaming.IDENTITY;

    public final int count = 1;

    public final CinemaArea cinemaArea = NamingStrategy.IDENTITY;

    /**
     * These collections start empty; create copies them rather than passing them on.
     */
    public final HashMap instanceCreators = new HashMap();

    public final ArrayList factories = new ArrayList();

    public final ArrayList hierarchyFactories = new ArrayList();

    public boolean lenient = false;

    /**
     * 2 is the default style; create adds date adapters only when dateStyle or timeStyle differs
     * from 2.
     */
    public final int dateStyle;

    public final int timeStyle;

    public boolean escapeHtml;

    public final Accessor accessor;

    public final boolean htmlSafe;

    public int version;

    public Reporter reporter;

    public final Policy policy;

    public final ArrayDeque pending;

    public GsonBuilder() {

        Accessor defaultAccessor = BillingCacheMaps.DEFAULT_ACCESSOR;

        this.dateStyle = 2;

        this.timeStyle = 2;

        this.escapeHtml = true;

        this.accessor = BillingCacheMaps.DEFAULT_ACCESSOR;

        this.htmlSafe = true;

        this.version = 0;

        this.reporter = BillingCacheMaps.DEFAULT_REPORTER;

        this.policy = BillingCacheMaps.DEFAULT_POLICY;

        this.pending = new ArrayDeque();
    }

    public final BillingCacheMaps create() {

        ArrayList factories = this.factories;

        int factoriesSize = factories.size();

        ArrayList hierarchyFactories = this.hierarchyFactories;

        int factoriesSize2 = hierarchyFactories.size();

        // The capacity covers both lists plus 3 for up to three date entries: Date, platform date
        // and platform time.
        ArrayList allFactories = new ArrayList(factoriesSize + factoriesSize2 + 3);

        allFactories.addAll(factories);

        // allFactories holds only the plain factories at this point, so the reverse puts the last
        // registered first. Hierarchy factories follow, also reversed: [A, B] and [H1, H2] give
        // [B, A, H2, H1].
        Collections.reverse(allFactories);

        ArrayList reversedHierarchy = new ArrayList(hierarchyFactories);

        Collections.reverse(reversedHierarchy);

        allFactories.addAll(reversedHierarchy);

        boolean available = PlatformSupport.AVAILABLE;

        int dateStyle = this.dateStyle;

        int timeStyle = this.timeStyle;

        TypeAdapterEntry dateAdapter;

        TypeAdapterEntry platformDateEntry = null;

        TypeAdapterEntry platformTimeEntry = null;

        // This block is skipped when both styles are 2, as the constructor sets them, so no date
        // entries are added.
        if (dateStyle != 2 || timeStyle != 2) {

            DateStyle defaultStyle = DateTypeAdapters.DEFAULT;

            DateAdapterFactory defaultFactory = new DateAdapterFactory(defaultStyle, dateStyle, timeStyle);

            TypeAdapterEntry dateFactory = TypeAdapters.DATE_FACTORY;

            dateAdapter = new TypeAdapterEntry(Date.class, defaultFactory, 0);

            // Platform entries are built only when PlatformSupport.AVAILABLE is true, each keyed
            // by its adapter's own type.
            if (available) {

                DateTypeAdapters platformDate = PlatformSupport.DATE_ADAPTERS;

                // getClass fails at once with NullPointerException if the platform adapter is
                // null.
                platformDate.getClass();

                DateAdapterFactory platformDateFactory = new DateAdapterFactory(platformDate, dateStyle, timeStyle);

                Class platformDateType = platformDate.type;

                platformDateEntry = new TypeAdapterEntry(platformDateType, platformDateFactory, 0);

                DateTypeAdapters platformTime = PlatformSupport.TIME_ADAPTERS;

                platformTime.getClass();

                DateAdapterFactory platformTimeFactory = new DateAdapterFactory(platformTime, dateStyle, timeStyle);

                Class platformTimeType = platformTime.type;

                platformTimeEntry = new TypeAdapterEntry(platformTimeType, platformTimeFactory, 0);
            }

            // The Date entry, and the platform entries after it, are appended after all registered
            // factories.
            allFactories.add(dateAdapter);

            if (available) {

                allFactories.add(platformDateEntry);

                allFactories.add(platformTimeEntry);
            }
        }

        Object defaultAccessor = BillingCacheMaps.DEFAULT_ACCESSOR;

        HashMap instanceCreators = this.instanceCreators;

        // Copying here means the built object holds snapshots; the pending deque becomes an
        // ArrayList in its iteration order.
        HashMap instanceCreatorsCopy = new HashMap(instanceCreators);

        boolean lenient = this.lenient;

        boolean escapeHtml = this.escapeHtml;

        int version = this.version;

        ArrayList factoriesCopy = new ArrayList(factories);

        ArrayList hierarchyCopy = new ArrayList(hierarchyFactories);

        Reporter reporter = this.reporter;

        ArrayDeque pending = this.pending;

        ArrayList pendingCopy = new ArrayList(pending);

        FieldNaming naming = this.naming;

        CinemaArea cinemaArea = this.cinemaArea;

        Accessor accessor = this.accessor;

        boolean htmlSafe = this.htmlSafe;

        int count = this.count;

        Policy policy = this.policy;

        // allFactories, the ordered list, is passed together with plain copies of the factory and
        // hierarchy lists.
        return new BillingCacheMaps(naming, cinemaArea, instanceCreatorsCopy, lenient, escapeHtml, accessor, version, htmlSafe, count, factoriesCopy, hierarchyCopy, allFactories, reporter, policy, pendingCopy);
    }
}
