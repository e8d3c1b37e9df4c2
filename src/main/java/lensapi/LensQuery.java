package lensapi;

/**
 * Which lens groups or deep links a LensesQueryApi subscription is for.
 */
public interface LensQuery {
}
