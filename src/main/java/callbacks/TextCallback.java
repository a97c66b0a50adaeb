/*
 * A one-method contract: the quote arrives as a single string, the whole text to apply.
 */
package callbacks;

/**
 * Receives a quote's text chosen or entered by the user.
 */
public interface TextCallback {
    void applyText(String quote);
}
