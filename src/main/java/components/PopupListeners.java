/*
 * Lists quote strings, one per row, and hands the tapped quote itself to the listener. The list is
 * kept as passed and read both when binding and when tapped, so the listener gets the text that
 * sits at that index at tap time.
 */
package components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.R;

import java.util.List;

/**
 * The saved quotes, one row each; a tap hands the row's quote to the listener.
 */
public class PopupListeners extends RecyclerView.Adapter<PopupListeners.QuoteHolder> {
    public final Context context;
    public final List<String> quotes;
    public final PopupResultListener listener;

    public PopupListeners(Context context, List<String> quotes, PopupResultListener listener) {
        this.context = context;
        this.quotes = quotes;
        this.listener = listener;
    }

    @Override
    public QuoteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuoteHolder(LayoutInflater.from(context).inflate(R.layout.item_quote, parent, false));
    }

    @Override
    public void onBindViewHolder(QuoteHolder holder, int position) {
        holder.text.setText(quotes.get(position));
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    public interface PopupResultListener {
        void onQuoteSelected(String quote);
    }

    /**
     * A non-static inner class, so its click handler can use the adapter's quotes and listener.
     */
    public class QuoteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView text;

        public QuoteHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.item_quote_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Unlike the font list, the listener gets the string itself; for example, a tap on row
            // 0 delivers quotes.get(0).
            listener.onQuoteSelected(quotes.get(getAdapterPosition()));
        }
    }
}
