/*
 * Concrete AdapterBase subclass that adds no members of its own.
 */
package ads.internal;

public final class PlaceholderAdapter extends AdapterBase {
}
