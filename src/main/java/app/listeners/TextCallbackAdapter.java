/*
 * Writes a quote passed to the callback into the edit field of the PromptTextClickListener that
 * owns it.
 */
package app.listeners;

import callbacks.TextCallback;

public class TextCallbackAdapter implements TextCallback {

  /**
   * ClearPopupClickListener also reaches the edit field through this field after casting its
   * callback.
   */
  public final PromptTextClickListener owner;

  public TextCallbackAdapter(PromptTextClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void applyText(String quote) {
    owner.textInput.setText(quote);
  }
}
