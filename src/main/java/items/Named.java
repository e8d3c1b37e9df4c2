package items;

/** Something a list shows by its name. */
public interface Named {
    String getName();
}
