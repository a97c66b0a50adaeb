package helpers;

/**
 * Keys of the values kept in the app's preferences.
 */
public class PrefKeys {
    // The quote category whose saved quotes the editor lists.
    public static final String QUOTE_CATEGORY = "quote_category";
}
