// Stand-in for a push-notification SDK's setup (OneSignal-style startInit(context) builder): keeps the options it is given; nothing is shown.
package notifications;

import android.content.Context;

public class NotificationService {
    /** The settings of the last builder whose init() ran. */
    public static Builder settings;

    public enum DisplayOption {
        Notification
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public final Context context;
        public boolean promptEnabled;
        public DisplayOption displayOption;
        public boolean unsubscribeWhenDisabled;
        public boolean filterOtherReceivers;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPromptEnabled(boolean promptEnabled) {
            this.promptEnabled = promptEnabled;
            return this;
        }

        public Builder setDisplayOption(DisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public Builder setUnsubscribeWhenDisabled(boolean unsubscribeWhenDisabled) {
            this.unsubscribeWhenDisabled = unsubscribeWhenDisabled;
            return this;
        }

        public Builder setFilterOtherReceivers(boolean filterOtherReceivers) {
            this.filterOtherReceivers = filterOtherReceivers;
            return this;
        }

        /**
         * Only stores this builder in the static settings field, whereas OneSignal's init starts
         * the SDK with these options; nothing is registered or shown here.
         */
        public void init() {
            settings = this;
        }
    }
}
